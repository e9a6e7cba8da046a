/*
 * Serializable detail of one student's project: ids for student, module and project rule, the
 * project name, three Integer status values for report, evaluate and preReport, an
 * evaluateTimeDesc string, and a list of StudentProjectTimeDetailBean periods. That element type
 * is what ProjectDateAdapter binds, one period per row, when its lableType is empty.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @description 学生项目详细Bean
 */
public class StudentProjectDetailBean implements Serializable {
    private String studentId;
    private String module;
    private String moduleId;

    /**
     * A boxed Integer, as are evaluate and preReport, so an unset value is null rather than 0, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer report;
    private Integer evaluate;
    private Integer preReport;
    private String projectName;
    private String projectRuleId;
    /**
     * Null until setProjectDateList runs, and the getter returns this same list rather than a
     * copy.
     */
    private List<StudentProjectTimeDetailBean> projectDateList;

    // 尽快评价时间
    private String evaluateTimeDesc;

    /**
     * Leaves every field null, including the three Integer statuses.
     */
    public StudentProjectDetailBean() {
    }

    public Integer getEvaluate() {
        return evaluate;
    }

    public String getEvaluateTimeDesc() {
        return evaluateTimeDesc;
    }

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public Integer getPreReport() {
        return preReport;
    }

    public List<StudentProjectTimeDetailBean> getProjectDateList() {
        return projectDateList;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectRuleId() {
        return projectRuleId;
    }

    public Integer getReport() {
        return report;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public void setEvaluateTimeDesc(String evaluateTimeDesc) {
        this.evaluateTimeDesc = evaluateTimeDesc;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setPreReport(Integer preReport) {
        this.preReport = preReport;
    }

    public void setProjectDateList(List<StudentProjectTimeDetailBean> projectDateList) {
        this.projectDateList = projectDateList;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectRuleId(String projectRuleId) {
        this.projectRuleId = projectRuleId;
    }

    public void setReport(Integer report) {
        this.report = report;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
