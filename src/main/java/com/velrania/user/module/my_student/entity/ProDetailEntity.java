/*
 * Serializable holder for three status strings and a blog list. MyStudentProDetailActivity writes
 * each status straight into a TextView and appends the list to its adapter's data.
 */
package com.velrania.user.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class ProDetailEntity implements Serializable {
    private String preReportStatus;
    private String evaluateStatus;
    private String reportStatus;
    /**
     * May be null, and the detail activity checks for that before appending. The setter stores the
     * given reference as is, so later changes to the caller's list show through here.
     */
    private List<ProBlogEntity> blogList;

    public String getPreReportStatus() {
        return preReportStatus;
    }

    public void setPreReportStatus(String preReportStatus) {
        this.preReportStatus = preReportStatus;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public List<ProBlogEntity> getBlogList() {
        return blogList;
    }

    public void setBlogList(List<ProBlogEntity> blogList) {
        this.blogList = blogList;
    }
}
