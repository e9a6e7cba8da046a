package com.dorvabex.weight.ad.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface BannerHolder<T> {
    View createView(Context context);

    /**
     * @param position index of {@code data} in the banner's page list
     */
    void displayImage(Context context, int position, T data);
}
