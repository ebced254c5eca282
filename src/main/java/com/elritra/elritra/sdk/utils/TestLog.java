/*
 * Sends a hint to the info level of LogUtils, so it shows only in debug mode.
 */
package com.elritra.elritra.sdk.utils;

/**
 * 给接入方看的提示
 */
public class TestLog {
    public static void setLogTest(String msg) {
        LogUtils.getInstance().i(msg);
    }
}
