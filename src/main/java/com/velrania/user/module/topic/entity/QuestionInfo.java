/*
 * Serializable bean holding one question's details: body, title, ids, the asker's name, school and
 * image URL, a share URL, a reply count, and the time both as a string and as a long. It has only
 * getters and setters, with no checks and no conversion between fields.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class QuestionInfo implements Serializable{
    private String question_body;
    /**
     * Plain int, so it reads 0 when never set rather than marking a missing value.
     */
    private int question_reply_count;
    /**
     * question_time and question_timestamp are stored independently; setting one leaves the other
     * unchanged, and the timestamp defaults to 0.
     */
    private String question_time;
    /**
     * Both question_id and question_uid are strings, null until set.
     */
    private String question_id;
    private String question_title;
    private String question_uni_name;
    private String question_uid;
    private String question_username;
    private String question_user_img_url;
    /**
     * The share URL is stored exactly as given; this class does not check or build it.
     */
    private String question_share_url;
    private long question_timestamp;

    public String getQuestion_user_img_url() {
        return question_user_img_url;
    }

    public void setQuestion_user_img_url(String question_user_img_url) {
        this.question_user_img_url = question_user_img_url;
    }

    public String getQuestion_share_url() {
        return question_share_url;
    }

    public void setQuestion_share_url(String question_share_url) {
        this.question_share_url = question_share_url;
    }

    public long getQuestion_timestamp() {
        return question_timestamp;
    }

    public void setQuestion_timestamp(long question_timestamp) {
        this.question_timestamp = question_timestamp;
    }

    public String getQuestion_uid() {
        return question_uid;
    }

    public void setQuestion_uid(String question_uid) {
        this.question_uid = question_uid;
    }

    public String getQuestion_username() {
        return question_username;
    }

    public void setQuestion_username(String question_username) {
        this.question_username = question_username;
    }

    public String getQuestion_uni_name() {
        return question_uni_name;
    }

    public void setQuestion_uni_name(String question_uni_name) {
        this.question_uni_name = question_uni_name;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getQuestion_body() {
        return question_body;
    }

    public void setQuestion_body(String question_body) {
        this.question_body = question_body;
    }

    public String getQuestion_time() {
        return question_time;
    }

    public void setQuestion_time(String question_time) {
        this.question_time = question_time;
    }

    public int getQuestion_reply_count() {
        return question_reply_count;
    }

    public void setQuestion_reply_count(int question_reply_count) {
        this.question_reply_count = question_reply_count;
    }
}
