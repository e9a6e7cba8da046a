package com.dorvabex.weight.ad.listener;

public interface BannerClickListener {
    /**
     * @param position index of the tapped page in the banner's page list
     */
    void onItemClick(int position);
}
