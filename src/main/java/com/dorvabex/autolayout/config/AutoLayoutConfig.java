package com.dorvabex.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorvabex.utils.ScreenUtils;

/**
 * 分辨率适配配置：设计稿尺寸（清单 meta-data design_width / design_height，没有时按屏幕尺寸）与屏幕尺寸
 */
public class AutoLayoutConfig {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";

    private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();

    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    private AutoLayoutConfig() {
    }

    public static AutoLayoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 屏幕尺寸按整块屏幕计算（含状态栏和导航栏）
     */
    public AutoLayoutConfig useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public void init(Context context) {
        int[] size = ScreenUtils.getScreenSize(context, useDeviceSize);
        screenWidth = size[0];
        screenHeight = size[1];
        designWidth = screenWidth;
        designHeight = screenHeight;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidth = info.metaData.getInt(KEY_DESIGN_WIDTH, screenWidth);
                designHeight = info.metaData.getInt(KEY_DESIGN_HEIGHT, screenHeight);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
