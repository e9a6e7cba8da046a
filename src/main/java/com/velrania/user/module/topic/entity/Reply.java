/*
 * Serializable bean for one reply as shown by UserAnserListAdapter: the replier's identity and
 * school, body and full body, counts, the current user's praise flag, the parent question's id and
 * title, and the reply time both as a string and as a long. The adapter reads most fields to fill
 * a row. After a successful praise response it changes reply_user_praise and reply_like_count in
 * place.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class Reply implements Serializable{
    /**
     * The adapter sets reply_uid on the avatar, compares it with the session user and passes it as
     * "ID" to the other user's profile.
     */
    private String reply_uid;
    private String reply_username;
    private int auth;
    private String reply_user_img_url;
    /**
     * reply_timestamp and reply_time are stored separately; the adapter shows only the string
     * reply_time.
     */
    private long reply_timestamp;
    private String reply_uni_name;
    private String reply_body;
    private int reply_comment_count;
    /**
     * The adapter changes this by exactly one for each successful praise or unpraise response, for
     * example 5 to 6, and shows it as "(6)".
     */
    private int reply_like_count;
    /**
     * The adapter treats exactly 1 as praised, showing the on icon and sending 0 on the next tap.
     * Any other value counts as not praised, and the next tap sends 1.
     */
    private int reply_user_praise;
    private String reply_full_body;
    /**
     * The adapter sends reply_id with praise requests, and passes question_id as the "ID" extra
     * when a row opens the question screen.
     */
    private String reply_id;
    private String question_title;
    private String question_id;

    private String reply_time;

    public long getReply_timestamp() {
        return reply_timestamp;
    }

    public void setReply_timestamp(long reply_timestamp) {
        this.reply_timestamp = reply_timestamp;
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

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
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

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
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
