/*
 * Linear search for an exact, case-sensitive string match. It returns false for a null array or a
 * null value, and null entries in the array never match.
 */
package com.elritra.elritra.sdk.utils;

public class Arrays {
    /**
     * 数组里是否有这个字符串；null 时为 false
     */
    public static boolean contain(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (String item : array) {
            if (value.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
