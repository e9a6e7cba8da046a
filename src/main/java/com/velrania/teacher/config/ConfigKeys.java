package com.velrania.teacher.config;

/**
 * SharedPreferences 文件名。
 */
public class ConfigKeys {
    /** 应用设置、登录状态、设备标识 */
    public static final String appConfigKey = "app_config";
    /** 网络层：设备密钥和 access_token */
    public static final String PREFS_NAME = "network";
}
