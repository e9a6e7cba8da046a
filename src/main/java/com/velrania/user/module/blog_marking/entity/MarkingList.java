/*
 * One page of marking entries together with paging data: the current page, max_page, and a count
 * that is kept as a String. MarkingInfo is a non-static inner class, so each entry holds a
 * reference to its MarkingList. Serializing a single entry therefore serializes the whole page
 * along with it.
 */
package com.velrania.user.module.blog_marking.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MarkingList implements Serializable{

    private int page;
    private String count;
    private int max_page;
    /**
     * Stays null until it is set; the getter returns this same list, not a copy.
     */
    private ArrayList<MarkingInfo> blog_list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public ArrayList<MarkingInfo> getBlog_list() {
        return blog_list;
    }

    public void setBlog_list(ArrayList<MarkingInfo> blog_list) {
        this.blog_list = blog_list;
    }

    public class MarkingInfo implements Serializable{
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * BlogMarkingListAdapter picks the row icon from this value; only 0, 1 and 2 map to an
         * icon.
         */
        private int blog_type;
        private String title;
        /**
         * Kept as text and shown exactly as stored; nothing here parses it.
         */
        private String commit_time;
        private String adviser_id;

        public int getBlog_type() {
            return blog_type;
        }

        public void setBlog_type(int blog_type) {
            this.blog_type = blog_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public String getAdviser_id() {
            return adviser_id;
        }

        public void setAdviser_id(String adviser_id) {
            this.adviser_id = adviser_id;
        }
    }


}
