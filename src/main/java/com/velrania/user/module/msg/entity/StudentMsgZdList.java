/*
 * Holds one page of a student reminder listing: total_count, page and max_page counters plus
 * reminder items read into the inner StudentMsgZdListInfo. Its shape matches StudentMsgGgList
 * except for the list key and the item fields, which add reminder_content and reminder_status.
 * Every item field is plain text, so the read status comes back as a word, not a flag.
 */
package com.velrania.user.module.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentMsgZdList implements Serializable {
    /**

     "total_count":100,    //数据总条数
     "page":1,
     "max_page":10,
     "reminder_list":[
     {
     "reminder_content": "",      //提醒内容
     "teacher_name": "老师",      //老师姓名
     "reminder_status": "未阅读",    //阅读状态
     "msg_content": "2018-06-04 12:24", //最后一条消息内容
     "reminder_create_time": "2018-06-05 22:22" //发送时间
     }
     ]
     */
    private int total_count;
    /**
     * All three counters default to 0 until set, so an unfilled object reads as page 0 of max_page
     * 0 with a total of 0.
     */
    private int page;
    private int max_page;
    private ArrayList<StudentMsgZdListInfo> reminder_list;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    /**
     * Returns the held list itself; it is null until setReminder_list runs.
     */
    public ArrayList<StudentMsgZdListInfo> getReminder_list() {
        return reminder_list;
    }

    public void setReminder_list(ArrayList<StudentMsgZdListInfo> reminder_list) {
        this.reminder_list = reminder_list;
    }

    /**
     * Non-static inner class tied to an enclosing StudentMsgZdList; all five of its fields are
     * Strings.
     */
    public class StudentMsgZdListInfo implements Serializable {
        /**
         "reminder_content": "",      //提醒内容
         "teacher_name": "老师",      //老师姓名
         "reminder_status": "未阅读",    //阅读状态
         "msg_content": "2018-06-04 12:24", //最后一条消息内容
         "reminder_create_time": "2018-06-05 22:22" //发送时间
         */
        private String reminder_content;
        private String teacher_name;
        /**
         * Text compared as given, so a check against the sample's status word must match that
         * exact string.
         */
        private String reminder_status;
        private String msg_content;
        private String reminder_create_time;

        public String getReminder_create_time() {
            return reminder_create_time;
        }

        public void setReminder_create_time(String reminder_create_time) {
            this.reminder_create_time = reminder_create_time;
        }

        public String getReminder_content() {
            return reminder_content;
        }

        public void setReminder_content(String reminder_content) {
            this.reminder_content = reminder_content;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getReminder_status() {
            return reminder_status;
        }

        public void setReminder_status(String reminder_status) {
            this.reminder_status = reminder_status;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }
    }
}
