/*
 * Serializable wrapper holding a single banner detail string with a getter and a setter.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class BannerDetail implements Serializable {

    private String bannerDetail;

    public String getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(String bannerDetail) {
        this.bannerDetail = bannerDetail;
    }
}
