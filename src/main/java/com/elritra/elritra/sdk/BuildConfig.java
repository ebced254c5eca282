package com.elritra.elritra.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.elritra.elritra.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String VERSIONCODE = "3.6";//渠道版本号;
    public static final boolean LOG_IS_OPEN = false;//线上关闭
    public static final boolean LOG_IS_OPEN_ME = false;//me关闭
    public static final String LAST_UPDATETIME = "20221126";//最后修改日期
    public static final String XIEYI_FUWU = "'http://www.sdkvendor.example/protocol_as_user.html'";//用户协议地址
    public static final String XIEYI_YINSI = "'http://www.sdkvendor.example/protocol_as_yinsi.html'";//隐私协议地址
    public static final String URL_CONNECTION = "https://api.sdkvendor.example/";
    public static final String STATE_SDK = "RELEASE";
    public static final boolean PIP_SHOW_PERMISSION = false;
}
