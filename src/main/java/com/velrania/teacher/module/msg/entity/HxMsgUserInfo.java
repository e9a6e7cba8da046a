package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;

public class HxMsgUserInfo implements Serializable {

    private String uid;
    private String schoolName;
    private String userImgUrl;
    private String username;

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
