package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class TeacherMsgListInfo implements Serializable {

    private String msgContent;
    private String reminderMsgTime;
    private int reminderMsgCount;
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

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public void setReminderTypeExplain(String reminderTypeExplain) {
        this.reminderTypeExplain = reminderTypeExplain;
    }
}
