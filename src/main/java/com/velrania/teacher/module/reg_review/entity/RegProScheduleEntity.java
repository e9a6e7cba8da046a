/*
 * Describes one schedule entry: a post with its start and end dates, enterprise, remark and
 * advisor list, plus a numeric id. ProScheduleAdapter renders each entry as a row and shows a
 * section only when its value is non-empty. RegReviewDetail2 carries a list of these entries.
 * Setters store what they are given, with no validation.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

/**
 * （老师端）报名审核-报名信息-实习进度（新增多选位）表
 *
 */
public class RegProScheduleEntity implements Serializable{

    /**
     * The id is a long that stays 0 when never set, unlike the String ids of the other review
     * entities.
     */
    private long id;
    private List<Advisor> advisors;
    private String startDate;
    private String endDate;
    private String enterprise;
    private String post;
    private String remark;

    public List<Advisor> getAdvisors() {
        return advisors;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public long getId() {
        return id;
    }

    public String getPost() {
        return post;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAdvisors(List<Advisor> advisors) {
        this.advisors = advisors;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
