/*
 * Holds one page of a notice listing, with paging counters plus the notices read into the inner
 * StudentMsgGgListInfo. The counters arrive together with the list, so page and max_page can be
 * compared on one object, e.g. page 1 with max_page 10. Every field defaults to zero or null until
 * its setter runs.
 */
package com.velrania.user.module.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentMsgGgList implements Serializable {
    /**

     "total_count": 100,   //数据总条数
     "page": 1,         //当前页
     "max_page": 10,     //最大页
     "annoucement_list": [           //公告内容
     {
     "reminder_annoucement_title": "",       //公告标题
     "teacher_name": "老师",                   //老师姓名
     "msg_content": "2018-06-05 11:45"       //最后一条消息内容
     }
     ]
     */
    private int total_count;
    private int page;
    private int max_page;
    /**
     * Null, not empty, until setAnnoucement_list runs, so guard before iterating.
     */
    private ArrayList<StudentMsgGgListInfo> annoucement_list;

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

    public ArrayList<StudentMsgGgListInfo> getAnnoucement_list() {
        return annoucement_list;
    }

    public void setAnnoucement_list(ArrayList<StudentMsgGgListInfo> annoucement_list) {
        this.annoucement_list = annoucement_list;
    }

    /**
     * Non-static inner class, so it needs an enclosing StudentMsgGgList to be created. Its
     * reminder_create_time field is absent from the sample above, and all four fields are plain
     * text.
     */
    public class StudentMsgGgListInfo implements Serializable {
        /**
         "reminder_annoucement_title": "",       //公告标题
         "teacher_name": "老师",                   //老师姓名
         "msg_content": "2018-06-05 11:45"       //最后一条消息内容
         */
        private String reminder_annoucement_title;
        private String teacher_name;
        /**
         * The sample pairs this key with a time-like value rather than message text; the value is
         * stored exactly as given.
         */
        private String msg_content;
        private String reminder_create_time;

        public String getReminder_create_time() {
            return reminder_create_time;
        }

        public void setReminder_create_time(String reminder_create_time) {
            this.reminder_create_time = reminder_create_time;
        }

        public String getReminder_annoucement_title() {
            return reminder_annoucement_title;
        }

        public void setReminder_annoucement_title(String reminder_annoucement_title) {
            this.reminder_annoucement_title = reminder_annoucement_title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }
    }
}
