/*
 * Serializable bean for a question shown in a list: body, title, time, last reply, ids and the
 * asker's name, school and image URL. All fields are strings with plain getters and setters.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class QuestionListInfo implements Serializable {
    private String question_body;
    /**
     * Unlike QuestionInfo, this has no reply count, share URL or numeric timestamp, so time exists
     * only as a string.
     */
    private String question_time;
    /**
     * question_last_reply is a plain String, not a reply object; nothing here parses it.
     */
    private String question_last_reply;
    private String question_id;
    private String question_title;
    private String question_uni_name;
    /**
     * The uid and id are strings, null until their setters are called.
     */
    private String question_uid;
    private String question_username;
    private String question_user_img_url;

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

    public String getQuestion_user_img_url() {
        return question_user_img_url;
    }

    public void setQuestion_user_img_url(String question_user_img_url) {
        this.question_user_img_url = question_user_img_url;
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

    public String getQuestion_last_reply() {
        return question_last_reply;
    }

    public void setQuestion_last_reply(String question_last_reply) {
        this.question_last_reply = question_last_reply;
    }
}
