/*
 * Maps a student-side summary response with two sections, a reminder block read into the inner
 * StudentMsgInfo and a topic invite block. Every field of StudentMsgInfo is text except
 * reminder_sort_time, so counts and type codes arrive as strings rather than numbers. The inner
 * class is not static, so each instance needs an enclosing StudentMsg, and serializing one also
 * serializes that enclosing object.
 */
package com.velrania.user.module.msg.entity;

import com.velrania.teacher.module.topic_invite.entity.TopicInviteMsgInfo;

import java.io.Serializable;

public class StudentMsg implements Serializable {
    private StudentMsgInfo reminder_msg_info;
    private TopicInviteMsgInfo topic_msg_info;

    public TopicInviteMsgInfo getTopic_msg_info() {
        return topic_msg_info;
    }

    public void setTopic_msg_info(TopicInviteMsgInfo topic_msg_info) {
        this.topic_msg_info = topic_msg_info;
    }

    public StudentMsgInfo getReminder_msg_info() {
        return reminder_msg_info;
    }

    public void setReminder_msg_info(StudentMsgInfo reminder_msg_info) {
        this.reminder_msg_info = reminder_msg_info;
    }

    public class StudentMsgInfo implements Serializable {
        /**
         "reminder_msg_info": {
         "reminder_type_explain": "",
         "reminder_msg_title": "",
         "data_id": "",
         "reminder_type": "2:提醒 3:公告",
         "reminder_msg_count": "99+",
         "reminder_msg_time": "2018-06-05 11:45",
         "msg_content": "老师发来一条留言"
         "reminder_msg_post_name": "职位名称"
         "reminder_sort_time": 1533875653000
         "reminder_msg_content": "留言内容"
         }
         */
        private String reminder_type_explain;
        private String reminder_msg_title;
        private String data_id;
        /**
         * Text, unlike the int reminder_type in TeacherMsg.TeacherMsgInfo, so a check must compare
         * strings, e.g. "3".equals(getReminder_type()) rather than an int comparison.
         */
        private String reminder_type;
        /**
         * Kept as a String so a capped value like "99+" fits; passing that value to
         * Integer.parseInt would throw NumberFormatException because of the suffix.
         */
        private String reminder_msg_count;
        /**
         * Stored as formatted text; this class never parses it into a time value.
         */
        private String reminder_msg_time;
        private String msg_content;
        private String reminder_msg_post_name;
        private String reminder_msg_content;
        /**
         * The only numeric field in this class; as a primitive long it reads 0 until set, and it
         * can be compared without any string parsing.
         */
        private long reminder_sort_time;

        public long getReminder_sort_time() {
            return reminder_sort_time;
        }

        public void setReminder_sort_time(long reminder_sort_time) {
            this.reminder_sort_time = reminder_sort_time;
        }

        public String getReminder_type() {
            return reminder_type;
        }

        public void setReminder_type(String reminder_type) {
            this.reminder_type = reminder_type;
        }

        public String getReminder_msg_count() {
            return reminder_msg_count;
        }

        public void setReminder_msg_count(String reminder_msg_count) {
            this.reminder_msg_count = reminder_msg_count;
        }

        public String getReminder_msg_time() {
            return reminder_msg_time;
        }

        public void setReminder_msg_time(String reminder_msg_time) {
            this.reminder_msg_time = reminder_msg_time;
        }

        public String getReminder_msg_title() {
            return reminder_msg_title;
        }

        public void setReminder_msg_title(String reminder_msg_title) {
            this.reminder_msg_title = reminder_msg_title;
        }

        public String getReminder_msg_content() {
            return reminder_msg_content;
        }

        public void setReminder_msg_content(String reminder_msg_content) {
            this.reminder_msg_content = reminder_msg_content;
        }

        public String getReminder_msg_post_name() {
            return reminder_msg_post_name;
        }

        public void setReminder_msg_post_name(String reminder_msg_post_name) {
            this.reminder_msg_post_name = reminder_msg_post_name;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getReminder_type_explain() {
            return reminder_type_explain;
        }

        public void setReminder_type_explain(String reminder_type_explain) {
            this.reminder_type_explain = reminder_type_explain;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }
    }
}
