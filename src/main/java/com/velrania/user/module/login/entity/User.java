/*
 * Serializable holder for a user's account data: tokens and expiry time, adviser id, role, school,
 * the hx uid and password, profile image, sex, nickname, auth and user type, plus a nested
 * UserCenterMain. Every field has a plain getter and setter with no checks, so any value, null
 * included, is stored as given.
 */
package com.velrania.user.module.login.entity;

import com.velrania.user.module.home.entity.UserCenterMain;

import java.io.Serializable;

/**
 * Java serialization of a User with userCenterMain set succeeds only if UserCenterMain is itself
 * serializable.
 */
public class User implements Serializable {
    private String device_tokens;
    private String sign_token;
    /**
     * Stays 0 until set; nothing here fixes its unit or compares it with the current time.
     */
    private long expire_time;
    private String refresh_token;
    /**
     * Starts as an empty string, so the getter returns "" rather than null until a setter call,
     * which may still store null.
     */
    private String adviser_id = "";
    /**
     * Starts at 1, whereas the other int fields start at 0 until set.
     */
    private int role_type = 1;
    private String school_name;
    private String user_hxuid;
    private String user_hxpwd;

    /**
     * Held by reference, so changes made through the getter's result are seen by this User.
     */
    private UserCenterMain userCenterMain;
    private String user_img_url;
    private int sex_type;

    private String uid;
    private String nickname;
    private int auth;
    private int user_type;

    public String getDevice_tokens() {
        return device_tokens;
    }

    public void setDevice_tokens(String device_tokens) {
        this.device_tokens = device_tokens;
    }

    public String getSign_token() {
        return sign_token;
    }

    public void setSign_token(String sign_token) {
        this.sign_token = sign_token;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAdviser_id() {
        return adviser_id;
    }

    public void setAdviser_id(String adviser_id) {
        this.adviser_id = adviser_id;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getUser_hxuid() {
        return user_hxuid;
    }

    public void setUser_hxuid(String user_hxuid) {
        this.user_hxuid = user_hxuid;
    }

    public String getUser_hxpwd() {
        return user_hxpwd;
    }

    public void setUser_hxpwd(String user_hxpwd) {
        this.user_hxpwd = user_hxpwd;
    }

    public UserCenterMain getUserCenterMain() {
        return userCenterMain;
    }

    public void setUserCenterMain(UserCenterMain userCenterMain) {
        this.userCenterMain = userCenterMain;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }

    public int getSex_type() {
        return sex_type;
    }

    public void setSex_type(int sex_type) {
        this.sex_type = sex_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
