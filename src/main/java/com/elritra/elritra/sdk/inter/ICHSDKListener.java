/*
 * Game-side callbacks. ElritraZzSDK forwards each plugin result here and drops it while no
 * listener is set.
 */
package com.elritra.elritra.sdk.inter;

/**
 * 游戏实现的监听，接收 SDK 的结果
 */
public interface ICHSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onSwitchAccount();

    void onAffirmQuit();

    void onCancelQuit();
}
