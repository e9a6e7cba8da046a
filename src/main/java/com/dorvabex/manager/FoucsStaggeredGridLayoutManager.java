/*
 * Gives a StaggeredGridLayoutManager the same focus behaviour as FoucsLinearLayoutManager: every
 * request to bring a child rectangle on screen is refused with false, and the two constructors
 * pass their arguments straight to the superclass.
 */
package com.dorvabex.manager;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class FoucsStaggeredGridLayoutManager extends StaggeredGridLayoutManager {


    public FoucsStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FoucsStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     *  添加方法，不让在RecyclerView中自动获得焦点后自动滚至最顶部
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return false;
    }
    /**
     * The five-argument form also says whether the focused child is visible; that flag is ignored
     * and the request is refused the same way.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

}
