/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service, not rebuilt here).
 */
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(Sdk.TAG, "QuickSdkApplication onCreate, base " + getBaseContext());
    }
}
