/*
 * Exercises the Quick channel plugins through the ElritraZzSDK singleton, with a listener that
 * records every result. Before each test, the plugin state, the remembered role level, the paid
 * flag and the channel type are reset, a fresh activity is built and init runs, so every test
 * starts with the event "1 初始化成功". Calls go through run, which idles the main looper so posted
 * channel work completes. Results are read from events, and channel() reads what the channel was
 * sent from QuickSDK-tagged log lines. The login helper logs in and then clears both records, so
 * assertions see only the calls that follow.
 */
package com.elritra.fusrquick.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.inter.ICHSDKListener;
import com.elritra.elritra.sdk.utils.CHSharedPreferencess;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickChSDKTest {
    /**
     * Each callback appends one string: the code and message joined by a space, or a fixed word
     * for the callbacks without arguments. This lets order and content be compared as one list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final ICHSDKListener listener = new ICHSDKListener() {
        public void onResult(int code, String msg) { events.add(code + " " + msg); }
        public void onLoginResult(String result) { events.add("login " + result); }
        public void onSwitchAccount() { events.add("switch"); }
        public void onAffirmQuit() { events.add("affirm"); }
        public void onCancelQuit() { events.add("cancel"); }
    };

    @Before
    public void setBack() {
        // These singletons are not rebuilt per test, so their fields are reset here before each
        // test. Otherwise a login or a paid flag from an earlier test would carry over.
        QuickChSDK.getInstance().state = QuickChSDK.SDKState.StateDefault;
        QuickChSDK.lastRoleLevel = null;
        Payment.getInstance().setPaidForTest(false);
        Extend.getInstance().setChannelTypeForTest(0);
        // A plain Activity is enough as the host. init reads the params file and builds the
        // plugins from this activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElritraZzSDK.getInstance().init(activity, listener);
        // Runs the work init posted, so the init result is already in events when each test
        // starts.
        ShadowLooper.idleMainLooper();
    }

    private void login() {
        ElritraZzSDK.getInstance().login();
        ShadowLooper.idleMainLooper();
        events.clear();
        ShadowLog.clear();
    }

    private static String channel() {
        StringBuilder sent = new StringBuilder();
        // Joins the logged messages with newlines, so an exact match such as onResume\nonStop\n is
        // possible.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) sent.append(item.msg).append('\n');
        return sent.toString();
    }

    private static int count(String text, String part) {
        // Counts occurrences by splitting on the quoted text with limit -1, which keeps trailing
        // empty pieces. For example, "a,b," split on a comma gives three pieces, so two
        // occurrences. Quoting makes characters such as = or . match literally.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static UserExtraBean role(int dataType, String level) {
        UserExtraBean role = new UserExtraBean();
        role.setDataType(dataType);
        role.setRoleID("10001");
        role.setRoleLevel(level);
        return role;
    }

    private static ElritraPayParamsBean order(String level) {
        ElritraPayParamsBean order = new ElritraPayParamsBean();
        order.setOrderID("o1");
        order.setProductName("60元宝");
        order.setPrice(6);
        order.setRoleLevel(level);
        return order;
    }

    private void run(Runnable call) {
        call.run();
        // Every call made through run has its main-looper work finished before the assertions that
        // follow.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initGivesOne() {
        // init alone yields code 1 with the success message.
        assertEquals("[1 初始化成功]", events.toString());
    }

    @Test
    public void loginGivesUserNameThenJson() throws Exception {
        run(() -> ElritraZzSDK.getInstance().login());
        // Three events: the init result, then code 4 carrying the user name, then the login JSON
        // at index 2.
        assertEquals(3, events.size());
        JSONObject info = new JSONObject(events.get(2).substring("login ".length()));
        assertEquals("4 " + info.getString("username"), events.get(1));
        // uid and userid must match, and the user name must end with the uid.
        assertEquals(info.getString("uid"), info.getString("userid"));
        assertTrue(info.getString("username").endsWith(info.getString("uid")));
    }

    @Test
    public void roleDataReachesChannelByType() {
        login();
        // Types 1 to 4 all carry level 3. The counts below expect one create-role report, two
        // others, and vipLevel=1 in three messages.
        for (int type = 1; type <= 4; type++) {
            final UserExtraBean role = role(type, "3");
            run(() -> ElritraZzSDK.getInstance().submitExtraData(role));
        }
        String sent = channel();
        assertEquals(1, count(sent, "isCreateRole=true"));
        assertEquals(2, count(sent, "isCreateRole=false"));
        // The trailing comma in "vipLevel=1," keeps values such as vipLevel=10 from being counted.
        assertEquals(3, count(sent, "vipLevel=1,"));
    }

    @Test
    public void payReachesChannelAndGivesResult() {
        login();
        run(() -> ElritraZzSDK.getInstance().pay(order("5")));
        // The product name and price 6 are expected to arrive split into the goods name 元宝, count
        // 60 and the decimal amount 6.0.
        assertTrue(channel(), channel().contains("goodsName=元宝, count=60, amount=6.0"));
        assertTrue(channel().contains("gameUserLevel=5"));
        // With the paid flag off, the first pay is expected to report failure with code 11. With
        // the flag on, the second pay reports success with code 10.
        Payment.getInstance().setPaidForTest(true);
        run(() -> ElritraZzSDK.getInstance().pay(order("5")));
        assertEquals("[11 pay onPayFailure, 10 pay success]", events.toString());
    }

    @Test
    public void logoutTellsTheGame() {
        login();
        run(() -> ElritraZzSDK.getInstance().logout());
        // Logout is expected to reach the game as the switch callback, not as a separate logout
        // result.
        assertEquals("[switch]", events.toString());
        assertTrue(channel().contains("logout"));
    }

    @Test
    public void switchAccountLogsOutOnEitherSide() {
        login();
        run(() -> ElritraZzSDK.getInstance().switchLogin());
        assertTrue(channel().contains("logout"));
        // A switch from the SDK side is expected to log out and drop the plugin state back to
        // StateInited. The second half triggers the channel's own switch notifier instead.
        assertEquals(QuickChSDK.SDKState.StateInited, QuickChSDK.getInstance().state);
        login();
        run(() -> QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null));
        assertTrue(channel().contains("logout"));
        assertEquals("[switch]", events.toString());
    }

    @Test
    public void exitShowsDialogAndCancelGoesBack() {
        ElritraZzSDK.getInstance().exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(0).performClick();
        // Clicking child 0 of the button row, the cancel button, is expected to close the dialog
        // and end with the cancel callback.
        assertFalse(dialog.isShowing());
        assertEquals("cancel", events.get(events.size() - 1));
    }

    @Test
    public void lifecycleReachesChannel() {
        ShadowLog.clear();
        ElritraZzSDK.getInstance().onResume();
        ElritraZzSDK.getInstance().onStop();
        // There is no looper idling here, so the plugin is expected to log each lifecycle call by
        // name at the time it is made.
        assertEquals("onResume\nonStop\n", channel());
    }

    @Test
    public void userPluginSupportsOnlyItsMethods() {
        QuickChUser user = new QuickChUser(activity);
        assertTrue(user.isSupportMethod("switchLogin"));
        assertFalse(user.isSupportMethod("pay"));
        // A null method name is expected to give false rather than throw.
        assertFalse(user.isSupportMethod(null));
    }

    @Test
    public void initFailureThenLoginWaitsForInit() {
        QuickChSDK sdk = QuickChSDK.getInstance();
        // Saves the real product key so it can be restored. With the state back at StateDefault
        // and an empty key, login is expected to report "2 初始化失败".
        String key = sdk.productKey;
        sdk.state = QuickChSDK.SDKState.StateDefault;
        sdk.productKey = "";
        events.clear();
        run(() -> ElritraZzSDK.getInstance().login());
        assertEquals("[2 初始化失败]", events.toString());
        sdk.productKey = key;
        // This first login after restoring the key is not idled. The run on the next line idles
        // the looper once for both logins. Four events are expected, with init success second and
        // a guest user name with code 4 third.
        ElritraZzSDK.getInstance().login();
        run(() -> ElritraZzSDK.getInstance().login());
        assertEquals(4, events.size());
        assertEquals("1 初始化成功", events.get(1));
        assertTrue(events.get(2).startsWith("4 guest_"));
        assertEquals(QuickChSDK.SDKState.StateLogined, sdk.state);
    }

    @Test
    public void noNetworkRefusesLoginPayAndSwitch() {
        login();
        // With no active network, each of the three calls below is expected to answer with a
        // code-0 event and send nothing to the channel.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        run(() -> ElritraZzSDK.getInstance().pay(order("1")));
        run(() -> ElritraZzSDK.getInstance().switchLogin());
        run(() -> ElritraZzSDK.getInstance().login());
        assertEquals(3, events.size());
        for (String event : events) assertTrue(event, event.startsWith("0 "));
        assertEquals("", channel());
    }

    @Test
    public void loginFailureAndCancelEachReportTheirOwnCase() {
        QuickSDK.getInstance().getLoginNotifier().onFailed("-1", "failed");
        // A login failure keeps the state at StateDefault. Failure and cancel each produce a
        // code-5 event with its own message.
        assertEquals(QuickChSDK.SDKState.StateDefault, QuickChSDK.getInstance().state);
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals("[1 初始化成功, 5 Login onFailure..., 5 Login onCancel...]", events.toString());
    }

    @Test
    public void payBeforeLoginGivesTwo() {
        run(() -> ElritraZzSDK.getInstance().pay(order("1")));
        // Index 1, because index 0 is the init result. Pay before login is expected to answer with
        // code 2 and never reach the channel.
        assertEquals("2 The sdk is not inited.", events.get(1));
        assertFalse(channel().contains("pay"));
    }

    @Test
    public void payWithoutRoleLevelUsesLastReportedLevel() {
        login();
        final UserExtraBean role = role(4, "7");
        run(() -> ElritraZzSDK.getInstance().submitExtraData(role));
        ShadowLog.clear();
        // A null role level on the order is expected to be filled from the last level-up report,
        // here 7.
        run(() -> ElritraZzSDK.getInstance().pay(order(null)));
        assertTrue(channel(), channel().contains("gameUserLevel=7"));
    }

    @Test
    public void channel114ReportsCreationOncePerInstall() {
        Extend.getInstance().setChannelTypeForTest(114);
        login();
        for (int type : new int[] {2, 3, 2}) {
            final UserExtraBean role = role(type, "1");
            run(() -> ElritraZzSDK.getInstance().submitExtraData(role));
        }
        // With reports of type 2, 3 and 2 on this channel type, the create-role flag is expected
        // only once.
        assertEquals(1, count(channel(), "isCreateRole=true"));
    }

    @Test
    public void permissionResultsLogInOrKeepThePlayer() {
        login();
        String[] names = {"android.permission.READ_PHONE_STATE"};
        // A granted result (0) for request code 1051 is expected to log in a guest on the channel
        // side.
        run(() -> ElritraZzSDK.getInstance().onRequestPermissionsResult(1051, names, new int[] {0}));
        assertTrue(channel().contains("login guest_"));
        ShadowLog.clear();
        // With this saved preference present, the same granted result is expected not to log in
        // again.
        CHSharedPreferencess.saveSharedPreferences(activity, "ZJ_WD", "1212");
        run(() -> ElritraZzSDK.getInstance().onRequestPermissionsResult(1051, names, new int[] {0}));
        assertFalse(channel().contains("login"));
        // A denied result (-1) and an empty result run with no assertion of their own. The pay
        // that follows is still expected to end with "11 pay onPayFailure", the same result a
        // logged-in player gets with nothing paid.
        run(() -> ElritraZzSDK.getInstance().onRequestPermissionsResult(1051, names, new int[] {-1}));
        run(() -> ElritraZzSDK.getInstance().onRequestPermissionsResult(1051, new String[0], new int[0]));
        run(() -> ElritraZzSDK.getInstance().pay(order("1")));
        assertEquals("11 pay onPayFailure", events.get(events.size() - 1));
    }
}
