/*
 * Single process-wide bridge between the game and the channel plugins. init stores the activity
 * and listener, reads the assets parameter file and builds, by reflection, the user and pay
 * plugins named there. The game's login, logout, switch, role report, exit and pay calls go to a
 * plugin only when that plugin exists and says it supports the method name; otherwise the call is
 * dropped silently. Lifecycle calls go to an ActivityCallbackAdapter that a plugin may replace.
 * Plugins hand results back through the onResult-style methods, which reach the listener if one is
 * set. All of this state lives in the one instance, so init must precede every other call.
 */
package com.elritra.elritra.sdk;

import android.app.Activity;
import android.content.Intent;

import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.facilitators.ActivityCallbackAdapter;
import com.elritra.elritra.sdk.facilitators.CHUserAdapter;
import com.elritra.elritra.sdk.inter.ICHPay;
import com.elritra.elritra.sdk.inter.ICHSDKListener;
import com.elritra.elritra.sdk.utils.LogUtils;
import com.elritra.elritra.sdk.verify.CHSYSParams;

/**
 * SDK 入口：游戏的调用交给渠道插件，插件的结果交回游戏的监听。
 */
public class ElritraZzSDK {
    private static ElritraZzSDK instance;

    private Activity activity;
    private ICHSDKListener listener;
    private CHSYSParams chsysParams;
    private CHUserAdapter userPlugin;
    private ICHPay payPlugin;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    /**
     * Created lazily under synchronization, so concurrent first calls still share one instance.
     * The instance is never reset. A later init replaces the activity, listener, params and
     * plugins, but not activityCallback.
     */
    public static synchronized ElritraZzSDK getInstance() {
        if (instance == null) {
            instance = new ElritraZzSDK();
        }
        return instance;
    }

    /**
     * 初始化：读取参数文件，再创建参数文件里指定的用户插件和支付插件
     */
    public void init(Activity activity, ICHSDKListener listener) {
        this.activity = activity;
        this.listener = listener;
        chsysParams = new CHSYSParams(activity);
        // The named class must extend CHUserAdapter. If the key is absent, getString gives null
        // and newPlugin fails, leaving the plugin null, so every user call becomes a no-op.
        userPlugin = (CHUserAdapter) newPlugin(chsysParams.getString(CHSYSParams.USER_PLUGIN));
        // Likewise, the class named for the pay plugin must implement ICHPay.
        payPlugin = (ICHPay) newPlugin(chsysParams.getString(CHSYSParams.PAY_PLUGIN));
    }

    private Object newPlugin(String className) {
        try {
            // Each plugin needs a public constructor that takes an Activity, and it receives the
            // activity just stored by init.
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            // A missing class, a missing constructor or a constructor that throws is only logged,
            // and only while LogUtils debug mode is on; the result is null.
            LogUtils.getInstance().e("插件创建失败 " + className + ": " + e);
            return null;
        }
    }

    private boolean userSupports(String method) {
        // Null-safe gate shared by all user calls. The plugin's isSupportMethod decides by method
        // name, and the base CHUserAdapter answers false to every name.
        return userPlugin != null && userPlugin.isSupportMethod(method);
    }

    public void login() {
        if (userSupports("login")) userPlugin.login();
    }

    public void logout() {
        if (userSupports("logout")) userPlugin.logout();
    }

    public void switchLogin() {
        if (userSupports("switchLogin")) userPlugin.switchLogin();
    }

    public void submitExtraData(UserExtraBean bean) {
        if (userSupports("submitExtraData")) userPlugin.submitExtraData(bean);
    }

    public void exit() {
        if (userSupports("exit")) userPlugin.exit();
    }

    public void pay(ElritraPayParamsBean payParams) {
        if (payPlugin != null && payPlugin.isSupportMethod("pay")) payPlugin.pay(payParams);
    }

    /*************************** 生命周期，交给渠道插件设置的回调 ***************************/

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        // callback must be non-null, because each lifecycle forward below calls it without a
        // check.
        activityCallback = callback;
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*************************** 结果交回游戏 ***************************/

    public void onResult(int code, String msg) {
        // Logs through LogUtils first, so the result shows under the ElritraSDK tag only in debug
        // mode. Results that arrive before init, or while no listener is set, reach no one.
        LogUtils.getInstance().d("onResult " + code + ": " + msg);
        if (listener != null) listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        if (listener != null) listener.onLoginResult(result);
    }

    public void onSwitchAccount() {
        if (listener != null) listener.onSwitchAccount();
    }

    public void onAffirmQuit() {
        if (listener != null) listener.onAffirmQuit();
    }

    public void onCancelQuit() {
        if (listener != null) listener.onCancelQuit();
    }

    public Activity getActivity() {
        return activity;
    }

    public CHSYSParams getCHSYSParams() {
        return chsysParams;
    }

    public void runOnMainThread(Runnable runnable) {
        // Requires init to have run. runOnUiThread runs the task at once when called on the UI
        // thread and otherwise posts it to the main looper.
        activity.runOnUiThread(runnable);
    }
}
