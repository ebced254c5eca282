/*
 * Example game activity that the launcher splash starts. onCreate hands this activity and a
 * listener to ElritraZzSDK.init, and the listener prints each of the five callbacks to standard
 * output. Every other lifecycle and result callback runs the platform super method first and then
 * forwards to the SDK method of the same name. The SDK passes it on to whatever
 * ActivityCallbackAdapter the channel plugin has set.
 */
package com.elritra.sdk.hh.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.inter.ICHSDKListener;

/**
 * Example game activity, the one the launcher splash starts: it inits the SDK with a listener
 * that prints every callback, and forwards its lifecycle to the SDK.
 */
public class X5WebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before any other SDK call, because it reads the params file and creates
        // the plugins from this activity. The SDK keeps this listener, and it receives every
        // result the plugins report back.
        ElritraZzSDK.getInstance().init(this, new ICHSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("onResult " + code + ": " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("onLoginResult " + result);
            }

            @Override
            public void onSwitchAccount() {
                System.out.println("onSwitchAccount");
            }

            @Override
            public void onAffirmQuit() {
                System.out.println("onAffirmQuit");
            }

            @Override
            public void onCancelQuit() {
                System.out.println("onCancelQuit");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each forward comes after the super call. The SDK passes it straight to the current
        // ActivityCallbackAdapter, which does nothing unless a plugin installed its own.
        ElritraZzSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ElritraZzSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ElritraZzSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ElritraZzSDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ElritraZzSDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ElritraZzSDK.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results and permission answers reach the channel plugin only through these
        // forwards. The channel test expects a granted permission result with request code 1051 to
        // drive a guest login.
        ElritraZzSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ElritraZzSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ElritraZzSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
