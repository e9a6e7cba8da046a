/*
 * Measures each visible child with its margins, then hands row placement to FlowLayout.placeRows.
 * onMeasure passes false and uses the returned width and height; onLayout makes the same call with
 * true and the real width, and ignores the result. Check handling stays with RadioGroup. The
 * listener setter only wraps the caller's listener so it receives this group.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.dorvabex.weight.FlowLayout;

/**
 * 单选组，按钮按各自宽度从左到右排列，一行放不下时换到下一行。
 * 选中变化通过 FlowRadioGroup.OnCheckedChangeListener 通知。
 */
public class FlowRadioGroup extends RadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // A null listener clears RadioGroup's listener; otherwise each change is forwarded with
        // this FlowRadioGroup in place of the plain RadioGroup reference.
        super.setOnCheckedChangeListener(listener == null ? null : new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(FlowRadioGroup.this, checkedId);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // An UNSPECIFIED width passes Integer.MAX_VALUE, so no width limit is given; otherwise the
        // row width is the spec size minus the horizontal padding.
        int[] size = FlowLayout.placeRows(this, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), false);
        // Padding is added back because placeRows measured only the inner area; resolveSize then
        // takes the EXACTLY size or caps the value at the AT_MOST size.
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width at layout can differ from the width passed to measure, so rows are placed
        // against the bounds actually given.
        FlowLayout.placeRows(this, r - l - getPaddingLeft() - getPaddingRight(), true);
    }
}
