/*
 * A serializable bean holding one string, banner_detail, with its getter and setter.
 */
package com.velrania.user.module.home.entity;

import java.io.Serializable;

public class BannerDetail implements Serializable {
    private String banner_detail;

    public String getBanner_detail() {
        return banner_detail;
    }

    public void setBanner_detail(String banner_detail) {
        this.banner_detail = banner_detail;
    }
}
