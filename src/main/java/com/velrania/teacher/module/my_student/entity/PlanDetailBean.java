/*
 * Serializable entry for one project within a plan, with module, project name and id and an
 * unSignLabel; MyStudentEntity keeps a list of these.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;

/**
 * @description 计划类信息
 */
public class PlanDetailBean implements Serializable {
    private String module;
    private String projectName;
    private String projectId;
    /**
     * A plain string stored with no checks; MyStudentBean has a field of the same name.
     */
    private String unSignLabel;

    public PlanDetailBean() {
    }

    public String getModule() {
        return module;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUnSignLabel() {
        return unSignLabel;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setUnSignLabel(String unSignLabel) {
        this.unSignLabel = unSignLabel;
    }
}
