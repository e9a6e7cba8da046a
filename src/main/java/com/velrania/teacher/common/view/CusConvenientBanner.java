/*
 * Records where a touch went down. Once the finger has moved sideways farther than the system
 * touch slop and farther than it moved vertically, it asks parentView to stop intercepting; up or
 * cancel hands interception back. None of this runs when no parent was set, and every event still
 * goes on to the banner's own dispatch.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dorvabex.weight.ad.ConvenientBanner;

/**
 * 放在下拉刷新布局里的轮播：左右滑动翻页时不让外层的刷新布局（setParentView）把手势当作下拉拿走，
 * 抬起手指后恢复。
 */
public class CusConvenientBanner<T> extends ConvenientBanner<T> {
    private final int touchSlop;
    private ViewGroup parentView;
    private float downX;
    private float downY;

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop is the distance in pixels a finger may move before the motion counts
        // as a drag; it is read once per instance.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Example: with a slop of 16px, a move of dx 20 and dy 5 locks the parent, but
                    // dx 20 and dy 25 does not, so a mostly vertical pull still reaches the
                    // refresh layout.
                    if (dx > touchSlop && dx > dy) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parentView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
