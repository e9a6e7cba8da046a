/*
 * Toolbar that adds the status bar height to its top padding once, when constructed, on top of any
 * padding set in the layout.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.dorvabex.utils.ScreenUtils;

/**
 * 沉浸式状态栏下使用的 Toolbar：顶部留出状态栏的高度，内容不被状态栏遮住。
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(getPaddingLeft(), getPaddingTop() + ScreenUtils.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
    }
}
