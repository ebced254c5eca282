/*
 * Hooks QuickSdk into the host application startup. addApplications registers a
 * QuickSdkApplication with the supplied AppConfig, and onAppCreate runs the parent adapter's
 * behaviour between two log lines.
 */
package com.elritra.fusrquick.sdk;

import android.util.Log;

import com.quicksdk.QuickSdkApplication;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.elritra.elritra.sdk.application.hookapp.AppConfig;
import com.elritra.elritra.sdk.facilitators.ApplicationAdapter;

public class QuickChApplication extends ApplicationAdapter {

    private IAdapterFactory adapterFactory = null;

    @Override
    public void addApplications(AppConfig base) {
        try {
            Log.i("test", "app加载Application1");
            base.add(new QuickSdkApplication());
            Log.i("test", "app加载Application2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppCreate() {
        Log.i("test", "app加载Application3");
        super.onAppCreate();
        Log.i("test", "app加载Application4");
    }
}
