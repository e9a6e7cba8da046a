/*
 * Serializable page of plan entries: an integer count alongside a list of PlanInfo records, each
 * carrying plan and project identifiers, status and time fields as strings, three word-count
 * minimums as ints and a list of Id8NameVO types. PlanInfo is a non-static inner class, so every
 * instance holds a reference to an enclosing PlanListVO, needs one to be created with the new
 * keyword, and Java serialization of a PlanInfo also writes that enclosing object.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanListVO implements Serializable {

    /**
     * Stored as given and not derived from plans, so it can differ from plans.size(); zero when
     * never set.
     */
    private int count;
    /**
     * The getter returns this same list object, so changes made through it show up here; null
     * until set.
     */
    private ArrayList<PlanInfo> plans;

    public int getCount() {
        return count;
    }

    public ArrayList<PlanInfo> getPlans() {
        return plans;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPlans(ArrayList<PlanInfo> plans) {
        this.plans = plans;
    }

    /*****************************************************************
     *                          内部类                                *
     ****************************************************************/

    public class PlanInfo implements Serializable {
        /**
         * Every time and date field in PlanInfo is kept as a raw string; nothing here parses or
         * checks its format.
         */
        private String createTime;
        /**
         * The three word-count minimums are ints, so an absent value reads as 0 rather than null.
         */
        private int dailyBlogLeastWordNum;
        private int monthlyBlogLeastWordNum;
        /**
         * Held as a string, not a boolean, so callers compare its text themselves.
         */
        private String needChoosePost;
        private String planId;
        private String planName;
        private String practiceStatus;
        private String projectCreateTime;
        private String projectEndDate;
        private String projectStartDate;
        /**
         * Entries reuse Id8NameVO, so each one may carry its own nested list.
         */
        private ArrayList<Id8NameVO> typeList;
        private int weekBlogLeastWordNum;

        public String getCreateTime() {
            return createTime;
        }

        public int getDailyBlogLeastWordNum() {
            return dailyBlogLeastWordNum;
        }

        public int getMonthlyBlogLeastWordNum() {
            return monthlyBlogLeastWordNum;
        }

        public String getNeedChoosePost() {
            return needChoosePost;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPracticeStatus() {
            return practiceStatus;
        }

        public String getProjectCreateTime() {
            return projectCreateTime;
        }

        public String getProjectEndDate() {
            return projectEndDate;
        }

        public String getProjectStartDate() {
            return projectStartDate;
        }

        public ArrayList<Id8NameVO> getTypeList() {
            return typeList;
        }

        public int getWeekBlogLeastWordNum() {
            return weekBlogLeastWordNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDailyBlogLeastWordNum(int dailyBlogLeastWordNum) {
            this.dailyBlogLeastWordNum = dailyBlogLeastWordNum;
        }

        public void setMonthlyBlogLeastWordNum(int monthlyBlogLeastWordNum) {
            this.monthlyBlogLeastWordNum = monthlyBlogLeastWordNum;
        }

        public void setNeedChoosePost(String needChoosePost) {
            this.needChoosePost = needChoosePost;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPracticeStatus(String practiceStatus) {
            this.practiceStatus = practiceStatus;
        }

        public void setProjectCreateTime(String projectCreateTime) {
            this.projectCreateTime = projectCreateTime;
        }

        public void setProjectEndDate(String projectEndDate) {
            this.projectEndDate = projectEndDate;
        }

        public void setProjectStartDate(String projectStartDate) {
            this.projectStartDate = projectStartDate;
        }

        public void setTypeList(ArrayList<Id8NameVO> typeList) {
            this.typeList = typeList;
        }

        public void setWeekBlogLeastWordNum(int weekBlogLeastWordNum) {
            this.weekBlogLeastWordNum = weekBlogLeastWordNum;
        }
    }
}
