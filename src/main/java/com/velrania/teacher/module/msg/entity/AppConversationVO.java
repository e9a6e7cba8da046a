package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class AppConversationVO implements Serializable{

    private String noticeTitle;
    private int count;
    private long noticeTime;
    private int type;

    public int getCount() {
        return count;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
