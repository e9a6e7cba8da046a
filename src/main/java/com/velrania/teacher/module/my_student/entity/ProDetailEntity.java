/*
 * Serializable project summary holding three status strings, for evaluation, report and
 * pre-report, and a list of ProBlogDetailEntity log summaries.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @description 学生项目日志/我的学生 我的内容
 */
public class ProDetailEntity implements Serializable {

    /**
     * Statuses are kept as raw strings with no parsing, unlike the Integer report, evaluate and
     * preReport fields of StudentProjectDetailBean.
     */
    private String evaluateStatus;
    //考评报告
    private String reportStatus;
    //预评报告
    private String preReportStatus;
    /**
     * Null until setBlogList runs; the getter returns this same list.
     */
    private List<ProBlogDetailEntity> blogList;


    public ProDetailEntity() {
    }

    public List<ProBlogDetailEntity> getBlogList() {
        return blogList;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public String getPreReportStatus() {
        return preReportStatus;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setBlogList(List<ProBlogDetailEntity> blogList) {
        this.blogList = blogList;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setPreReportStatus(String preReportStatus) {
        this.preReportStatus = preReportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }
}
