package com.dorvabex.weight.ad.holder;

/**
 * Gives the banner a new BannerHolder for each page it builds.
 */
public interface BannerHolderCreator<Holder> {
    Holder createHolder();
}
