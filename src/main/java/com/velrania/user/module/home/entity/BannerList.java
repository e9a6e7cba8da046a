/*
 * A serializable wrapper around a list of banner entries. Each entry is a BannerInfo object
 * holding share text, an id, an image URL, a link and an integer type. The outer class only stores
 * and returns the list reference and never copies it. The list is null until setBanner_list is
 * called.
 */
package com.velrania.user.module.home.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerList implements Serializable {
    private ArrayList<BannerInfo> banner_list;

    public ArrayList<BannerInfo> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(ArrayList<BannerInfo> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * This is a non-static inner class, so every BannerInfo carries a hidden reference to a
     * BannerList instance. It can only be created through an outer instance, as outer.new
     * BannerInfo(). Serializing it also serializes that enclosing BannerList.
     */
    public class BannerInfo implements Serializable {
        private String share_title;
        private String share_content;
        private String banner_id;
        private String banner_img_url;
        private String banner_link;
        /**
         * A primitive int, so an entry whose type was never set reads as 0.
         */
        private int banner_type;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_img_url() {
            return banner_img_url;
        }

        public void setBanner_img_url(String banner_img_url) {
            this.banner_img_url = banner_img_url;
        }

        public String getBanner_link() {
            return banner_link;
        }

        public void setBanner_link(String banner_link) {
            this.banner_link = banner_link;
        }

        public int getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(int banner_type) {
            this.banner_type = banner_type;
        }
    }
}
