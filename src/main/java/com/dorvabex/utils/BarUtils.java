/*
 * Adds or clears the translucent-status window flag on an activity so content can draw under the
 * status bar or stop doing so.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class BarUtils {

    /**
     * 设置或取消半透明状态栏（内容延伸到状态栏下面）
     */
    @SuppressWarnings("deprecation")
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
