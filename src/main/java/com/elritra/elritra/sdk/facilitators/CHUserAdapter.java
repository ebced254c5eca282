/*
 * No-op base for user plugins. isSupportMethod returns false for every name, so ElritraZzSDK calls
 * none of these methods unless a subclass overrides it.
 */
package com.elritra.elritra.sdk.facilitators;

import com.elritra.elritra.sdk.bean.UserExtraBean;

/**
 * 用户插件的基类，渠道插件覆盖需要的方法
 */
public class CHUserAdapter {
    public void login() {
    }

    public void logout() {
    }

    public void switchLogin() {
    }

    public void submitExtraData(UserExtraBean bean) {
    }

    public void exit() {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}
