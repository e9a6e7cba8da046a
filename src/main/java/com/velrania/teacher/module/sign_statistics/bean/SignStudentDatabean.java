/*
 * Serializable profile of one trainee student. It reaches the detail screen as the "DATA_1" intent
 * extra, which reads it for the header, the labels and the history request.
 */
package com.velrania.teacher.module.sign_statistics.bean;

import java.io.Serializable;

public class SignStudentDatabean implements Serializable{
    /**
     * Passed unchanged to the header layout as its image URL.
     */
    private String avatar;//头像
    private String facultyName;//学院名称
    private String gradeName;//年级名称
    private String klassName;//班级名称
    private String moduleName;//模块名称
    private String planName;//计划名称
    private String projectTitle;//项目名
    private String schoolName;//学校名称
    /**
     * Shown in the detail screen's view bound as date.
     */
    private String sid;//学号
    /**
     * Shown in the detail screen's view bound as grade; gradeName is not read there.
     */
    private String specialtyName;//专业名称
    /**
     * The detail screen sends no history request while this is null or empty, so it has to be
     * filled before the bean is passed in.
     */
    private String traineeId;//实习生id
    /**
     * Set both as the header's name and as the nickname text.
     */
    private String username;//用户名称

    public String getAvatar() {
        return avatar;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getKlassName() {
        return klassName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSid() {
        return sid;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getTraineeId() {
        return traineeId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setKlassName(String klassName) {
        this.klassName = klassName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setTraineeId(String traineeId) {
        this.traineeId = traineeId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
