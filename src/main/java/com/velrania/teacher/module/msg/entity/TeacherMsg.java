package com.velrania.teacher.module.msg.entity;

import com.velrania.teacher.module.topic_invite.entity.TopicInviteMsgInfo;

import java.io.Serializable;

public class TeacherMsg implements Serializable{
    private TeacherMsgInfo msgList;
    private TeacherMsgInfo announcementInfo;
    private TopicInviteMsgInfo topicMsgInfo;

    public TeacherMsgInfo getAnnouncementInfo() {
        return announcementInfo;
    }

    public TeacherMsgInfo getMsgList() {
        return msgList;
    }

    public TopicInviteMsgInfo getTopicMsgInfo() {
        return topicMsgInfo;
    }

    public void setAnnouncementInfo(TeacherMsgInfo announcementInfo) {
        this.announcementInfo = announcementInfo;
    }

    public void setMsgList(TeacherMsgInfo msgList) {
        this.msgList = msgList;
    }

    public void setTopicMsgInfo(TopicInviteMsgInfo topicMsgInfo) {
        this.topicMsgInfo = topicMsgInfo;
    }

    public class TeacherMsgInfo implements Serializable{

        private String reminderTypeExplain;
        private String msgContent;
        private String reminderMsgTime;
        private long reminderSortTime;
        private int reminderMsgCount;
        private int reminderType;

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
}
