package com.velrania.user.module.contact.entity;

import java.io.Serializable;

/**
 * Serializable holder for one followed contact, with the same field layout as ChatFansContact but
 * with a follow_ prefix on each field. Its user id field is follow_user_id instead of a bare
 * user_id. The accessors are plain getters and setters that do no checks, so both int fields read
 * 0 until set, and the string fields read null until set.
 */
public class ChatFollowContact implements Serializable {

    /**
     * An int flag, like fans_user_auth in the fan contact; it reads 0 until set.
     */
    private int follow_user_auth;
    private String follow_id;
    /**
     * The contact's user id, kept under a prefixed name here, where the fan contact keeps its id
     * as user_id.
     */
    private String follow_user_id;
    private String follow_username;
    private String follow_user_img_url;
    private String follow_user_school_name;
    private String follow_user_hxuid;
    /**
     * Holds the state value as given, with no range check.
     */
    private int follow_mutual_state;

    public int getFollow_user_auth() {
        return follow_user_auth;
    }

    public void setFollow_user_auth(int follow_user_auth) {
        this.follow_user_auth = follow_user_auth;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getFollow_user_id() {
        return follow_user_id;
    }

    public void setFollow_user_id(String follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public String getFollow_username() {
        return follow_username;
    }

    public void setFollow_username(String follow_username) {
        this.follow_username = follow_username;
    }

    public String getFollow_user_img_url() {
        return follow_user_img_url;
    }

    public void setFollow_user_img_url(String follow_user_img_url) {
        this.follow_user_img_url = follow_user_img_url;
    }

    public String getFollow_user_school_name() {
        return follow_user_school_name;
    }

    public void setFollow_user_school_name(String follow_user_school_name) {
        this.follow_user_school_name = follow_user_school_name;
    }

    public String getFollow_user_hxuid() {
        return follow_user_hxuid;
    }

    public void setFollow_user_hxuid(String follow_user_hxuid) {
        this.follow_user_hxuid = follow_user_hxuid;
    }

    public int getFollow_mutual_state() {
        return follow_mutual_state;
    }

    public void setFollow_mutual_state(int follow_mutual_state) {
        this.follow_mutual_state = follow_mutual_state;
    }
}
