/*
 * Reads and writes string values in one private SharedPreferences file named elritra_sdk. Saves
 * use apply, so the write reaches disk in the background, while reads in the same process see the
 * new value at once.
 */
package com.elritra.elritra.sdk.utils;

import android.content.Context;

/**
 * SDK 的本地存储，只用一个 SharedPreferences 文件
 */
public class CHSharedPreferencess {
    private static final String FILE_NAME = "elritra_sdk";

    public static String getSharedPreferences(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
