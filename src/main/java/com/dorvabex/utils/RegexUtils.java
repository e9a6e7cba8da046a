/*
 * Email format check, delegated entirely to ImageTagParser.isEmail.
 */
package com.dorvabex.utils;

/**
 * 格式校验
 */
public class RegexUtils {

    public static boolean isEmail(String str) {
        return ImageTagParser.isEmail(str);
    }
}
