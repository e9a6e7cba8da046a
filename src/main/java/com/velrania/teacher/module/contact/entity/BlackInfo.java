/*
 * Holds one blocked user's row for the blacklist screen: an int auth value, a display name, a
 * school name, a uid and an image URL, each read and written through plain getters and setters.
 * ChatBlackActivity appends these to its list from each page it loads and opens a person page from
 * getUid.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

public class BlackInfo implements Serializable {
    private int auth;
    private String name;
    private String schoolName;
    private String uid;
    private String userImgUrl;

    public int getAuth() {
        return auth;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setName(String name) {
        this.name = name;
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
}
