/*
 * Holds one contact's uid, username, school name, image URL, int auth value and int follow state
 * as plain properties. It has the same fields as BlackInfo plus followState, but it calls the
 * display name username where BlackInfo uses name, so a conversion between the two must map that
 * field by hand.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

/**
 * 联系人信息
 */
public class ContactInfo implements Serializable {
    private int auth;
    private int followState;
    private String schoolName;
    private String uid;
    private String userImgUrl;
    private String username;


    public int getAuth() {
        return auth;
    }

    public int getFollowState() {
        return followState;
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

    public String getUsername() {
        return username;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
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
