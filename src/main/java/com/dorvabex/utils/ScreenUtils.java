/*
 * Reports screen size in pixels and reads the status bar and navigation bar heights from the
 * framework's dimen resources. getScreenSize uses the real display size for the whole screen, or
 * the display metrics minus the status bar height for the usable area.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 屏幕宽高（像素）
     *
     * @param useDeviceSize true 取整块屏幕（含状态栏和导航栏），false 取应用可用区域（去掉状态栏）
     * @return {宽, 高}
     */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (useDeviceSize) {
            Point realSize = new Point();
            display.getRealSize(realSize);
            return new int[]{realSize.x, realSize.y};
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Example: heightPixels 2160 with a 72 px status bar and width 1080 gives {1080, 2088}.
        return new int[]{metrics.widthPixels, metrics.heightPixels - getStatusBarHeight(context)};
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int resId = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the framework has no dimen with that name, so a missing
        // resource yields 0 instead of throwing.
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }
}
