package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

/**
 * One picture of a list: its local path or its network url.
 */
public class ImgInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
