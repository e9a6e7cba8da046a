/*
 * A Serializable holder for a small user card (uid, username, school name and image URL), looked
 * up by the id this type is keyed on. Each field has a plain getter and setter.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class UserInfoByHx implements Serializable {

    private String schoolName;
    /**
     * uid is an opaque string; no format or emptiness is checked, and it reads null until set.
     */
    private String uid;
    private String userImgUrl;
    private String username;

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserImgUrl() {
        return this.userImgUrl;
    }

    public String getUsername() {
        return this.username;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
