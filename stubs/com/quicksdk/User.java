/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service, not rebuilt here).
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Login signs in a guest account made on the spot; role reports are only logged.
 */
public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        final UserInfo guest = new UserInfo(id, "guest_" + id, UUID.randomUUID().toString());
        Log.i(Sdk.TAG, "login " + guest.getUserName());
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
            }
        });
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().getLogoutNotifier().onSuccess();
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Sdk.TAG, "setGameRoleInfo isCreateRole=" + isCreateRole + " " + roleInfo);
    }
}
