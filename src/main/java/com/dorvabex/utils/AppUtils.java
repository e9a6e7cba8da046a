/*
 * Reads the app's own package info for its version code and name, returning 0 or an empty string
 * when the lookup fails. It also loads a properties file from the assets, logging any read error
 * and returning what it could load.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用版本和配置
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode combines versionCodeMajor into the upper bits, and the cast to int
        // keeps only the lower 32 bits.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 读取 assets 下的 name.properties，文件不存在时返回空的 Properties
     */
    public static Properties getProperties(Context context, String name) {
        Properties props = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(name + ".properties");
            props.load(in);
        } catch (IOException e) {
            // Any IOException, including a missing file or one that fails partway, is logged, and
            // whatever entries were loaded before the error are returned.
            LogUtils.error("AppUtils", name + ".properties: " + e.getMessage());
        } finally {
            // The stream is null when open itself failed, so it is closed only if it was opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return props;
    }
}
