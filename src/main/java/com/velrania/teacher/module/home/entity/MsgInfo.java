/*
 * Serializable record of one message, holding its text, sender, creation time, linked data id and
 * two integer type codes. It has plain accessors and no validation. Strings stay null and ints
 * stay 0 until they are set.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class MsgInfo implements Serializable {

    private String content;

    /**
     * Stored as a String; no date parsing or format check is done here.
     */
    private String createTime;

    private String creator;

    /**
     * An opaque string; this class does not say what it refers to.
     */
    private String dataId;

    private String msgTitle;

    /**
     * Both type codes are primitive ints, so an unset value reads 0, the same as an explicit zero.
     */
    private int noticeType;

    private int reminderType;

    private String sendMsgUid;

    private String userImgUrl;

    private String username;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDataId() {
        return dataId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getReminderType() {
        return reminderType;
    }

    public String getSendMsgUid() {
        return sendMsgUid;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public void setSendMsgUid(String sendMsgUid) {
        this.sendMsgUid = sendMsgUid;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
