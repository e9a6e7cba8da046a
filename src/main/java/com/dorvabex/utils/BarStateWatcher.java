/*
 * Watches an activity window's navigation bar by installing itself as the decor view's insets
 * listener and asking for a fresh insets pass right away. Each insets dispatch reduces the insets
 * to a shown or hidden flag. The flag goes to the listener only when it differs from the last
 * reported one, and the first dispatch counts as a change.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 监听底部导航栏的显示和隐藏（全面屏手势、可隐藏导航栏的机型）
 */
public class BarStateWatcher implements OnApplyWindowInsetsListener {

    public interface OnBarStateListener {
        void onBarStateChanged(boolean isShow);
    }

    private final OnBarStateListener listener;
    /**
     * Null until the first insets arrive, so the first computed state is always reported.
     */
    private Boolean showing;

    /**
     * 开始监听 activity 窗口的导航栏，状态变化时回调（第一次拿到状态时也回调一次）
     */
    public BarStateWatcher(Activity activity, OnBarStateListener listener) {
        this.listener = listener;
        View decor = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, this);
        ViewCompat.requestApplyInsets(decor);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Shown only when the bar is visible and takes height at the bottom; a bar placed on a
        // side edge has a bottom inset of 0 and counts as hidden.
        boolean show = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
        if (showing == null || showing != show) {
            showing = show;
            listener.onBarStateChanged(show);
        }
        // Runs the view's default insets handling, which setting a listener otherwise replaces, so
        // the decor still applies and dispatches the insets.
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
