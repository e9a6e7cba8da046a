/*
 * Represents one review list entry with project, plan, student, status, commit date and a
 * selection flag. equals and hashCode both use only id, through EqualsBuilder and HashCodeBuilder.
 * Two instances with the same id therefore count as the same entry, whatever their other fields or
 * selection state.
 */
package com.velrania.teacher.module.reg_review.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 审核——待审核/已审核
 *
 */

public class RegReviewModel implements Serializable {

    private String projectId;
    private String id;

    private String module;

    private String planName; //项目名/企业名
    private String picUrl;

    private Id8NameVO student;

    private String projectName; //项目名/企业名

    private Id8NameVO status;

    private String commitDate;
    /**
     * isSelected is left out of equals and hashCode, so toggling it does not change how the entry
     * is matched in sets or lists.
     */
    private boolean isSelected;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RegReviewModel)) {
            return false;
        }
        RegReviewModel rhs = (RegReviewModel) o;
        // EqualsBuilder treats two null ids as equal, so entries without an id all compare equal
        // to one another. The instanceof check also lets subclasses match.
        return new EqualsBuilder()
                .append(this.id, rhs.id)
                .isEquals();
    }

    public String getCommitDate() {
        return commitDate;
    }

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public Id8NameVO getStatus() {
        return status;
    }

    public Id8NameVO getStudent() {
        return student;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, with 17 and 37 as the odd seed and multiplier
        // HashCodeBuilder expects. Changing id through setId after the entry is put in a HashSet
        // or used as a HashMap key changes its hash, so it can no longer be found there.
        return new HashCodeBuilder(17, 37)
                .append(this.id)
                .toHashCode();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCommitDate(String commitDate) {
        this.commitDate = commitDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Id8NameVO status) {
        this.status = status;
    }

    public void setStudent(Id8NameVO student) {
        this.student = student;
    }
}
