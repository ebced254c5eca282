/*
 * Shows a full-screen white splash screen using QuickSdk's splash base class. When the base class
 * reports the splash has ended, it loads the next activity class by name and starts it. onDestroy
 * cancels a pending runnable, but only when both the handler and runnable fields are set.
 */
package com.elritra.fuses.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.quicksdk.QuickSdkSplashActivity;

public class ElritraCenterPlugSplashActivity extends QuickSdkSplashActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("test", "--SPLASH--");
        // The window feature and fullscreen flags are applied before super.onCreate, since Android
        // rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * 闪屏完成，则启动第一个Activity,
     * 通过这个接口，你可以方便地进行启动游戏前的初始化动作
     */
    @Override
    public void onSplashStop() {
        startGameActivity();
    }

    private Handler handler;
    private Runnable runnable;

    /**
     * 闪屏结束，启动游戏的第一个Activity
     */
    private void startGameActivity() {
        try {
            // The target class is resolved at runtime by name. If it cannot be found, the
            // exception is caught and its stack trace printed, and finish is skipped, so the
            // splash stays open.
            Class<?> gameActivityClass = Class.forName("com.elritra.sdk.hh.sdk.X5WebView");
            Intent intent = new Intent(this, gameActivityClass);
            startActivity(intent);
            // Finishing keeps the splash out of the back stack, so Back does not return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
