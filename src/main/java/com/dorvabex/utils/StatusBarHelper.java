/*
 * Colours the activity's status bar white or black and sets the icon appearance to match, through
 * the window's insets controller. create captures the activity's window once. apply can be called
 * again whenever the page switches between the two looks.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 按页面标题栏的底色设置状态栏：浅色底配深色图标，深色底配浅色图标
 */
public class StatusBarHelper {

    public enum BarColor {
        /**
         * 白色状态栏、深色图标
         */
        LIGHT,
        /**
         * 黑色状态栏、浅色图标
         */
        DARK
    }

    private final Window window;

    private StatusBarHelper(Activity activity) {
        this.window = activity.getWindow();
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public void apply(BarColor barColor) {
        boolean light = barColor == BarColor.LIGHT;
        window.setStatusBarColor(light ? Color.WHITE : Color.BLACK);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // true asks for dark icons, which stay visible on the white bar; false gives light icons
        // on black.
        controller.setAppearanceLightStatusBars(light);
    }
}
