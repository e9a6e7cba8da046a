/*
 * Reads the theme's listDivider drawable once and uses its height as the thickness of both the
 * horizontal and the vertical lines. getItemOffsets reserves that space to the right of and below
 * each cell, and onDraw paints the lines into the same space. Both derive lastColumn and lastRow
 * from the adapter position and the span count from getSpanCount, so the gaps and the lines stay
 * in step. When the theme gives no divider, both methods return without doing anything.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格分隔线：用主题的 listDivider 在每格的右边和下边画线，最后一列不画右线，最后一行不画下线。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    /** 线的粗细：listDivider 的固有高度，至少 1px（横线竖线相同） */
    private final int size;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Thickness is zero when there is no drawable; a drawable that reports a height of 0 or -1
        // still gets 1px.
        size = divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views with no adapter position (for example while being removed) and themes without a
        // divider get no offset from this method.
        if (position < 0 || divider == null) {
            return;
        }
        // This column test assumes positions fill each row left to right with one span per item:
        // with 3 spans, positions 2, 5 and 8 end a row.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds itemCount % spanCount items, or a full spanCount when that remainder
        // is 0. Example: 7 items and 3 spans give 7 % 3 = 1, so only position 6 is in the last
        // row; 6 items put positions 3 to 5 there.
        boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        outRect.set(0, 0, lastColumn ? 0 : size, lastRow ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 下边
            int left = child.getLeft() - lp.leftMargin;
            // The bottom line extends across the right-hand gap, so it meets the next cell's line
            // at the corner instead of leaving a notch.
            int right = child.getRight() + lp.rightMargin + (lastColumn ? 0 : size);
            int top = child.getBottom() + lp.bottomMargin;
            if (!lastRow) {
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
            // 右边
            top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            left = child.getRight() + lp.rightMargin;
            if (!lastColumn) {
                divider.setBounds(left, top, left + size, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Returns 1 for a linear layout manager or none at all. Then (position + 1) % 1 is always 0,
     * every item counts as the last column, and only bottom lines are drawn.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }
}
