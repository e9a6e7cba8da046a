/*
 * Holds one entry of a merged message list: a time, a type code, and one of several possible
 * payloads (a Hyphenate chat conversation, a teacher message, a topic invite, a notice, or a
 * student message). Callers fill it through plain setters. Nothing in the class ties the type code
 * to which payload field is set, so the payload fields a caller did not set stay null.
 */
package com.velrania.user.module.msg.entity;

import com.hyphenate.chat.EMConversation;
import com.velrania.user.module.topic_invite.entity.TopicInviteMsgInfo;

import java.io.Serializable;

public class MsgConversation implements Serializable {
    /**
     * A primitive long that reads 0 until setLastTime is called, so an unfilled entry holds the
     * smallest possible non-negative time.
     */
    private long lastTime;//最后一条会话时间
    /**
     * Defaults to 0 when unset, and this class defines no constants for its values.
     */
    private int type;//会话类型
    private EMConversation emConversation;//环信会话
    private TeacherMsg.TeacherMsgInfo teacherMsgInfo;//老师消息
    private TopicInviteMsgInfo topicInviteMsgInfo;//课题邀请
    /**
     * Shares the TeacherMsg.TeacherMsgInfo type with teacherMsgInfo, so only the field used tells
     * a notice apart from a teacher message.
     */
    private TeacherMsg.TeacherMsgInfo noticeMsgInfo;//公告提醒
    private StudentMsg.StudentMsgInfo studentMsgInfo;//学生消息

    public TeacherMsg.TeacherMsgInfo getNoticeMsgInfo() {
        return noticeMsgInfo;
    }

    public void setNoticeMsgInfo(TeacherMsg.TeacherMsgInfo noticeMsgInfo) {
        this.noticeMsgInfo = noticeMsgInfo;
    }

    public TopicInviteMsgInfo getTopicInviteMsgInfo() {
        return topicInviteMsgInfo;
    }

    public void setTopicInviteMsgInfo(TopicInviteMsgInfo topicInviteMsgInfo) {
        this.topicInviteMsgInfo = topicInviteMsgInfo;
    }

    public TeacherMsg.TeacherMsgInfo getTeacherMsgInfo() {
        return teacherMsgInfo;
    }

    public void setTeacherMsgInfo(TeacherMsg.TeacherMsgInfo teacherMsgInfo) {
        this.teacherMsgInfo = teacherMsgInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public StudentMsg.StudentMsgInfo getStudentMsgInfo() {
        return studentMsgInfo;
    }

    public void setStudentMsgInfo(StudentMsg.StudentMsgInfo studentMsgInfo) {
        this.studentMsgInfo = studentMsgInfo;
    }
}
