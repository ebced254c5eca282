/*
 * Shows a splash screen on a white background through the parent splash activity and asks for the
 * storage-read and phone-state permissions when it is created. When the parent reports that the
 * splash has stopped, it starts the activity class named by a string and closes itself.
 */
package com.elritra.fusrquick.sdk;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.quicksdk.QuickSdkSplashActivity;
import com.elritra.elritra.sdk.utils.LogUtils;

/**
 * 闪屏页
 */
public class ElritraSSplashActivity extends QuickSdkSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //权限申请
        String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE };
        // Request code 1051 is not handled in this class; the splash goes on whatever the user
        // answers.
        ActivityCompat.requestPermissions(this,permissions,1051);

    }

    @Override
    public int getBackgroundColor() {
        LogUtils.getInstance().d("----getBackgroundColor-----");
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startGameActivity();
    }

    public void startGameActivity()
    {
        try {
            // Class.forName looks up the name at run time; if the lookup fails, the exception is
            // only printed and the splash activity stays open.
            Class activity = Class.forName("{ELRITRA_Game_Activity}");
            Intent intent=new Intent(this, activity);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
