/*
 * Wraps a single unpaged list of student message summaries, each read into the inner
 * StudentMsgListInfo. Unlike the paged notice and reminder lists beside it, this class has no
 * total or page counters, so the whole list arrives in one object. Every item field is a String,
 * including the count.
 */
package com.velrania.user.module.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentMsgList implements Serializable {
    /**
     "details_list": [
     {
     "reminder_type_explain": "老公",
     "reminder_type": "老公",
     "teacher_name": "老师",
     "reminder_msg_count": "99+",
     "reminder_msg_time": "2018-06-05 11:45",
     "msg_content": "老师发来一条留言"
     },
     {
     "reminder_type_explain": "老公",
     "reminder_type": "老公",
     "teacher_name": "老师",
     "reminder_msg_count": "99",
     "reminder_msg_time": "2018-06-05 11:45",
     "msg_content": "老师发来一条留言"
     }
     */
    private ArrayList<StudentMsgListInfo> details_list;

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until set.
     */
    public ArrayList<StudentMsgListInfo> getDetails_list() {
        return details_list;
    }

    public void setDetails_list(ArrayList<StudentMsgListInfo> details_list) {
        this.details_list = details_list;
    }

    /**
     * Non-static inner class, so code outside this class creates it as outer.new
     * StudentMsgListInfo(), and serializing it also writes the enclosing list.
     */
    public class StudentMsgListInfo implements Serializable {
        /**
         "reminder_type_explain": "老公",
         "reminder_type": "老公",
         "teacher_name": "老师",
         "reminder_msg_count": "99",
         "reminder_msg_time": "2018-06-05 11:45",
         "msg_content": "老师发来一条留言"
         */
        private String reminder_type_explain;
        /**
         * Text here, whereas TeacherMsgListInfo reads reminder_type as an int, so the two cannot
         * be compared without parsing.
         */
        private String reminder_type;
        private String teacher_name;
        /**
         * Text, so a capped value such as "99+" can be held; TeacherMsgList stores the same key as
         * an int.
         */
        private String reminder_msg_count;
        private String reminder_msg_time;
        private String msg_content;

        public String getReminder_type() {
            return reminder_type;
        }

        public void setReminder_type(String reminder_type) {
            this.reminder_type = reminder_type;
        }

        public String getReminder_type_explain() {
            return reminder_type_explain;
        }

        public void setReminder_type_explain(String reminder_type_explain) {
            this.reminder_type_explain = reminder_type_explain;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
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

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }
    }
}
