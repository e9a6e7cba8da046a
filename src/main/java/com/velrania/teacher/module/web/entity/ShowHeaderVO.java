/*
 * Read-only holder for an h5 page header: a title, a type, and the url and description used when
 * sharing. The class has no setters.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * h5 页面的头部：标题，type 为 "share" 时右上角显示分享，分享用 url、title、des
 */

public class ShowHeaderVO implements Serializable {

    private String title;
    private String type;
    private String url;
    private String des;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDes() {
        return des;
    }
}
