/*
 * Wraps an unpaged list of teacher message summaries read into the inner TeacherMsgListInfo. Its
 * items carry the same keys as TeacherMsg.TeacherMsgInfo except reminder_sort_time, with count and
 * type held as ints.
 */
package com.velrania.user.module.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherMsgList implements Serializable {
    /**
     "detail_list": [
     {
     "reminder_type_explain": "提醒说明",
     "reminder_msg_count": 10,
     "reminder_msg_time": "2018-06-05 11:45",
     "msg_content": "老师发来一条留言",
     "reminder_type": 2               //2:提醒 3:公告
     },
     {
     "reminder_type_explain": "提醒说明",
     "reminder_msg_count": 99,
     "reminder_msg_time": "2018-06-05 11:45",
     "msg_content": "老师发来一条留言",
     "reminder_type": 3                //2:提醒 3:公告
     }
     ]
     */
    private ArrayList<TeacherMsgListInfo> detail_list;

    /**
     * Returns the stored list itself; it is null until set, so guard before looping.
     */
    public ArrayList<TeacherMsgListInfo> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(ArrayList<TeacherMsgListInfo> detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Non-static inner class that needs an enclosing TeacherMsgList to exist; it is a separate
     * type from TeacherMsg.TeacherMsgInfo, so one cannot be assigned to the other.
     */
    public class TeacherMsgListInfo implements Serializable {
        /**
         "reminder_type_explain": "提醒说明",
         "reminder_msg_count": 10,
         "reminder_msg_time": "2018-06-05 11:45",
         "msg_content": "老师发来一条留言",
         "reminder_type": 2               //2:提醒 3:公告
         */
        private String reminder_type_explain;
        /**
         * An int, so it holds exact numbers such as 10 or 99 from the sample, while a capped text
         * value like "99+" does not fit.
         */
        private int reminder_msg_count;
        private String reminder_msg_time;
        private String msg_content;
        /**
         * Defaults to 0 when unset, which matches neither 2 nor 3 from the sample.
         */
        private int reminder_type;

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
