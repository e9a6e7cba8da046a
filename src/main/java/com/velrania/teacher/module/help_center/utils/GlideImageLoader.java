/*
 * Lets the Unicorn SDK fetch pictures through Glide. Each request decodes the URL to a Bitmap at
 * the asked size and hands the bitmap or the failure to the SDK's listener.
 */
package com.velrania.teacher.module.help_center.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    /**
     * Holds the application context rather than the caller's, so an Activity passed in is not kept
     * alive by this loader and Glide loads are not tied to that Activity's lifecycle.
     */
    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts an asynchronous Glide request whose SimpleTarget is sized to the request; its two
     * callbacks forward the bitmap or the exception, and with a null listener the load still runs
     * but its result is dropped.
     */
    @Override
    public void loadImage(String s, final int width, final int height, final ImageLoaderListener imageLoaderListener) {
        int loadWidth = width;
        int loadHeight = height;
        // Non-positive sizes load the image at its original size
        if (loadWidth <= 0 || loadHeight <= 0) {
            // Both dimensions are reset together, so a request of 0 by 300 loads at full size in
            // both directions rather than keeping the 300.
            loadWidth = Integer.MIN_VALUE;
            loadHeight = Integer.MIN_VALUE;
        }

        Glide.with(context)
                .load(s)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(loadWidth, loadHeight) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (imageLoaderListener != null) {
                            imageLoaderListener.onLoadFailed(e);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String s, int i, int i1) {
        return null;
    }
}
