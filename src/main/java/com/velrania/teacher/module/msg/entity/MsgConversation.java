package com.velrania.teacher.module.msg.entity;

import com.velrania.teacher.module.topic_invite.entity.TopicInviteMsgInfo;

import java.io.Serializable;

public class MsgConversation implements Serializable {
    private TeacherMsg.TeacherMsgInfo noticeMsgInfo;
    private TeacherMsg.TeacherMsgInfo teacherMsgInfo;
    private TopicInviteMsgInfo topicInviteMsgInfo;
    private int type;
    private long lastTime;

    public long getLastTime() {
        return lastTime;
    }

    public TeacherMsg.TeacherMsgInfo getNoticeMsgInfo() {
        return noticeMsgInfo;
    }

    public TeacherMsg.TeacherMsgInfo getTeacherMsgInfo() {
        return teacherMsgInfo;
    }

    public TopicInviteMsgInfo getTopicInviteMsgInfo() {
        return topicInviteMsgInfo;
    }

    public int getType() {
        return type;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setNoticeMsgInfo(TeacherMsg.TeacherMsgInfo noticeMsgInfo) {
        this.noticeMsgInfo = noticeMsgInfo;
    }

    public void setTeacherMsgInfo(TeacherMsg.TeacherMsgInfo teacherMsgInfo) {
        this.teacherMsgInfo = teacherMsgInfo;
    }

    public void setTopicInviteMsgInfo(TopicInviteMsgInfo topicInviteMsgInfo) {
        this.topicInviteMsgInfo = topicInviteMsgInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
