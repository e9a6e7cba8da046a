/*
 * A vertical LinearLayout that creates its two child views itself in the constructor: the image,
 * then the text 12dp below it, with both centred. The image and text attributes are read once, at
 * construction. If no image is given there, the app's icon_empty drawable is shown.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.DensityUtils;
import com.velrania.teacher.R;

/**
 * 空数据占位：居中的一张图和一行说明。布局中可用 android:src、android:text 给出图和说明，
 * 代码中用 setImg、setTxt；show/hide 显示或隐藏整块。
 */
public class EmptyView extends LinearLayout {
    /**
     * The order matters: index 0 is read as the drawable and index 1 as the text from the
     * TypedArray below.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView imageView;
    private final TextView textView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(context, 12);
        addView(textView, textParams);

        // A view built in code has a null attrs, so only theme values can apply here; a missing
        // src still falls back to icon_empty, and the text may be null, which leaves the TextView
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable img = a.getDrawable(0);
        imageView.setImageDrawable(img != null ? img : getResources().getDrawable(R.drawable.icon_empty));
        textView.setText(a.getText(1));
        a.recycle();
    }

    public void setTxt(String txt) {
        textView.setText(txt);
    }

    public void setImg(Drawable img) {
        imageView.setImageDrawable(img);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
