/*
 * Saves and loads four login strings for a teacher: name, password, school name and school id.
 * Each getter and setter calls SpUtils with the same ConfigKeys.appConfigKey store name plus its
 * own PreferenceKeys key, so a setter and its matching getter must keep using the same key. All
 * methods are static and take a Context for storage access.
 */
package com.velrania.teacher.module.login.utils;

import android.content.Context;

import com.dorvabex.utils.SpUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;

public class LoginPreferences {
    /**
     * Each getter passes an empty string as the default value to SpUtils.getString.
     */
    public static String getLoginTeacherName(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherName, "");
    }

    public static String getLoginTeacherPwd(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherPwd, "");
    }

    public static String getLoginTeacherSchool(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchool, "");
    }

    public static String getLoginTeacherSchoolId(Context context) {
        return SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchoolId, "");
    }

    /**
     * Setters write the given value as is, with no null or format check here.
     */
    public static void setLoginTeacherName(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherName, value);
    }

    public static void setLoginTeacherPwd(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherPwd, value);
    }

    public static void setLoginTeacherSchool(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchool, value);
    }

    public static void setLoginTeacherSchoolId(Context context, String value) {
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.loginTeacherSchoolId, value);
    }
}
