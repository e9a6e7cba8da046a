package com.velrania.teacher.module.login.utils;

import android.content.Context;

import com.dorvabex.utils.SpUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;

public class LoginPreferences {
    public static String getAccount(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherName, "");
    }

    public static String getPassword(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherPwd, "");
    }

    /**
     * 扫码登录网页用的登录凭据：登录成功时 saveToken 存下的加密密码（与 getPassword 同一个值）。
     */
    public static String getLoginKey(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherPwd, "");
    }

    public static String getSchoolName(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchool, "");
    }

    public static String getSchoolId(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchoolId, "");
    }

    public static void saveAccount(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherName, value);
    }

    public static void saveToken(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherPwd, value);
    }

    public static void saveSchoolName(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchool, value);
    }

    public static void saveSchoolId(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchoolId, value);
    }
}
