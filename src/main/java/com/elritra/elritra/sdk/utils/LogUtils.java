/*
 * Singleton wrapper over android.util.Log using the ElritraSDK tag. Every level is silent until
 * the static DEBUG_MODES flag is set to true, and the flag is read on each call, so logging can be
 * switched on at runtime.
 */
package com.elritra.elritra.sdk.utils;

import android.util.Log;

/**
 * SDK 日志，DEBUG_MODES 打开时才输出
 */
public class LogUtils {
    public static boolean DEBUG_MODES = false;
    private static final String TAG = "ElritraSDK";
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        if (DEBUG_MODES) Log.d(TAG, msg);
    }

    public void i(String msg) {
        if (DEBUG_MODES) Log.i(TAG, msg);
    }

    public void e(String msg) {
        if (DEBUG_MODES) Log.e(TAG, msg);
    }

    /**
     * level 4 为错误，其余为调试信息
     */
    public void setTestString(int level, String msg) {
        // Level 4 or above logs as an error, for example 4 or 6. Any lower level, including
        // negative values, logs as debug.
        if (level >= 4) e(msg);
        else d(msg);
    }
}
