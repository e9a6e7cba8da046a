/*
 * Holds the second part of the practice information in a review detail: the accepted student
 * count, schedule entries, purpose, mode, requirements and content. Values are stored as received
 * with no checks. The schedule list holds RegProScheduleEntity items, the same type
 * ProScheduleAdapter renders as rows.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 审核详情：实习信息2
 *
 */

public class RegReviewDetail2 implements Serializable {

    /**
     * The count is a String, so it is not parsed or checked as a number here.
     */
    private String acceptNum;//接收学生人数
    /**
     * Each element is a full RegProScheduleEntity, carrying post, remark and advisors as well as
     * start and end dates.
     */
    private List<RegProScheduleEntity> dateInfos;//实习日期
    private String practicePurpose;//实习目的
    private String practiceMode;//实习方式
    private String practiceRequirement;//实习要求
    private String otherRequirement;//其它要求
    private String practiceContent;

    public String getAcceptNum() {
        return acceptNum;
    }

    public List<RegProScheduleEntity> getDateInfos() {
        return dateInfos;
    }

    public String getOtherRequirement() {
        return otherRequirement;
    }

    public String getPracticeContent() {
        return practiceContent;
    }

    public String getPracticeMode() {
        return practiceMode;
    }

    public String getPracticePurpose() {
        return practicePurpose;
    }

    public String getPracticeRequirement() {
        return practiceRequirement;
    }

    public void setAcceptNum(String acceptNum) {
        this.acceptNum = acceptNum;
    }

    public void setDateInfos(List<RegProScheduleEntity> dateInfos) {
        this.dateInfos = dateInfos;
    }

    public void setOtherRequirement(String otherRequirement) {
        this.otherRequirement = otherRequirement;
    }

    public void setPracticeContent(String practiceContent) {
        this.practiceContent = practiceContent;
    }

    public void setPracticeMode(String practiceMode) {
        this.practiceMode = practiceMode;
    }

    public void setPracticePurpose(String practicePurpose) {
        this.practicePurpose = practicePurpose;
    }

    public void setPracticeRequirement(String practiceRequirement) {
        this.practiceRequirement = practiceRequirement;
    }
}
