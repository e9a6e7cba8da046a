package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class StudentUnreadMsgCountVO implements Serializable {

    private int activityCount;
    private int inviteCount;
    private int remindNewsCount;    //异常提醒
    private int studentNewsCount;   //学生消息
    private int systemCount;        //系统消息

    public int getUnreadCount() {
        return remindNewsCount + studentNewsCount + systemCount +activityCount+inviteCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getRemindNewsCount() {
        return remindNewsCount;
    }

    public int getStudentNewsCount() {
        return studentNewsCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setRemindNewsCount(int remindNewsCount) {
        this.remindNewsCount = remindNewsCount;
    }

    public void setStudentNewsCount(int studentNewsCount) {
        this.studentNewsCount = studentNewsCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }
}
