/*
 * Serializable student record with a uid, name, school name, two image fields and integer auth and
 * followState values; every field is set and read through plain accessors with no checks.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

public class StudentInfoVO implements Serializable {


    /**
     * auth and followState read 0 when never set, so a 0 cannot be told apart from an absent
     * value.
     */
    private int auth;
    private int followState;
    /**
     * headPic and userImgUrl are separate fields; nothing here picks one over the other.
     */
    private String headPic;
    private String name;
    private String schoolName;
    private String uid;
    private String userImgUrl;

    public int getAuth() {
        return auth;
    }

    public int getFollowState() {
        return followState;
    }

    public String getHeadPic() {
        return headPic;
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

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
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
