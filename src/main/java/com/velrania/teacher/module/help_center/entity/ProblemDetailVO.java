/*
 * Holds a help question's name, its answer content in obj and a share link, all strings set only
 * by deserialization.
 */
package com.velrania.teacher.module.help_center.entity;

import java.io.Serializable;

/**
 * 帮助中心一个问题的详情：标题、解答的网页内容（obj，交给 info.html 显示）和分享链接。
 */
public class ProblemDetailVO implements Serializable {

    private String name;
    private String obj;
    private String shareLink;

    public String getName() {
        return name;
    }

    public String getObj() {
        return obj;
    }

    public String getShareLink() {
        return shareLink;
    }
}
