/*
 * Row model for one student in the evaluation list, carrying display texts, several String
 * identifiers and a flag for whether an evaluation exists. EvaluationSearchActivity shows these
 * through EvaluationListAdapter and passes the clicked row to the next screen as a Serializable
 * extra under the key "DATA", so the class must stay Serializable.
 */
package com.velrania.teacher.module.practice_evaluation.entity;

import java.io.Serializable;

public class StudentEvalutionEntity implements Serializable {

    private String evaluateTimeDesc;
    private String headPic;
    private String moduleName;
    /**
     * All identifiers are Strings that start as null; nothing here checks that they are set or
     * that they agree with each other.
     */
    private String personId;
    private String planName;
    private String projectRuleId;
    private String sid;
    private String studentId;
    private String studentName;
    private String uid;
    /**
     * Defaults to false, so a row built without a call to setEvaluate reads as not evaluated.
     */
    private boolean evaluate   ; // 是否评价

    public String getEvaluateTimeDesc() {
        return evaluateTimeDesc;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProjectRuleId() {
        return projectRuleId;
    }

    public String getSid() {
        return sid;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The is-prefix is the JavaBean getter form for a boolean property named evaluate.
     */
    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public void setEvaluateTimeDesc(String evaluateTimeDesc) {
        this.evaluateTimeDesc = evaluateTimeDesc;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectRuleId(String projectRuleId) {
        this.projectRuleId = projectRuleId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
