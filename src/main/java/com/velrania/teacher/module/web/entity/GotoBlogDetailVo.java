/*
 * Carries the id of a blog article to open, which can be set and read through a plain getter and
 * setter.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * 部落格文章详情
 */

public class GotoBlogDetailVo implements Serializable {

    private String blogId;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }
}
