/*
 * Static string helpers; the private constructor stops instances from being made.
 */
package com.dorvabex.select_img.compresshelper;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
