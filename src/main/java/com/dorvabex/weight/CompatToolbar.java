package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * 沉浸式状态栏下使用的 Toolbar：顶部留出状态栏的高度，内容不被状态栏遮住。
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int statusBarHeight = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
