/*
 * Connects the user-account interface to the QuickChSDK singleton. Each override first runs the
 * base adapter's version, then forwards the same call, so the base behaviour always comes before
 * the SDK call. Creating an instance starts the SDK with the parameters held by ElritraZzSDK.
 */
package com.elritra.fusrquick.sdk;

import android.app.Activity;

import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.facilitators.CHUserAdapter;
import com.elritra.elritra.sdk.utils.Arrays;

public class QuickChUser extends CHUserAdapter {
    /**
     * isSupportMethod matches names against this list exactly, so a newly overridden action must
     * also be added here to be reported as supported.
     */
    private String[] supportedMethods = {"login", "switchLogin", "submitExtraData", "exit", "logout"};


    /**
     * Each new instance calls initSDK again; the activity argument is not used in the body.
     */
    public QuickChUser(Activity activity) {
        super();
        QuickChSDK.getInstance().initSDK(ElritraZzSDK.getInstance().getCHSYSParams());
    }


    @Override
    public boolean isSupportMethod(String funcName) {
        return Arrays.contain(supportedMethods, funcName);
    }

    @Override
    public void login() {
        super.login();
        QuickChSDK.getInstance().login();
    }

    @Override
    public void logout() {
        super.logout();
        QuickChSDK.getInstance().logout();
    }

    @Override
    public void switchLogin() {
        super.switchLogin();
        QuickChSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraBean bean) {
        // The same bean goes to the base adapter and then to the SDK.
        super.submitExtraData(bean);
        QuickChSDK.getInstance().submitExtraData(bean);
    }

    @Override
    public void exit() {
        super.exit();
        QuickChSDK.getInstance().exit();
    }
}
