/*
 * Popup helper whose touch interceptor passes each event to a ClickTracker rooted at mRootView and
 * named by tag, then returns false so the popup handles the touch as usual. Popup clicks are
 * therefore recorded under the activity's page path followed by that tag.
 */
package com.velrania.teacher.module.buried_data.collector;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvabex.utils.PopupHelper;

/**
 * 描述：特定的PopupHelperWindow点击记录，PopUpWindow与Activity的view无父子控件关系，故需要追加rootView的下钻
 */
public class TrackedPopupWindow extends PopupHelper {

    private ClickTracker tracker;

    public TrackedPopupWindow(FragmentActivity context, String tag, View view, View mRootView, int width, int height) {
        super(view, mRootView, width, height);

        tracker = new ClickTracker(context, mRootView, tag);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // 记录PopupWindow内的点击，不拦截事件
                tracker.recordTouch(ev);

                return false;
            }
        });

    }
}
