/*
 * No-op base for lifecycle callbacks. ElritraZzSDK holds one and forwards each game activity
 * callback to it, so a channel overrides only the calls it needs. ElritraZzSDK has no onCreate
 * forward of its own.
 */
package com.elritra.elritra.sdk.facilitators;

import android.content.Intent;

/**
 * 游戏 Activity 生命周期的回调，渠道插件覆盖需要的方法
 */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] permissionResults) {
    }
}
