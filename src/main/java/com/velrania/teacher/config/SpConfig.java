package com.velrania.teacher.config;

/**
 * SharedPreferences 文件名：与 ConfigKeys.appConfigKey 是同一个文件。
 */
public class SpConfig {
    public static final String FILE_NAME = ConfigKeys.appConfigKey;
}
