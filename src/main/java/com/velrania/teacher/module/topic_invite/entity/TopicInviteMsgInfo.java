/*
 * Holds the data for a topic-invite reminder: text content, a message count, a display time
 * string, a numeric sort time, and a reminder type with its explanation text. It is a plain
 * serializable bean with no logic. Every field is read and written only through its getter and
 * setter.
 */
package com.velrania.teacher.module.topic_invite.entity;

import java.io.Serializable;

public class TopicInviteMsgInfo implements Serializable {
    private String msgContent;
    private int reminderMsgCount;
    private String reminderMsgTime;
    /**
     * The long sort time is stored separately from the string display time. The two are set
     * independently, and nothing here keeps them consistent.
     */
    private long reminderSortTime;
    private int reminderType;
    private String reminderTypeExplain;

    public String getMsgContent() {
        return msgContent;
    }

    public int getReminderMsgCount() {
        return reminderMsgCount;
    }

    public String getReminderMsgTime() {
        return reminderMsgTime;
    }

    public long getReminderSortTime() {
        return reminderSortTime;
    }

    public int getReminderType() {
        return reminderType;
    }

    public String getReminderTypeExplain() {
        return reminderTypeExplain;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setReminderMsgCount(int reminderMsgCount) {
        this.reminderMsgCount = reminderMsgCount;
    }

    public void setReminderMsgTime(String reminderMsgTime) {
        this.reminderMsgTime = reminderMsgTime;
    }

    public void setReminderSortTime(long reminderSortTime) {
        this.reminderSortTime = reminderSortTime;
    }

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public void setReminderTypeExplain(String reminderTypeExplain) {
        this.reminderTypeExplain = reminderTypeExplain;
    }
}
