/*
 * Holds one blog entry to be marked: its id, type, title, plan name, student, class, specialty,
 * teacher id, dates, review status and avatar URL. It is a plain Serializable bean whose getters
 * and setters only read and write fields, with no parsing or checks.
 */
package com.velrania.teacher.module.blog_marking.entity;

import java.io.Serializable;

/**
 * Java serialization also requires every field to be serializable; all fields here are strings or
 * ints.
 */
public class MarkingInfoVO implements Serializable {

    /**
     * blogType and reviewStatus are plain ints that read 0 until set, and this class gives their
     * values no meaning.
     */
    private int blogType;//日志type
    /**
     * Times and dates are kept as the raw strings they were set with; nothing here parses, checks
     * or orders them.
     */
    private String commitTime;//提交时间
    private String endDate;//结束时间
    private String id;//日志id
    private String klass;//班级
    private String planName;//计划名称
    private int reviewStatus;//点评状态
    private String specialty;//专业
    private String startDate;//开始时间
    private String studentName;//学生姓名
    private String teacherId;
    private String title;//日志主题
    /**
     * Stored as a plain string with no URL check; it is null when never set.
     */
    private String userImgUrl;//头像


    public int getBlogType() {
        return blogType;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getKlass() {
        return klass;
    }

    public String getPlanName() {
        return planName;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setBlogType(int blogType) {
        this.blogType = blogType;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
