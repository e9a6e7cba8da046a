/*
 * A LinearLayoutManager that refuses every request to scroll a child rectangle into view, so a
 * child gaining focus does not move the list; the constructors only forward to the matching
 * superclass ones.
 */
package com.dorvabex.manager;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FoucsLinearLayoutManager extends LinearLayoutManager {


    public FoucsLinearLayoutManager(Context context) {
        super(context);
    }

    public FoucsLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this attribute-based constructor when the class is named as the
     * layoutManager in an XML layout.
     */
    public FoucsLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 添加方法，不让在RecyclerView中自动获得焦点后自动滚至最顶部
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    /**
     * Both overloads are overridden so neither reaches the default scroll logic; returning false
     * reports that no scrolling was done.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

}
