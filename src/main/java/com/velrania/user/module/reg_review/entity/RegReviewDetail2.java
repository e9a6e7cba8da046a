/*
 * A serializable bean for a review detail that holds an accept count, advisors, an
 * enterprise-proof flag, grouped post dates, date entries and a description, and whose setters
 * store values as given without checks.
 */
package com.velrania.user.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

public class RegReviewDetail2 implements Serializable {
    /**
     * Held as a String, so a caller that needs a number must parse it. It is null until set.
     */
    private String acceptNum;//申请实习人数
    /**
     * The same element type that TeacherAdapter renders as table rows.
     */
    private List<Advisor> advisor;//指导老师
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean needPracticeEnterprise;//是否需要实习单位证明
    /**
     * Each PostDateInfo carries its own DateModel list, separate from dateInfos below.
     */
    private List<PostDateInfo> postDateInfos;//时间信息
    private List<DateModel> dateInfos;//实习期间信息
    private String practiceDescript;//实习说明

    public String getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(String acceptNum) {
        this.acceptNum = acceptNum;
    }

    public List<Advisor> getAdvisor() {
        return advisor;
    }

    public void setAdvisor(List<Advisor> advisor) {
        this.advisor = advisor;
    }

    public boolean isNeedPracticeEnterprise() {
        return needPracticeEnterprise;
    }

    public void setNeedPracticeEnterprise(boolean needPracticeEnterprise) {
        this.needPracticeEnterprise = needPracticeEnterprise;
    }

    public List<DateModel> getDateInfos() {
        return dateInfos;
    }

    public void setDateInfos(List<DateModel> dateInfos) {
        this.dateInfos = dateInfos;
    }

    public List<PostDateInfo> getPostDateInfos() {
        return postDateInfos;
    }

    public void setPostDateInfos(List<PostDateInfo> postDateInfos) {
        this.postDateInfos = postDateInfos;
    }

    public String getPracticeDescript() {
        return practiceDescript;
    }

    public void setPracticeDescript(String practiceDescript) {
        this.practiceDescript = practiceDescript;
    }
}
