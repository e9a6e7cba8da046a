/*
 * Serializable notice record whose publisher, title, HTML content and creation time are read only
 * through getters. Because it implements Serializable, a list item can be placed whole into an
 * intent extra and read back on the detail page, without a second request for the same notice.
 */
package com.velrania.teacher.module.notice.entity;

import java.io.Serializable;

/**
 * 通知：列表与详情共用，列表项经 "DATA" 传给详情页
 */
public class NoticeInfo implements Serializable {
    private String id;// 通知 Id
    private String uid;// 发布人 Id
    private String userName;// 发布人
    private String avatar;// 发布人头像
    private String title;// 标题
    private String content;// 内容（html）
    private String createTime;// 发布时间

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
