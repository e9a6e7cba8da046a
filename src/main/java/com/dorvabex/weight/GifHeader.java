/*
 * A pull-to-refresh header for the refresh library. Once setRefreshAnimation has given it both
 * drawables, it shows a still image at rest. onStartAnimator swaps in the frame animation and
 * starts it, and onFinish swaps the still image back.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新头部：平时显示动画的第一帧，刷新时播放帧动画
 */
public class GifHeader extends FrameLayout implements RefreshHeader {

    private final ImageView imageView;
    private int frameRes;
    private int animRes;

    /**
     * Only a Context constructor exists, so the header is created in code rather than inflated
     * from XML.
     */
    public GifHeader(Context context) {
        super(context);
        // Converts 10 dp to pixels; for example, a density of 3 gives 30 px above and below the
        // image.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * @param frameRes 静止时显示的图片
     * @param animRes  刷新时播放的帧动画（animation-list）
     */
    public GifHeader setRefreshAnimation(int frameRes, int animRes) {
        this.frameRes = frameRes;
        this.animRes = animRes;
        imageView.setImageResource(frameRes);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        imageView.setImageResource(animRes);
        Drawable drawable = imageView.getDrawable();
        // The animation starts only when animRes loads as an AnimationDrawable (an
        // animation-list). Any other drawable is shown without being started.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // 换回第一帧，被换下的帧动画随之停止
        imageView.setImageResource(frameRes);
        // Returning 0 asks the refresh layout for no extra delay after the refresh finishes.
        return 0;
    }
}
