/*
 * Carries one reply with its text, author details, counts and timing, plus its question's id,
 * title and author image held as plain Strings rather than a DbQuestion reference. All fields are
 * set and read through direct accessors with no validation. Unset Strings read null and unset
 * numbers read 0.
 */
package com.velrania.teacher.db.bean;

import java.io.Serializable;

public class DbReply implements Serializable {
    /**
     * auth is an int with no range enforced and no meaning assigned by this class.
     */
    private int auth;
    /**
     * question_id, question_title and question_user_img_url are independent copies; nothing here
     * checks that they match an existing question.
     */
    private String question_id;
    private String question_title;
    private String question_user_img_url;
    /**
     * reply_body and reply_full_body are two separate Strings; neither is derived from the other,
     * so setting one leaves the other unchanged.
     */
    private String reply_body;
    /**
     * Comment and like counts are stored as given; they are not computed from any list and accept
     * negative values.
     */
    private int reply_comment_count;
    private String reply_full_body;
    private String reply_id;
    private int reply_like_count;
    /**
     * reply_time (String) and reply_timestamp (long) are independent; updating one does not touch
     * the other, and the class applies no unit or format.
     */
    private String reply_time;
    private long reply_timestamp;
    private String reply_uid;
    private String reply_uni_name;
    private String reply_user_img_url;
    /**
     * Like every field here, reply_user_praise has no database mapping; it defaults to 0 and
     * carries whatever int the caller sets.
     */
    private int reply_user_praise;
    private String reply_username;

    public int getAuth() {
        return this.auth;
    }

    public String getQuestion_id() {
        return this.question_id;
    }

    public String getQuestion_title() {
        return this.question_title;
    }

    public String getQuestion_user_img_url() {
        return this.question_user_img_url;
    }

    public String getReply_body() {
        return this.reply_body;
    }

    public int getReply_comment_count() {
        return this.reply_comment_count;
    }

    public String getReply_full_body() {
        return this.reply_full_body;
    }

    public String getReply_id() {
        return this.reply_id;
    }

    public int getReply_like_count() {
        return this.reply_like_count;
    }

    public String getReply_time() {
        return this.reply_time;
    }

    public long getReply_timestamp() {
        return this.reply_timestamp;
    }

    public String getReply_uid() {
        return this.reply_uid;
    }

    public String getReply_uni_name() {
        return this.reply_uni_name;
    }

    public String getReply_user_img_url() {
        return this.reply_user_img_url;
    }

    public int getReply_user_praise() {
        return this.reply_user_praise;
    }

    public String getReply_username() {
        return this.reply_username;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public void setQuestion_user_img_url(String question_user_img_url) {
        this.question_user_img_url = question_user_img_url;
    }

    public void setReply_body(String reply_body) {
        this.reply_body = reply_body;
    }

    public void setReply_comment_count(int reply_comment_count) {
        this.reply_comment_count = reply_comment_count;
    }

    public void setReply_full_body(String reply_full_body) {
        this.reply_full_body = reply_full_body;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_like_count(int reply_like_count) {
        this.reply_like_count = reply_like_count;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setReply_timestamp(long reply_timestamp) {
        this.reply_timestamp = reply_timestamp;
    }

    public void setReply_uid(String reply_uid) {
        this.reply_uid = reply_uid;
    }

    public void setReply_uni_name(String reply_uni_name) {
        this.reply_uni_name = reply_uni_name;
    }

    public void setReply_user_img_url(String reply_user_img_url) {
        this.reply_user_img_url = reply_user_img_url;
    }

    public void setReply_user_praise(int reply_user_praise) {
        this.reply_user_praise = reply_user_praise;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }
}
