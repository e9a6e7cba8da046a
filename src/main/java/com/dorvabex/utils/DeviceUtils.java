/*
 * Reads build fields, an ANDROID_ID-based device identifier and application meta-data values from
 * the package manager. Every method is stateless and reads fresh values on each call.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * 厂商，例如 Xiaomi
     */
    public static String getDevice() {
        return Build.MANUFACTURER;
    }

    /**
     * 机型，例如 MI 8
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 设备标识：取 ANDROID_ID，取不到时生成一个随机 UUID（调用方负责保存）
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID and this one fixed value are both treated as unusable.
        if (StringUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            // A dashless random UUID, 32 hex characters, made fresh on each call, so repeated
            // calls differ unless the caller stores the first result.
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }

    /**
     * 清单文件 application 节点下 meta-data 的值，没有时返回 ""
     */
    public static String getMetaData(Context context, String key) {
        try {
            // Without the GET_META_DATA flag the returned metaData bundle stays null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf also turns non-string entries, such as an integer meta-data
                // value, into text.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
