/*
 * Public static fields that any code may read or write, starting as false and an empty string.
 */
package com.elritra.elritra.sdk.constants;

public class Constants {
    /** 登录后是否为 Quick 渠道 */
    public static boolean is_elritra_Channel_Quick = false;
    /** 登录后渠道的类型码 */
    public static String getThirdCodeInLogined = "";
}
