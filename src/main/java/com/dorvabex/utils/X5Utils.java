package com.dorvabex.utils;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 内核
 */
public class X5Utils {

    /**
     * 记录 X5 内核初始化结果：0 表示内核可用，网页使用 X5；其他值表示不可用，网页改用系统 WebView
     */
    public static void setInitState(Context context, int state) {
        if (state == 0) {
            QbSdk.unForceSysWebView();
        } else {
            QbSdk.forceSysWebView();
        }
    }
}
