/*
 * Checks app start-up under Robolectric with the manifest's Application. The first test expects
 * AppConfig as the Application, and the first QuickSDK-tagged log line to come from the channel
 * Application's onCreate with a base context attached. The second builds the channel splash and
 * expects a permission request with code 1051 and a white first content view. The third expects
 * the launcher splash to be fullscreen, to start X5WebView once the main looper passes the splash
 * delay, and to finish itself.
 */
package com.elritra.fusrquick.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elritra.elritra.sdk.application.hookapp.AppConfig;
import com.elritra.fuses.sdk.ElritraCenterPlugSplashActivity;
import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hookApplicationRunsTheChannelApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppConfig);
        // Takes the first line logged under the tag, and passes it as the assertion message so a
        // failure prints it.
        String created = ShadowLog.getLogsForTag("QuickSDK").get(0).msg;
        assertTrue(created, created.startsWith("QuickSdkApplication onCreate"));
        assertTrue(created, !created.endsWith("base null"));
    }

    @Test
    public void channelSplashIsWhiteAndAsksForPermissions() {
        Activity splash = Robolectric.buildActivity(ElritraSSplashActivity.class).setup().get();
        assertEquals(1051, shadowOf(splash).getLastRequestedPermission().requestCode);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // 0xffffffff is opaque white as an ARGB int.
        assertEquals(0xffffffff, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void launcherSplashHandsOverToTheGameAndFinishes() {
        Activity splash = Robolectric.buildActivity(ElritraCenterPlugSplashActivity.class).setup().get();
        // A nonzero result means the fullscreen flag bit is set on the window.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ShadowLooper.idleMainLooper(QuickSdkSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.elritra.sdk.hh.sdk.X5WebView", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
