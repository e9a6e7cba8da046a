/*
 * Detects the soft keyboard opening and closing by listening to global layout passes of the
 * activity's content view. After each layout it compares the window's visible bottom with the root
 * view's height and reports only changes. Registration happens in the constructor, and this class
 * never removes the listener.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出和收起：窗口可见区域比根布局矮了超过四分之一时视为键盘弹出。
 */
public class KeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean show);
    }

    private final View rootView;
    private final OnKeyboardStateListener listener;
    /**
     * Reused on every layout pass to avoid allocating a Rect each time.
     */
    private final Rect visible = new Rect();
    private boolean showing;

    /**
     * 开始监听 activity 的内容区域，随页面的视图一起释放
     */
    public KeyboardStateHelper(Activity activity, OnKeyboardStateListener listener) {
        this.rootView = activity.findViewById(android.R.id.content);
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visible);
        // Height of the whole window's root view, not the content view.
        int total = rootView.getRootView().getHeight();
        // Example: root 2000 px with visible bottom 1200 leaves 800 hidden, above 2000 / 4 = 500,
        // so the keyboard counts as shown; a zero height before layout counts as hidden.
        boolean show = total > 0 && total - visible.bottom > total / 4;
        // showing starts false, so nothing is reported until the keyboard first appears.
        if (show != showing) {
            showing = show;
            listener.onKeyboardStateChanged(show);
        }
    }
}
