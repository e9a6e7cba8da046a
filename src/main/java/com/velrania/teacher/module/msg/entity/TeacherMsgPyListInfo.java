package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class TeacherMsgPyListInfo implements Serializable{
    /**
     "reminderCreateTime": 异常预警时间 ,
     "reminderBlogTitle": 预警日志标题 ,
     "studentName": 实习生名称 ,
     */

    private String msgContent;
    private String reminderCreateTime;
    private String reminderBlogTitle;
    private int reminderBlogType;
    private String studentName;

    public String getMsgContent() {
        return msgContent;
    }

    public String getReminderBlogTitle() {
        return reminderBlogTitle;
    }

    public int getReminderBlogType() {
        return reminderBlogType;
    }

    public String getReminderCreateTime() {
        return reminderCreateTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setReminderBlogTitle(String reminderBlogTitle) {
        this.reminderBlogTitle = reminderBlogTitle;
    }

    public void setReminderBlogType(int reminderBlogType) {
        this.reminderBlogType = reminderBlogType;
    }

    public void setReminderCreateTime(String reminderCreateTime) {
        this.reminderCreateTime = reminderCreateTime;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
