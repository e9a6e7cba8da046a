/*
 * Serializable holder for a single postSpecialId string, exposed only through its plain getter and
 * setter.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * 专项详情
 */

public class GotoSpecialDetailVo implements Serializable {

    private String postSpecialId;

    public String getPostSpecialId() {
        return postSpecialId;
    }

    public void setPostSpecialId(String postSpecialId) {
        this.postSpecialId = postSpecialId;
    }
}
