/*
 * Describes one fan entry of ChatContactList.fansList: the fan's name, school, image URL and
 * Hxuid, an int auth value and an int mutual state, plus followId and userId. The properties have
 * no checks, so strings stay null and ints stay 0 until set. With no declared serialVersionUID,
 * Java derives one from the class shape, so adding or removing a field changes it.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

public class ChatFansContact implements Serializable{
    private int fansMutualState;
    private int fansUserAuth;
    private String fansUserHxuid;
    private String fansUserImgUrl;
    private String fansUserSchoolName;
    private String fansUsername;
    /**
     * followId and userId lack the fans prefix; ChatFollowContact also has followId but calls its
     * user id followUserId, so mapping code cannot pair the two classes name for name.
     */
    private String followId;
    private String userId;

    public int getFansMutualState() {
        return fansMutualState;
    }

    public int getFansUserAuth() {
        return fansUserAuth;
    }

    public String getFansUserHxuid() {
        return fansUserHxuid;
    }

    public String getFansUserImgUrl() {
        return fansUserImgUrl;
    }

    public String getFansUserSchoolName() {
        return fansUserSchoolName;
    }

    public String getFansUsername() {
        return fansUsername;
    }

    public String getFollowId() {
        return followId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFansMutualState(int fansMutualState) {
        this.fansMutualState = fansMutualState;
    }

    public void setFansUserAuth(int fansUserAuth) {
        this.fansUserAuth = fansUserAuth;
    }

    public void setFansUserHxuid(String fansUserHxuid) {
        this.fansUserHxuid = fansUserHxuid;
    }

    public void setFansUserImgUrl(String fansUserImgUrl) {
        this.fansUserImgUrl = fansUserImgUrl;
    }

    public void setFansUserSchoolName(String fansUserSchoolName) {
        this.fansUserSchoolName = fansUserSchoolName;
    }

    public void setFansUsername(String fansUsername) {
        this.fansUsername = fansUsername;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
