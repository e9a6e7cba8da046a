/*
 * Serializable holder for one fan contact, made of plain fields with matching getters and setters
 * that do no checks or conversion. The trainee adapter's follow helper sends user_id as the target
 * of the follow request, and on a success status it writes the requested state into
 * fans_mutual_state.
 */
package com.velrania.user.module.contact.entity;

import java.io.Serializable;

public class ChatFansContact implements Serializable {

    /**
     * An int flag, unlike the string fields around it; it defaults to 0 when never set.
     */
    private int fans_user_auth;
    private String follow_id;
    /**
     * The id that the follow request is sent for.
     */
    private String user_id;
    private String fans_username;
    private String fans_user_img_url;
    private String fans_user_school_name;
    private String fans_user_hxuid;
    /**
     * Holds whatever state value the caller stores; the follow helper writes the requested state
     * here after a success status.
     */
    private int fans_mutual_state;

    public int getFans_user_auth() {
        return fans_user_auth;
    }

    public void setFans_user_auth(int fans_user_auth) {
        this.fans_user_auth = fans_user_auth;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFans_username() {
        return fans_username;
    }

    public void setFans_username(String fans_username) {
        this.fans_username = fans_username;
    }

    public String getFans_user_img_url() {
        return fans_user_img_url;
    }

    public void setFans_user_img_url(String fans_user_img_url) {
        this.fans_user_img_url = fans_user_img_url;
    }

    public String getFans_user_school_name() {
        return fans_user_school_name;
    }

    public void setFans_user_school_name(String fans_user_school_name) {
        this.fans_user_school_name = fans_user_school_name;
    }

    public String getFans_user_hxuid() {
        return fans_user_hxuid;
    }

    public void setFans_user_hxuid(String fans_user_hxuid) {
        this.fans_user_hxuid = fans_user_hxuid;
    }

    public int getFans_mutual_state() {
        return fans_mutual_state;
    }

    public void setFans_mutual_state(int fans_mutual_state) {
        this.fans_mutual_state = fans_mutual_state;
    }
}
