/*
 * Drives the example game end to end under Robolectric. It builds the launcher splash, advances
 * the main looper by the splash delay, then builds the activity the splash started, whose onCreate
 * inits the SDK. It then makes these calls through the ElritraZzSDK singleton: login, three role
 * reports, one payment, an account switch and exit. After each call it runs step, so queued
 * main-thread work finishes and the QuickSDK-tagged log lines are printed and then cleared. The
 * exit step ends by clicking the first button of the dialog's button row.
 */
package com.elritra.sdk.hh.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.fuses.sdk.ElritraCenterPlugSplashActivity;
import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Plays the game under Robolectric: launcher splash, game activity, then the game's calls,
 * printing what comes back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDriver {

    @Test
    public void play() {
        ElritraCenterPlugSplashActivity splash = Robolectric.buildActivity(ElritraCenterPlugSplashActivity.class).setup().get();
        // Advances the main looper clock by the splash delay, so delayed work the splash posted
        // within that time runs before its started intent is read below.
        ShadowLooper.idleMainLooper(QuickSdkSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        System.out.println("splash finished: " + splash.isFinishing());
        // Builds X5WebView from the intent the splash started. Its onCreate calls init, so this
        // has to come before any SDK call below.
        Robolectric.buildActivity(X5WebView.class, shadowOf(splash).getNextStartedActivity()).setup();
        step("init");

        ElritraZzSDK.getInstance().login();
        step("login");

        // Sends dataType 2, 3 and 4 in turn. Only dataType 4 carries level 2, so the last report
        // shows a higher level than the first two.
        for (int dataType = 2; dataType <= 4; dataType++) {
            UserExtraBean role = new UserExtraBean();
            role.setDataType(dataType);
            role.setServerID(1);
            role.setServerName("S1");
            role.setRoleID("10001");
            role.setRoleName("hero");
            role.setRoleLevel(dataType == 4 ? "2" : "1");
            ElritraZzSDK.getInstance().submitExtraData(role);
            step("role report " + dataType);
        }

        ElritraPayParamsBean order = new ElritraPayParamsBean();
        order.setOrderID("order-1");
        order.setProductId("gold60");
        order.setProductName("60元宝");
        order.setProductDesc("60元宝");
        // Price is an int. With the product name set above, the channel test expects this to show
        // up as count=60 and amount=6.0.
        order.setPrice(6);
        order.setBuyNum(1);
        order.setServerId("1");
        order.setServerName("S1");
        order.setRoleId("10001");
        order.setRoleName("hero");
        ElritraZzSDK.getInstance().pay(order);
        step("pay");

        ElritraZzSDK.getInstance().switchLogin();
        step("switch account");

        ElritraZzSDK.getInstance().exit();
        // getLatestDialog returns the most recently created dialog, which after exit is expected
        // to be the exit dialog.
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        System.out.println("exit dialog shown: " + (exitDialog != null && exitDialog.isShowing()));
        // Walks from the content frame to the dialog's root layout, then to its second child, the
        // button row. This matches GameExitDialog, whose row holds the cancel button first, so
        // child 0 below is cancel.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) exitDialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(0).performClick();
        step("exit cancelled");
    }

    /** Lets the channel answer, then prints what the channel stand-in was sent. */
    private static void step(String name) {
        System.out.println("-- " + name);
        // Runs everything queued on the main looper first, so channel replies posted there are
        // logged before the log is read.
        ShadowLooper.idleMainLooper();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            System.out.println("   channel: " + item.msg);
        }
        // Clearing keeps each step's printout to the lines that step produced.
        ShadowLog.clear();
    }
}
