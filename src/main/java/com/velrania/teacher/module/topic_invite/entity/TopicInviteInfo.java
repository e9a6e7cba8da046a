/*
 * A serializable record of one received topic invitation: the sender's id, name and avatar, the
 * invitation text and time, and the id and title of the topic to answer. Only getters are
 * declared, so nothing in this class sets the fields.
 */
package com.velrania.teacher.module.topic_invite.entity;

import java.io.Serializable;

/**
 * 收到的话题邀请：邀请人与被邀请回答的话题
 */
public class TopicInviteInfo implements Serializable {
    private String uid;// 邀请人 Id
    private String userName;// 邀请人
    private String avatar;// 邀请人头像
    private String title;// 邀请说明
    private String paperTime;// 邀请时间
    private String queId;// 话题 Id
    private String queTitle;// 话题标题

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

    public String getPaperTime() {
        return paperTime;
    }

    public String getQueId() {
        return queId;
    }

    public String getQueTitle() {
        return queTitle;
    }
}
