/*
 * Maps a teacher-side summary response with three sections: an announcement block, a topic invite
 * block and a msg_list block. msg_list holds a single TeacherMsgInfo, the same type as
 * announcement_info, not a collection. TeacherMsgInfo types reminder_type and reminder_msg_count
 * as int, so a count like "99+" cannot be held here the way StudentMsg holds it.
 */
package com.velrania.user.module.msg.entity;

import com.velrania.user.module.topic_invite.entity.TopicInviteMsgInfo;

import java.io.Serializable;

public class TeacherMsg implements Serializable {
    private TeacherMsgInfo announcement_info;
    private TopicInviteMsgInfo topic_msg_info;
    private TeacherMsgInfo msg_list;

    public TeacherMsgInfo getAnnouncement_info() {
        return announcement_info;
    }

    public void setAnnouncement_info(TeacherMsgInfo announcement_info) {
        this.announcement_info = announcement_info;
    }

    public TopicInviteMsgInfo getTopic_msg_info() {
        return topic_msg_info;
    }

    public void setTopic_msg_info(TopicInviteMsgInfo topic_msg_info) {
        this.topic_msg_info = topic_msg_info;
    }

    public TeacherMsgInfo getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(TeacherMsgInfo msg_list) {
        this.msg_list = msg_list;
    }

    /**
     * Non-static inner class, also used by MsgConversation for both teacherMsgInfo and
     * noticeMsgInfo; only the field that holds an instance tells which role it plays.
     */
    public class TeacherMsgInfo implements Serializable {
        /**
         "announcement_info": {
         "reminder_msg_count": 99,
         "reminder_msg_time": "2018-06-05 11:45",
         "msg_content": "老师发来一条留言",
         "reminder_type": 3,        //提醒类型 2:提醒 3:公告
         "reminder_type_explain":"提醒说明"
         },*/
        private int reminder_msg_count;
        private String reminder_msg_time;
        private String msg_content;
        /**
         * Compared as an int, e.g. getReminder_type() == 3 for the notice case the sample names;
         * the default of 0 when unset matches neither 2 nor 3.
         */
        private int reminder_type;
        private String reminder_type_explain;
        /**
         * Not in the sample above; as a primitive long it reads 0 until set.
         */
        private long reminder_sort_time;

        public long getReminder_sort_time() {
            return reminder_sort_time;
        }

        public void setReminder_sort_time(long reminder_sort_time) {
            this.reminder_sort_time = reminder_sort_time;
        }

        public int getReminder_type() {
            return reminder_type;
        }

        public void setReminder_type(int reminder_type) {
            this.reminder_type = reminder_type;
        }

        public String getReminder_type_explain() {
            return reminder_type_explain;
        }

        public void setReminder_type_explain(String reminder_type_explain) {
            this.reminder_type_explain = reminder_type_explain;
        }

        public int getReminder_msg_count() {
            return reminder_msg_count;
        }

        public void setReminder_msg_count(int reminder_msg_count) {
            this.reminder_msg_count = reminder_msg_count;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }

        public String getReminder_msg_time() {
            return reminder_msg_time;
        }

        public void setReminder_msg_time(String reminder_msg_time) {
            this.reminder_msg_time = reminder_msg_time;
        }
    }
}
