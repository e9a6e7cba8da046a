/*
 * Serializable container holding a count and a list of PlanInfo entries. Nothing ties the count to
 * the list size; each is set on its own. PlanInfo stores the plan's times and dates as raw strings
 * and parses none of them. It also stores the minimum word counts for daily, weekly and monthly
 * entries. PlanInfo is a non-static inner class, so each instance holds a reference to a PlanList.
 * Code that builds one directly needs an outer instance, as in list.new PlanInfo(), and
 * serializing a PlanInfo also writes that PlanList.
 */
package com.velrania.user.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanList implements Serializable{

    /**
     * Stored separately from plans, so it may differ from plans.size(), for example when it holds
     * a total across pages.
     */
    private int count;

    /**
     * Null until set; callers should check before iterating.
     */
    private ArrayList<PlanInfo> plans;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<PlanInfo> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<PlanInfo> plans) {
        this.plans = plans;
    }

    /**
     * Not static, so it cannot be created without an enclosing PlanList.
     */
    public class PlanInfo implements Serializable {
        private String create_time;

        private String plan_id;

        private String plan_name;

        private String practice_status;

        /**
         * Kept as a String, so callers compare text, not a boolean.
         */
        private String need_choose_post;//是否需要选岗

        private String project_create_time;

        private String project_end_date;

        private String project_start_date;

        /**
         * These counts are 0 when no value was set, which puts no lower limit on word count.
         */
        private int daily_blog_least_word_num;//日记要求多少个字以上

        private int week_blog_least_word_num;//周记要求多少个字以上

        private int monthly_blog_least_word_num;//月记要求多少个字以上

        /**
         * Null unless set.
         */
        private ArrayList<Id8Name> type_list;

        public ArrayList<Id8Name> getType_list() {
            return type_list;
        }

        public void setType_list(ArrayList<Id8Name> type_list) {
            this.type_list = type_list;
        }

        public String getProject_start_date() {
            return project_start_date;
        }

        public void setProject_start_date(String project_start_date) {
            this.project_start_date = project_start_date;
        }

        public String getProject_end_date() {
            return project_end_date;
        }

        public void setProject_end_date(String project_end_date) {
            this.project_end_date = project_end_date;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public String getNeed_choose_post() {
            return need_choose_post;
        }

        public void setNeed_choose_post(String need_choose_post) {
            this.need_choose_post = need_choose_post;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPractice_status() {
            return practice_status;
        }

        public void setPractice_status(String practice_status) {
            this.practice_status = practice_status;
        }

        public String getProject_create_time() {
            return project_create_time;
        }

        public void setProject_create_time(String project_create_time) {
            this.project_create_time = project_create_time;
        }

        public int getDaily_blog_least_word_num() {
            return daily_blog_least_word_num;
        }

        public void setDaily_blog_least_word_num(int daily_blog_least_word_num) {
            this.daily_blog_least_word_num = daily_blog_least_word_num;
        }

        public int getWeek_blog_least_word_num() {
            return week_blog_least_word_num;
        }

        public void setWeek_blog_least_word_num(int week_blog_least_word_num) {
            this.week_blog_least_word_num = week_blog_least_word_num;
        }

        public int getMonthly_blog_least_word_num() {
            return monthly_blog_least_word_num;
        }

        public void setMonthly_blog_least_word_num(int monthly_blog_least_word_num) {
            this.monthly_blog_least_word_num = monthly_blog_least_word_num;
        }
    }

}
