/*
 * Loads elritra_params.properties from the app's assets once, in the constructor. A missing or
 * unreadable file is only logged and leaves the properties empty, so every key then reads as null.
 */
package com.elritra.elritra.sdk.verify;

import android.content.Context;

import com.elritra.elritra.sdk.utils.LogUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * assets 里的渠道参数文件
 */
public class CHSYSParams {
    public static final String FILE_NAME = "elritra_params.properties";
    public static final String USER_PLUGIN = "USER_PLUGIN";
    public static final String PAY_PLUGIN = "PAY_PLUGIN";
    public static final String APPLICATION_PLUGIN = "APPLICATION_PLUGIN";

    private final Properties properties = new Properties();

    public CHSYSParams(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            properties.load(in);
        } catch (Exception e) {
            LogUtils.getInstance().e("参数文件读取失败: " + e);
        }
    }

    public String getString(String key) {
        // Returns null for an absent key. ElritraZzSDK and AppConfig pass the result straight to
        // Class.forName.
        return properties.getProperty(key);
    }

    public boolean getBoolean(String key) {
        // True only for the text "true" in any letter case; an absent key or any other value gives
        // false.
        return Boolean.parseBoolean(getString(key));
    }
}
