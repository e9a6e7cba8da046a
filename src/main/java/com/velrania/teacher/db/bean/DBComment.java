/*
 * Holds one comment as a mutable, serializable value object: callers fill it through setters and
 * read it back through matching getters, with no validation, derivation or shared state between
 * members. Every String field starts as null and is_reply starts at 0 until set. Because no
 * serialVersionUID is declared, the runtime computes one from the class structure, so adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.velrania.teacher.db.bean;

import java.io.Serializable;

public class DBComment implements Serializable {
    private String anonym;
    private String blogs_id;
    private String comment_body;
    private String comment_id;
    private String comment_time;
    private String comment_uid;
    private String comment_uni_name;
    private String comment_user_img_url;
    private String comment_username;
    /**
     * The only primitive field, so an unset reply flag reads as 0 rather than null; the class
     * attaches no meaning to particular values.
     */
    private int is_reply;
    /**
     * parent_id, replay_id and replay_to_uid are plain strings; nothing here checks that they
     * refer to existing comments or users, or that they agree with is_reply.
     */
    private String parent_id;
    private String replay_id;
    private String replay_to_uid;
    private String replay_to_username;

    public String getAnonym() {
        return this.anonym;
    }

    public String getBlogs_id() {
        return this.blogs_id;
    }

    public String getComment_body() {
        return this.comment_body;
    }

    public String getComment_id() {
        return this.comment_id;
    }

    public String getComment_time() {
        return this.comment_time;
    }

    public String getComment_uid() {
        return this.comment_uid;
    }

    public String getComment_uni_name() {
        return this.comment_uni_name;
    }

    public String getComment_user_img_url() {
        return this.comment_user_img_url;
    }

    public String getComment_username() {
        return this.comment_username;
    }

    public int getIs_reply() {
        return this.is_reply;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public String getReplay_id() {
        return this.replay_id;
    }

    public String getReplay_to_uid() {
        return this.replay_to_uid;
    }

    public String getReplay_to_username() {
        return this.replay_to_username;
    }

    public void setAnonym(String anonym) {
        this.anonym = anonym;
    }

    public void setBlogs_id(String blogs_id) {
        this.blogs_id = blogs_id;
    }

    /**
     * Stores the reference as given; a null or empty body is accepted.
     */
    public void setComment_body(String comment_body) {
        this.comment_body = comment_body;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setComment_uid(String comment_uid) {
        this.comment_uid = comment_uid;
    }

    public void setComment_uni_name(String comment_uni_name) {
        this.comment_uni_name = comment_uni_name;
    }

    public void setComment_user_img_url(String comment_user_img_url) {
        this.comment_user_img_url = comment_user_img_url;
    }

    public void setComment_username(String comment_username) {
        this.comment_username = comment_username;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setReplay_id(String replay_id) {
        this.replay_id = replay_id;
    }

    public void setReplay_to_uid(String replay_to_uid) {
        this.replay_to_uid = replay_to_uid;
    }

    public void setReplay_to_username(String replay_to_username) {
        this.replay_to_username = replay_to_username;
    }
}
