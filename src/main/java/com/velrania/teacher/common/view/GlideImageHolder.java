/*
 * Supplies banner pages as a single ImageView stretched to fill its bounds, into which Glide loads
 * each banner URL, showing a stub drawable while loading and an error drawable on failure.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvabex.weight.ad.holder.BannerHolder;
import com.velrania.teacher.R;

public class GlideImageHolder implements BannerHolder<String> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Loads into the view from the latest createView call, so createView must run before this.
     */
    @Override
    public void displayImage(Context context, int i, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.img_stub).error(R.drawable.img_error).into(imageView);
    }
}
