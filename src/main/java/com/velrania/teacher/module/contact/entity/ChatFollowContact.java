/*
 * Describes one followed user of ChatContactList.followList and mirrors ChatFansContact, with
 * every field prefixed by follow: the id, Hxuid, name, school, image URL, an int auth value and an
 * int mutual state. The class only stores values and validates none of them, so strings default to
 * null and ints to 0. With no declared serialVersionUID, Java derives one from the class shape, so
 * any field change alters it.
 */
package com.velrania.teacher.module.contact.entity;

import java.io.Serializable;

public class ChatFollowContact implements Serializable{
    /**
     * This is the one field name both contact classes share; the user id here is followUserId,
     * where ChatFansContact uses userId.
     */
    private String followId;
    private int followMutualState;
    private int followUserAuth;
    private String followUserHxuid;
    private String followUserId;
    private String followUserImgUrl;
    private String followUserSchoolName;
    private String followUsername;

    public String getFollowId() {
        return followId;
    }

    public int getFollowMutualState() {
        return followMutualState;
    }

    public int getFollowUserAuth() {
        return followUserAuth;
    }

    public String getFollowUserHxuid() {
        return followUserHxuid;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public String getFollowUserImgUrl() {
        return followUserImgUrl;
    }

    public String getFollowUserSchoolName() {
        return followUserSchoolName;
    }

    public String getFollowUsername() {
        return followUsername;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowMutualState(int followMutualState) {
        this.followMutualState = followMutualState;
    }

    public void setFollowUserAuth(int followUserAuth) {
        this.followUserAuth = followUserAuth;
    }

    public void setFollowUserHxuid(String followUserHxuid) {
        this.followUserHxuid = followUserHxuid;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public void setFollowUserImgUrl(String followUserImgUrl) {
        this.followUserImgUrl = followUserImgUrl;
    }

    public void setFollowUserSchoolName(String followUserSchoolName) {
        this.followUserSchoolName = followUserSchoolName;
    }

    public void setFollowUsername(String followUsername) {
        this.followUsername = followUsername;
    }
}
