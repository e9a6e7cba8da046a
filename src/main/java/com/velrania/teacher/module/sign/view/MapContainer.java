/*
 * Lets a map inside a ScrollView pan and zoom. Each event passing through toggles the ScrollView's
 * interception flag, and every event continues on to the children. setScrollView must be called
 * first; until then the container behaves like a plain RelativeLayout.
 */
package com.velrania.teacher.module.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 地图容器：手指在地图上时不让外层 ScrollView 拦截触摸，地图可以拖动缩放；抬起后 ScrollView 恢复滚动。
 */
public class MapContainer extends RelativeLayout {
    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // Example: DOWN and MOVE pass true, so the ScrollView keeps its hands off, and UP or
            // CANCEL pass false, giving scrolling back.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false means this container never takes events itself, so the map child sees
        // the whole gesture.
        return false;
    }
}
