/*
 * A serializable bean for a user profile summary: follower and following counts, nickname, avatar
 * URL, post, question and answer counts, resume figures, several integer state fields, a nested
 * UserCenterInfo and one boolean switch. There is no logic beyond getters and setters. The int and
 * boolean fields read as 0 and false until set, while the strings and detail_info stay null.
 */
package com.velrania.user.module.home.entity;

import java.io.Serializable;

public class UserCenterMain implements Serializable {
    private int fans_users_count;
    private int follow_users_count;
    private String user_img_url;
    private int sex;
    private int question_count;
    private int role_type;
    private int resume_score;
    private int auth;
    private int answer_count;
    private String nickname;
    private int blog_count;
    /**
     * Holds a reference to a UserCenterInfo object, which is null until setDetail_info is called.
     * It is serialized together with this object.
     */
    private UserCenterInfo detail_info;
    /**
     * follow_state and defriend_state are stored as plain ints. Their values are not checked or
     * interpreted in this class.
     */
    private int follow_state;
    private int defriend_state;
    private int resume_send_count;

    /**
     * The accessors are named for a property "insurance_switch" while the field is named
     * ins_switch. Bean-based tools therefore see the property as insurance_switch, and field-based
     * serializers see it as ins_switch. Renaming either side changes what those tools read or
     * write.
     */
    public boolean isInsurance_switch() {
        return ins_switch;
    }

    public void setInsurance_switch(boolean ins_switch) {
        this.ins_switch = ins_switch;
    }

    /**
     * Declared after its accessors and starts as false. It is the only boolean field here.
     */
    private boolean ins_switch;

    /**
     * resume_score and resume_send_count are primitives, so a profile that never had them set
     * reports 0 for both.
     */
    public int getResume_score() {
        return resume_score;
    }

    public void setResume_score(int resume_score) {
        this.resume_score = resume_score;
    }

    public int getResume_send_count() {
        return resume_send_count;
    }

    public void setResume_send_count(int resume_send_count) {
        this.resume_send_count = resume_send_count;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public int getFollow_users_count() {
        return follow_users_count;
    }

    public void setFollow_users_count(int follow_users_count) {
        this.follow_users_count = follow_users_count;
    }

    public int getFans_users_count() {
        return fans_users_count;
    }

    public void setFans_users_count(int fans_users_count) {
        this.fans_users_count = fans_users_count;
    }

    public int getDefriend_state() {
        return defriend_state;
    }

    public void setDefriend_state(int defriend_state) {
        this.defriend_state = defriend_state;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public UserCenterInfo getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(UserCenterInfo detail_info) {
        this.detail_info = detail_info;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getBlog_count() {
        return blog_count;
    }

    public void setBlog_count(int blog_count) {
        this.blog_count = blog_count;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }
}
