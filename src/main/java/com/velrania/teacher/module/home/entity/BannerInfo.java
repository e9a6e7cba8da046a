/*
 * Serializable record of one banner's image, link, share text and two integer type codes, with
 * plain accessors and no checks. The string fields stay null until set.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private String bannerId;

    private String bannerImgUrl;

    private String bannerLink;

    /**
     * A primitive int, so it reads 0 when it is never set; no allowed values are enforced here.
     */
    private int bannerType;

    /**
     * Share content and share title are independent strings; either may be null while the other is
     * set.
     */
    private String shareContent;

    private String shareTitle;

    /**
     * Another int code with a default of 0; nothing here links it to bannerType.
     */
    private int urlType;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
