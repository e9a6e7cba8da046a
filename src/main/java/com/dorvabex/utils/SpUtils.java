/*
 * Reads and writes SharedPreferences in private mode, opening the file by name on every call. The
 * generic put and get choose the typed setter or getter from the runtime type of the value or of
 * the default. A key must therefore be read with a default of the same type it was written with.
 * Writes go through apply, so they are not committed synchronously.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，按文件名 + 键存取
 */
public class SpUtils {

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Long、Float），其他类型存为 toString()
     */
    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // null and any other type go through putString. Example: a Double 1.5 is stored as the
            // text "1.5" and can only be read back as a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String fileName, String key, T defaultValue) {
        SharedPreferences sp = sp(context, fileName);
        Object value;
        // Example: a Boolean default calls getBoolean; if the key was written as an Integer,
        // SharedPreferences throws ClassCastException.
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default falls through to getString, so the result is a String or null.
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        // Unchecked cast: T follows the default's type. Example: get(ctx, file, key, 0) returns an
        // Integer.
        return (T) value;
    }

    public static void putString(Context context, String fileName, String key, String value) {
        sp(context, fileName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return sp(context, fileName).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return sp(context, fileName).getBoolean(key, defaultValue);
    }
}
