/*
 * Serializable so it can be passed between screens inside an Intent or Bundle; both addresses
 * start as null and change only through the setters.
 */
package com.dorvabex.select_img.entity;

import java.io.Serializable;

/**
 * 一张图片：地址（本地路径或网址），裁剪后的新地址
 */
public class PhotoInfo implements Serializable {

    private String url;
    private String editUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }
}
