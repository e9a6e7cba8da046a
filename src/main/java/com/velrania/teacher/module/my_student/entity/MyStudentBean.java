/*
 * Serializable holder of one student's identity and the plan, project and module the student is
 * viewed under, with a plain getter and setter per field and no logic. Being Serializable lets it
 * travel as an intent extra, as ProjectDateAdapter does under the key DATA after setting
 * projectDateId.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;

public class MyStudentBean implements Serializable{

    /**
     * Held as a String here, while MyStudentEntity stores studentId as an int.
     */
    private String studentId;
    private String studentName;
    private String studentSid;
    private String klassName;
    private String logoUrl;
    private String imUid;
    /**
     * Spelled lableType, the same as in StudentProjectTimeDetailBean.
     */
    private String lableType;
    private String planId;
    private String planName;
    private String projectName;
    private String projectId;
    /**
     * Also present on PlanDetailBean, together with module, projectName and projectId.
     */
    private String unSignLabel;
    private String module;
    private String moduleId;
    /**
     * The only field ProjectDateAdapter writes, set from the tapped row's id just before the bean
     * is put in an intent; it keeps that value afterward because the same instance is reused.
     */
    private String projectDateId;

    /**
     * Leaves every field null until the setters run.
     */
    public MyStudentBean() {
    }

    public String getImUid() {
        return imUid;
    }

    public String getKlassName() {
        return klassName;
    }

    public String getLableType() {
        return lableType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProjectDateId() {
        return projectDateId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSid() {
        return studentSid;
    }

    public String getUnSignLabel() {
        return unSignLabel;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public void setKlassName(String klassName) {
        this.klassName = klassName;
    }

    public void setLableType(String lableType) {
        this.lableType = lableType;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Called on a shared instance, so a later call overwrites the id seen by any code still
     * holding this bean.
     */
    public void setProjectDateId(String projectDateId) {
        this.projectDateId = projectDateId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentSid(String studentSid) {
        this.studentSid = studentSid;
    }

    public void setUnSignLabel(String unSignLabel) {
        this.unSignLabel = unSignLabel;
    }
}
