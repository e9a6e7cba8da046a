/*
 * A Serializable profile record for one user, grouped as region (province, city), school hierarchy
 * (school, faculty, specialty, grade, class), personal details and several ids, each with a plain
 * getter and setter. Most String fields start as "" rather than null, so a freshly built object
 * returns empty strings from their getters. The id fields and their matching name fields (for
 * example provinceId and provinceName) are stored separately, and nothing keeps each pair
 * consistent. UserCenterMain holds an instance of this class as its detailInfo.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class UserCenterInfo implements Serializable {
    /**
     * authId has no initializer, unlike most String fields below, so getAuthId returns null until
     * setAuthId is called.
     */
    private String authId;
    /**
     * state is an int code that defaults to 0; its values are not interpreted anywhere in this
     * class.
     */
    private int state;
    /**
     * The "" initializers from here on mean getters return an empty string, not null, for any
     * field never set, so callers reading an unfilled profile can call string methods safely.
     * Setting a field to null replaces that default.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String userImgUrl = "";
    private String sexType = "";
    private String birthday = "";
    private String schoolId = "";
    private String facultyId = "";
    private String specialtyId = "";
    private String gradeId = "";
    private String classId = "";
    private String nickname = "";
    private String studentNumber = "";
    private String facultyName = "";
    private String specialtyName = "";
    private String gradeName = "";
    private String className = "";
    private String schoolName = "";
    /**
     * userHxuid is stored and returned as an opaque string; no format is checked.
     */
    private String userHxuid = "";
    private String trueName = "";
    private String adviserId = "";
    /**
     * The lowercase i in staffid carries into the accessor names getStaffid and setStaffid, which
     * differ in style from the other accessors.
     */
    private String staffid = "";

    public String getAdviserId() {
        return this.adviserId;
    }

    public String getAuthId() {
        return this.authId;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getClassName() {
        return this.className;
    }

    public String getFacultyId() {
        return this.facultyId;
    }

    public String getFacultyName() {
        return this.facultyName;
    }

    public String getGradeId() {
        return this.gradeId;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getSexType() {
        return this.sexType;
    }

    public String getSpecialtyId() {
        return this.specialtyId;
    }

    public String getSpecialtyName() {
        return this.specialtyName;
    }

    public String getStaffid() {
        return this.staffid;
    }

    public int getState() {
        return this.state;
    }

    public String getStudentNumber() {
        return this.studentNumber;
    }

    public String getTrueName() {
        return this.trueName;
    }

    public String getUserHxuid() {
        return this.userHxuid;
    }

    public String getUserImgUrl() {
        return this.userImgUrl;
    }

    /**
     * No setter here validates its input or replaces null with "", so a null passed in overrides
     * the empty-string default for that field.
     */
    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserHxuid(String userHxuid) {
        this.userHxuid = userHxuid;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
