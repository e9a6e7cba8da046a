/*
 * Base64-encodes a string's UTF-8 bytes on one line without wrapping; a null input is encoded like
 * an empty string.
 */
package com.dorvabex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 编码
 */
public class EncodeUtils {

    /**
     * Base64 编码（UTF-8，不换行）
     */
    public static String encode(String str) {
        return Base64.encodeToString((str == null ? "" : str).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
