/*
 * Connects the game-facing ElritraZzSDK facade to the QuickSDK channel library. It reads the
 * product code, product key and debug flag from CHSYSParams, starts the channel, forwards the host
 * activity's lifecycle events, and turns channel notifier callbacks into numbered onResult events.
 * One SDKState field, shared by the public methods and every notifier, orders the calls: login()
 * before init finishes queues itself through loginAfterInit and starts init, and pay() needs a
 * finished login. A login success stores the user fields, and callFunctionWith builds the JSON
 * passed to onLoginResult. Role data from submitExtraData is reported to the channel, and its
 * level is kept for later payments.
 */
package com.elritra.fusrquick.sdk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.constants.Constants;
import com.elritra.elritra.sdk.facilitators.ActivityCallbackAdapter;
import com.elritra.elritra.sdk.utils.CHSharedPreferencess;
import com.elritra.elritra.sdk.utils.LogUtils;
import com.elritra.elritra.sdk.utils.TestLog;
import com.elritra.elritra.sdk.verify.CHSYSParams;
import com.elritra.elritra.sdk.verify.CHSYSTools;
import com.elritra.elritra.sdk.view.GameExitDialog;

import org.json.JSONObject;

public class QuickChSDK{
    /**
     * Written by submitExtraData for every data type and read by pay() when the payment carries no
     * role level; it is null until the first submission has run.
     */
    public static String lastRoleLevel;
    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class, so no
     * explicit locking is needed for the singleton.
     */
    public static class QuickChSDKInstance {
        private static final QuickChSDK INSTANCE = new QuickChSDK();
    }

    public static QuickChSDK getInstance() {
        return QuickChSDKInstance.INSTANCE;
    }
    /**
     * The order of these constants matters because the code compares ordinal(): initSDK refuses at
     * StateIniting or later, login() needs StateInited or later, and pay() needs StateLogined;
     * reordering them would change those gates.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }


    /**
     * Moves Default to Initing in initSDK, to Inited on init success, to Login when the login
     * runnable runs, and to Logined on login success; failures, cancels and logouts move it back
     * to Default or Inited.
     */
    public SDKState state = SDKState.StateDefault;

    /**
     * Set by login() when it is called before init has succeeded, and consumed by the init success
     * callback, which clears it and then calls login(); init failure leaves it set, so a later
     * successful init still logs in.
     */
    private boolean loginAfterInit = false;

    /**
     * Both are passed to Sdk.init; they stay null if parsing throws before they are read.
     */
    public String productCode;
    public String productKey;

    /**
     * Copied into LogUtils.DEBUG_MODES at the start of initSDK(), before the first log line, so it
     * governs all logging from then on.
     */
    private boolean DEBUG_MODES = false;

    /**
     *                  * 初始化SDK
     */
    public void initSDK(CHSYSParams qkparams) {
        // Parsing must come first because initSDK() reads productCode, productKey and DEBUG_MODES;
        // a repeated call re-reads the params but the state gate stops a second channel init.
        parseSDKParams(qkparams);
        initSDK();
    }

    /**
     * 读取渠道信息参数
     *
     * @param sdkParams
     */
    private void parseSDKParams(CHSYSParams sdkParams) {
        // Each lookup runs in order inside one try, so if one throws, the fields after it keep
        // their previous values and the error is only printed.
        try {
            DEBUG_MODES =sdkParams.getBoolean("DEBUG_MODES");
            productCode = sdkParams.getString("productCode");
            productKey = sdkParams.getString("productKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the state gate, marks StateIniting, registers the init notifier, starts the channel,
     * hooks lifecycle forwarding and then registers the remaining notifiers; the init notifier is
     * set before Sdk.init so it is in place whenever init reports.
     */
    private void initSDK() {

        LogUtils.DEBUG_MODES = DEBUG_MODES;

        LogUtils.getInstance().d( "--initSDK()--");
        // Every state from StateIniting on blocks a repeat, so an init under way is not started
        // twice and a logged-in player stays logged in.
        if (state.ordinal() >= SDKState.StateIniting.ordinal()) {
            TestLog.setLogTest("已经调用过渠道的初始化方法了，不再重复调用！如有问题请联系技术");
            return;
        }
        // Set before the channel is called, so a login() that arrives while init runs sees a state
        // below StateInited, sets loginAfterInit, and its initSDK() call returns at the gate.
        state = SDKState.StateIniting;
        try {
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                @Override
                public void onSuccess() {
                    LogUtils.getInstance().e("======初始化成功======");
                    // The state must reach StateInited before login() is called below; otherwise
                    // login() would see an unfinished init, set loginAfterInit again and call
                    // initSDK(), which would return at the gate, so no login would start.
                    state = SDKState.StateInited;
                    ElritraZzSDK.getInstance().onResult(1, "初始化成功");
                    if (loginAfterInit) {
                        loginAfterInit = false;
                        login();
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtils.getInstance().e("======初始化失败======");
                    // Back to StateDefault so that a later initSDK() or login() can run the whole
                    // init again; loginAfterInit is left as it was.
                    state = SDKState.StateDefault;
                    ElritraZzSDK.getInstance().onResult(2, "初始化失败");
                }

            });

            //初始化
            Sdk.getInstance().init(ElritraZzSDK.getInstance().getActivity(), productCode, productKey);
            // The adapter's onCreate below is empty, so the channel gets its onCreate here, right
            // after init, with the activity that is already running.
            Sdk.getInstance().onCreate(ElritraZzSDK.getInstance().getActivity());

            // Every forwarded event looks up the current activity at call time rather than keeping
            // the one from init.
            ElritraZzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onDestroy() {
                    Sdk.getInstance().onDestroy(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onStop() {
                    Sdk.getInstance().onStop(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onStart() {
                    Sdk.getInstance().onStart(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onResume() {
                    Log.e("test", "调用quicksdk 的 onResume 方法");
                    Sdk.getInstance().onResume(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onRestart() {
                    Sdk.getInstance().onRestart(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onPause() {
                    Sdk.getInstance().onPause(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onCreate() {

                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    Sdk.getInstance().onActivityResult(ElritraZzSDK.getInstance().getActivity(), requestCode, resultCode, data);
                }

                @Override
                public void onNewIntent(Intent intent) {
                    Sdk.getInstance().onNewIntent(intent);
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] permissionResults) {
                    super.onRequestPermissionsResult(requestCode, permissionNames, permissionResults);
                    // Only the first permission result is checked; a granted result retries login
                    // unless the stored "ZJ_WD" flag holds the one value that skips it, and any
                    // other result, or none when the request was interrupted, restarts init.
                    if (permissionResults.length > 0 && permissionResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.i("test", "QUICK 授权回来成功");
                        // A missing flag reads as "0", so without a stored value a granted
                        // permission always leads to login().
                        String microClientFlag = CHSharedPreferencess.getSharedPreferences(ElritraZzSDK.getInstance().getActivity(), "ZJ_WD", "0");
                        if (!microClientFlag.equals("1212")) {
                            login();
                        } else {
                            Log.i("test", "QUICK 授权回来，微端不调登录");
                        }
                    } else {
                        // initSDK() only does work when the state has fallen back to StateDefault;
                        // at any later state it logs and returns.
                        initSDK();
                    }
                }
            });

            // These notifiers are fields created with the singleton, so the same objects are
            // registered on every init attempt.
            QuickSDK.getInstance().setExitNotifier(mExitNotifier);

            QuickSDK.getInstance().setLoginNotifier(mLoginNotifier);

            QuickSDK.getInstance().setLogoutNotifier(mLogoutNotifier);

            QuickSDK.getInstance().setSwitchAccountNotifier(mSwitchAccountNotifier);

            QuickSDK.getInstance().setPayNotifier(mPayNotifier);

        } catch (Exception e) {
            // Any exception during setup has the same effect as the init onFailed callback: the
            // state returns to StateDefault and code 2 is reported.
            LogUtils.getInstance().d("初始化失败=>" + e.getMessage());
            state = SDKState.StateDefault;
            ElritraZzSDK.getInstance().onResult(2, "初始化失败");
        }
    }


    /**
     * A failure resets the state to StateDefault, so the next login() starts a full init first,
     * with loginAfterInit set; a cancel only goes back to StateInited, so the next login() goes
     * straight to User.login. Both report code 5.
     */
    public LoginNotifier mLoginNotifier = new LoginNotifier() {

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            state = SDKState.StateDefault;
            LogUtils.getInstance().i("Login onFailure...");
            ElritraZzSDK.getInstance().onResult(5, "Login onFailure...");
        }

        @Override
        public void onCancel() {
            state = SDKState.StateInited;
            LogUtils.getInstance().i("Login onCancel...");
            ElritraZzSDK.getInstance().onResult(5, "Login onCancel...");
        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            // The user fields are stored before callFunctionWith runs, because it reads them to
            // build the login JSON.
            uid = userInfo.getUID();
            username = userInfo.getUserName();
            token = userInfo.getToken();
            channeltoken = userInfo.getChannelToken();
            formUserName = userInfo.getPlatformUsername();
            state = SDKState.StateLogined;
            callFunctionWith();
        }
    };

    /**
     * These hold the last successful login's values, start as empty strings, and are not cleared
     * by logout.
     */
    private String uid = "";
    private String username = "";
    private String token = "";

    /**
     * A successful channel logout returns to StateInited, so a later login() skips init, and the
     * game is told through onSwitchAccount; a failed logout is only logged and leaves the state
     * unchanged.
     */
    public LogoutNotifier mLogoutNotifier = new LogoutNotifier() {

        @Override
        public void onSuccess() {
            state = SDKState.StateInited;
            ElritraZzSDK.getInstance().onSwitchAccount();
        }

        @Override
        public void onFailed(String errorCode, final String errorMessage) {
            LogUtils.getInstance().i("注销失败...arg0 : " + errorCode + "    arg1 : " + errorMessage);
        }
    };


    /**
     * The new UserInfo is not used; success calls logout(), so the game learns of the switch only
     * through the logout success callback.
     */
    public SwitchAccountNotifier mSwitchAccountNotifier = new SwitchAccountNotifier() {
        @Override
        public void onSuccess(UserInfo userInfo) {
            Log.i("test", "qk切换账号成功,在切换账号成功\n" +
                    "            // 后回到选择服务器界面，请不要再次调用登录接口。");
            logout();
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            Log.i("test", "qk切换账号失败");
        }

        @Override
        public void onCancel() {
            Log.i("test", "qk切换账号取消");
        }
    };

    private String channeltoken = "";
    private String formUserName = "";

    /**
     * 渠道登录接口
     *
     */
    public void login() {
        // Example: called at StateDefault, this sets loginAfterInit and starts init, and the init
        // success callback calls login() again, which then passes this check.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            initSDK();
            return;
        }
        // The network check comes after the init gate, so an offline call before init still starts
        // init; when init succeeds, the re-entered login() stops here with code 0.
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            // The state changes to StateLogin only when this runnable runs on the main thread; an
            // exception inside it is logged and not reported to the game, and the outer catch only
            // covers the posting itself.
            ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i("test", "elritra qk checkSelfPermission second.Don't ask again");
                        state = SDKState.StateLogin;
                        LogUtils.getInstance().e("===login===activity======" + ElritraZzSDK.getInstance().getActivity());
                        ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                User.getInstance().login(ElritraZzSDK.getInstance().getActivity());
                            }
                        });


                    } catch (Exception e) {
                        LogUtils.getInstance().e("error checkSelfPermission:" + e.getMessage());
                        LogUtils.getInstance().e("======activity======" + ElritraZzSDK.getInstance().getActivity());
                    }
                }
            });


        } catch (Exception e) {
            // Reached only if posting to the main thread throws; the state goes back to
            // StateInited and code 5 is reported with the exception message.
            state = SDKState.StateInited;
            LogUtils.getInstance().i("Login Exception..." + e.getMessage());
            ElritraZzSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");
        }

    }

    /**
     * 渠道支付接口
     *
     */
    public void pay(ElritraPayParamsBean payParams) {

        // Any state before a login success is rejected with code 2 and nothing is sent to the
        // channel.
        if (state.ordinal() < SDKState.StateLogined.ordinal()) {
            ElritraZzSDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            LogUtils.getInstance().e("CpOrderID=" + payParams.getOrderID());
            LogUtils.getInstance().e("Extension=" + payParams.getExtension());
            LogUtils.getInstance().e("Price=" + payParams.getPrice());
            LogUtils.getInstance().e("ProductName=" + payParams.getProductName());
            LogUtils.getInstance().e("ProductDesc=" + payParams.getProductDesc());
            LogUtils.getInstance().e("ServerId=" + payParams.getServerId());
            LogUtils.getInstance().e("ServerName=" + payParams.getServerName());
            LogUtils.getInstance().e("RoleId=" + payParams.getRoleId());
            LogUtils.getInstance().e("RoleName=" + payParams.getRoleName());
            LogUtils.getInstance().e("getProductId=" + payParams.getProductId());

            // A null product name makes replaceAll below throw, which the catch turns into result
            // code 11.
            final String productName = payParams.getProductName();

            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(payParams.getServerId());//角色所在的服务器ID, 必须为数值类型, 如果没有(比如单机游戏)可以写“1” (作用与GetServerlds一样，新版本中用这个字段，之前的版本用GetServerlds取代此字段。  两个字段得写一个）
            gameRoleInfo.setServerName(payParams.getServerName());//角色所在服务器的名称(作用与ServerName一样，新版本中用这个字段，之前的版本用ServerName取代此字段。  两个字段得写一个）
            gameRoleInfo.setGameRoleName(payParams.getRoleName());//游戏中角色的名称
            gameRoleInfo.setGameRoleID(payParams.getRoleId());//角色ID,  必须为数值类型
            //角色等级, 必须为数值类型，如果游戏中没有等级概念，默认传入1
            if (TextUtils.isEmpty(payParams.getRoleLevel())) {
                Log.i("test", "rolelevel u1");
                // lastRoleLevel holds the level from the last submitExtraData() call and stays null
                // if none has been made.
                gameRoleInfo.setGameUserLevel(lastRoleLevel);
            } else {
                Log.i("test", "rolelevel get1");
                gameRoleInfo.setGameUserLevel(payParams.getRoleLevel());

            }
            //VIP等级，没有时传入1
            if (!TextUtils.isEmpty(payParams.getVip())) {
                gameRoleInfo.setVipLevel(payParams.getVip());
            } else {
                gameRoleInfo.setVipLevel("1");
            }

            // The buy count is turned into text by string concatenation, so a value of 3 becomes
            // "3".
            gameRoleInfo.setGameBalance(payParams.getBuyNum() + "");
            //角色所属游戏帮派，没有可传入“无”。(不可为空)
            gameRoleInfo.setPartyName("");
            //角色创建的时间  单位：秒 ，该参数为Long类型
            gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()/1000));//角色创建时间
            /**
             * 订单相关信息对象
             */
            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(payParams.getOrderID()); //CP订单号（创建后的订单号）
            orderInfo.setGoodsDesc(payParams.getProductDesc());//商品描述（必传）(长度小于等于30)
            // Every run of digits is removed from the name; for example, "Gem x100 pack" becomes
            // "Gem x pack".
            orderInfo.setGoodsName( productName.replaceAll("\\d+", ""));//商品名称（必传） (长度小于等于20)
            // The count is ten times the price and the amount is the price itself; for example, a
            // price of 6 gives a count of 60 and an amount of 6.
            orderInfo.setCount(payParams.getPrice() * 10);//购买数量 该参数为int
            orderInfo.setAmount(payParams.getPrice());//请求的金额（单位：元）  该参数为float
            orderInfo.setGoodsID(payParams.getProductId()); //游戏中道具的ID
            orderInfo.setExtrasParams(payParams.getExtension() + "");

            // The channel payment UI is opened on the main thread, and its outcome comes back
            // through mPayNotifier, not through this method.
            ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Payment.getInstance().pay(ElritraZzSDK.getInstance().getActivity(),orderInfo,gameRoleInfo);
                }
            });
        } catch (Exception e) {
            // Exceptions while building the order report code 11, the same code the pay notifier
            // uses for failure and cancel.
            e.printStackTrace();
            ElritraZzSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
        }
    }


    /**
     * Success reports code 10; failure and cancel both report code 11 and differ only in the
     * message text, while the order IDs and extras are only logged.
     */
    public PayNotifier mPayNotifier = new PayNotifier() {
        @Override
        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            LogUtils.getInstance().e("支付成功   :  sdkOrderID : " + sdkOrderID);
            LogUtils.getInstance().e("支付成功   :  cpOrderID  : " + cpOrderID);
            LogUtils.getInstance().e("支付成功    :  extrasParams  : " + extrasParams);
            LogUtils.getInstance().i("========支付成功=========");
            ElritraZzSDK.getInstance().onResult(10, "pay success");
        }

        @Override
        public void onFailed(String cpOrderID, String message, String trace) {
            LogUtils.getInstance().e("支付失败 : cpOrderID : " + cpOrderID + "    message: " + message + "     trace: " + trace);
            LogUtils.getInstance().i("========pay onPayFailure=========");
            ElritraZzSDK.getInstance().onResult(11, "pay onPayFailure");
        }

        @Override
        public void onCancel(String cpOrderID) {
            LogUtils.getInstance().e("支付取消 : " + cpOrderID);
            LogUtils.getInstance().i("========pay Cancel=========");
            ElritraZzSDK.getInstance().onResult(11, "pay Cancel");
        }


    };

    /**
     * Confirming the channel's exit dialog notifies the game, finishes the activity and ends the
     * process with System.exit(0); onFailed is treated as a cancelled exit.
     */
    public ExitNotifier mExitNotifier = new ExitNotifier() {
        @Override
        public void onSuccess() {
            LogUtils.getInstance().d("onExitConfirm()");
            ElritraZzSDK.getInstance().onAffirmQuit();
            ElritraZzSDK.getInstance().getActivity().finish();
            System.exit(0);
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            LogUtils.getInstance().d("onExitCancel()");
            ElritraZzSDK.getInstance().onCancelQuit();
        }
    };

    /**
     * 调用渠道扩展的相关功能
     *
     */
    public void callFunctionWith() {

        // Sets global flags in Constants, with the channel type stored as text, before the login
        // result is sent.
        Constants.is_elritra_Channel_Quick = true;

        Constants.getThirdCodeInLogined = Extend.getInstance().getChannelType()+"";

        // 105: 渠道实名认证功能
        if (Extend.getInstance().isFunctionSupported(105)) {
            Log.i("test", "ZJ渠道支持实名认证。");
            Log.i("test", "ZJ渠道忽略SM，进入游戏");
            try {
                Log.i("test", "ZJ渠道支持实名认证。failed");
                int channelID = Extend.getInstance().getChannelType();
                // The uid is stored under both "uid" and "userid", and channelID carries the
                // channel type as a number; onResult(4, username) is sent before onLoginResult
                // with the JSON text.
                JSONObject info = new JSONObject();
                info.put("uid", uid);
                info.put("userid", uid);
                info.put("username", username);
                info.put("token", token);
                info.put("channeltoken", channeltoken);
                info.put("formUserName", formUserName);
                info.put("channelID", channelID);
                Log.i("test", "QuickCode:" +  Constants.getThirdCodeInLogined);
                LogUtils.getInstance().i("Login success...uid=" + uid);
                ElritraZzSDK.getInstance().onResult(4, username);
                ElritraZzSDK.getInstance().onLoginResult(info.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i("test", "ZJ渠道不支持实名认证。");
            try {
                int channelID = Extend.getInstance().getChannelType();
                JSONObject info = new JSONObject();
                info.put("userid", uid);
                info.put("uid", uid);
                info.put("username", username);
                info.put("token", token);
                info.put("channeltoken", channeltoken);
                info.put("formUserName", formUserName);
                info.put("channelID", channelID);

                LogUtils.getInstance().i("Login success...uid=" + uid);
                ElritraZzSDK.getInstance().onResult(4, username);
                ElritraZzSDK.getInstance().onLoginResult(info.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 扩展数据提交接口
     *
     */

    public void submitExtraData(final UserExtraBean data) {
        // Posted to the UI thread, so lastRoleLevel changes only after the runnable runs; a pay()
        // issued right after this call can still see the previous level.
        ElritraZzSDK.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("test", "QuickSDK 上报zhijian执行");
                    // A null bean produces no report and no log beyond the first line.
                    if (data != null) {
                        GameRoleInfo gameRoleInfo = new GameRoleInfo();
                        // The numeric server ID becomes text by concatenation, so 12 becomes "12".
                        gameRoleInfo.setServerID(data.getServerID() + "");//角色所在的服务器ID, 必须为数值类型, 如果没有(比如单机游戏)可以写“1” (作用与GetServerlds一样，新版本中用这个字段，之前的版本用GetServerlds取代此字段。  两个字段得写一个）
                        gameRoleInfo.setServerName(data.getServerName());//角色所在服务器的名称(作用与ServerName一样，新版本中用这个字段，之前的版本用ServerName取代此字段。  两个字段得写一个）
                        gameRoleInfo.setGameRoleName(data.getRoleName());//游戏中角色的名称
                        gameRoleInfo.setGameRoleID(data.getRoleID());//角色ID,  必须为数值类型
                        gameRoleInfo.setGameBalance(data.getMoneyNum() + "");//角色所拥有的虚拟货币数量, 必须为数值类型，如果游戏中没有可传入173
                        //VIP等级，没有时传入1
                        if (TextUtils.isEmpty(data.getRoleVIP())) {
                            gameRoleInfo.setVipLevel("1");
                        } else {
                            gameRoleInfo.setVipLevel(data.getRoleVIP());
                        }
                        Log.i("test", "->rolevip:" + gameRoleInfo.getVipLevel());

                        gameRoleInfo.setGameUserLevel(data.getRoleLevel());
                        // The level is recorded for every data type, including 1, which reports
                        // nothing to the channel.
                        lastRoleLevel = data.getRoleLevel();



                        //角色创建的时间  单位：秒 ，该参数为Long类型
                        gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()/1000));//角色创建时间
                        //服务器及选择分区创建时传入1
                        gameRoleInfo.setPartyId("1");
                        //非服务器及选择分区创建时传入"无帮派"
                        gameRoleInfo.setPartyName("仙侠");
                        //游戏中角色性别
                        gameRoleInfo.setGameRoleGender("1");
                        //游戏战力，必须为数值类型
                        gameRoleInfo.setGameRolePower("1");
                        //帮派ID，必须为数值类型
                        gameRoleInfo.setPartyRoleId(data.getRoleID());
                        //帮派角色名
                        gameRoleInfo.setPartyRoleName(data.getRoleName());
                        //角色职业类型
                        gameRoleInfo.setProfessionId("1");
                        //职业名称
                        gameRoleInfo.setProfession("1");
                        //好友关系列表 非null,但可无内容
                        gameRoleInfo.setFriendlist("1");
                        // Type 2 reports role creation (the flag passed is true), 3 reports
                        // entering the game, 4 reports a level-up, and 1 is only logged; any other
                        // type builds the role info but sends nothing.
                        if (data.getDataType() == 2) {
                            Log.i("test", "elritra qk创角创角");
                            int channelType = Extend.getInstance().getChannelType();
                            // For this channel type, creation is reported at most once while the
                            // stored "bilibili" flag holds "1"; the report is sent first and the
                            // flag is saved after it.
                            if (channelType == 114) {
                                String creationReportedFlag = CHSharedPreferencess.getSharedPreferences(ElritraZzSDK.getInstance().getActivity(), "bilibili", "0");
                                if (creationReportedFlag.equals("0")) {
                                    User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), gameRoleInfo, true);
                                    CHSharedPreferencess.saveSharedPreferences(ElritraZzSDK.getInstance().getActivity(),"bilibili","1");
                                }
                            } else {
                                User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), gameRoleInfo, true);

                            }
                        } else if (data.getDataType() == 3) {
                            Log.i("test", "elritra qk进入游戏");
                            // The enter-game report goes out first; for channel type 114, a
                            // creation report that was never sent is then sent once and marked in
                            // the stored flag.
                            User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), gameRoleInfo, false);
                            int channelType = Extend.getInstance().getChannelType();
                            if (channelType == 114) {
                                String creationReportedFlag = CHSharedPreferencess.getSharedPreferences(ElritraZzSDK.getInstance().getActivity(), "bilibili", "0");
                                if (creationReportedFlag.equals("0")) {
                                    User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), gameRoleInfo, true);
                                    CHSharedPreferencess.saveSharedPreferences(ElritraZzSDK.getInstance().getActivity(),"bilibili","1");
                                }

                            }

                        } else if (data.getDataType() == 4) {
                            Log.i("test", "elritra qk等级提升");
                            User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), gameRoleInfo, false);
                        } else if (data.getDataType() == 1) {
                            Log.i("test", "elritra qk选区服");
                        }

                    }
                } catch (Exception e) {
                    // Any failure while building or sending the report is logged only, and the
                    // game gets no result.
                    LogUtils.getInstance().e("扩展参数提交失败" + e.getMessage());
                }

            }
        });

    }


    /**
     * 渠道注销接口
     *
     */
    public void logout() {
        // No result is sent from here; an exception from the channel is only printed.
        try {
            // The game is told about the account change once, by mLogoutNotifier when the channel
            // logout succeeds.
            User.getInstance().logout(ElritraZzSDK.getInstance().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渠道切换账号接口
     *
     */
    public void switchLogin() {
        // When offline, this reports code 0 and returns; otherwise the switch is handled entirely
        // by logout() and the logout notifier.
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
            return;
        }

        try {
            logout();
        } catch (Exception e) {
            LogUtils.getInstance().e("切换账号失败" + e.getMessage());
        }

    }

    /**
     * 渠道退出游戏接口
     *
     */
    public void exit() {
        try {
            // When the channel shows its own exit dialog the exit result arrives through
            // mExitNotifier; otherwise the local dialog is shown and handles confirm and cancel.
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(ElritraZzSDK.getInstance().getActivity());
            } else {
                // A new dialog is built on each call; both buttons dismiss it before notifying the
                // game, and confirming also finishes the activity and ends the process.
                final GameExitDialog mGameExitDialog = new GameExitDialog(ElritraZzSDK.getInstance().getActivity());
                mGameExitDialog.setPositiveOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mGameExitDialog.dismiss();
                        ElritraZzSDK.getInstance().onAffirmQuit();
                        ElritraZzSDK.getInstance().getActivity().finish();
                        System.exit(0);
                    }
                });
                mGameExitDialog.setNegativeOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mGameExitDialog.dismiss();
                        ElritraZzSDK.getInstance().onCancelQuit();
                    }
                });
                mGameExitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
