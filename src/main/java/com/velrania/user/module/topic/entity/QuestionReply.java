/*
 * Serializable bean for one reply to a question: who replied (uid, name, image URL, school, an int
 * auth), the body in short and full forms, comment and like counts, the current user's praise
 * flag, and the question's id, title and asker image URL. It has the same reply fields as Reply
 * except the numeric timestamp, and adds the question's image URL.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class QuestionReply implements Serializable {
    private String reply_uid;
    private String reply_username;
    /**
     * auth is kept as a raw int; this class does not interpret it.
     */
    private int auth;
    private String reply_user_img_url;
    private String reply_uni_name;
    /**
     * reply_body and reply_full_body are separate strings; setting one leaves the other untouched.
     */
    private String reply_body;
    private int reply_comment_count;
    /**
     * The counts are plain ints starting at 0; the setters accept any value, negatives included.
     */
    private int reply_like_count;
    /**
     * Stored as a raw int; the setter does not limit it to any range.
     */
    private int reply_user_praise;
    private String reply_full_body;
    /**
     * reply_id and question_id are strings that identify the reply and its question separately.
     */
    private String reply_id;
    private String question_title;
    private String question_id;
    private String reply_time;
    /**
     * Image URL of the question's asker, carried alongside the reply fields.
     */
    private String question_user_img_url;

    public String getQuestion_user_img_url() {
        return question_user_img_url;
    }

    public void setQuestion_user_img_url(String question_user_img_url) {
        this.question_user_img_url = question_user_img_url;
    }

    public String getReply_full_body() {
        return reply_full_body;
    }

    public void setReply_full_body(String reply_full_body) {
        this.reply_full_body = reply_full_body;
    }

    public int getReply_user_praise() {
        return reply_user_praise;
    }

    public void setReply_user_praise(int reply_user_praise) {
        this.reply_user_praise = reply_user_praise;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getReply_uid() {
        return reply_uid;
    }

    public void setReply_uid(String reply_uid) {
        this.reply_uid = reply_uid;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getReply_user_img_url() {
        return reply_user_img_url;
    }

    public void setReply_user_img_url(String reply_user_img_url) {
        this.reply_user_img_url = reply_user_img_url;
    }

    public String getReply_uni_name() {
        return reply_uni_name;
    }

    public void setReply_uni_name(String reply_uni_name) {
        this.reply_uni_name = reply_uni_name;
    }

    public String getReply_body() {
        return reply_body;
    }

    public void setReply_body(String reply_body) {
        this.reply_body = reply_body;
    }

    public int getReply_comment_count() {
        return reply_comment_count;
    }

    public void setReply_comment_count(int reply_comment_count) {
        this.reply_comment_count = reply_comment_count;
    }

    public int getReply_like_count() {
        return reply_like_count;
    }

    public void setReply_like_count(int reply_like_count) {
        this.reply_like_count = reply_like_count;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

}
