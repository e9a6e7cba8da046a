package com.velrania.teacher.config;

/**
 * SharedPreferences 的键：DEVICE_TOKEN 与 PreferenceKeys.deviceToken 是同一个键（推送 device token）。
 */
public class SpKeys {
    public static final String DEVICE_TOKEN = PreferenceKeys.deviceToken;
}
