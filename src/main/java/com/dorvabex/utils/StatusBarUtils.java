/*
 * Tells layouts whether to skip status-bar padding, based only on the running API level.
 */
package com.dorvabex.utils;

import android.os.Build;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 4.4 以下不能让内容延伸到状态栏下面，标题栏不需要让出状态栏的高度
     */
    public static boolean shouldSkipPadding() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
