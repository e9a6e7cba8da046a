/*
 * A Serializable summary of a user's profile page. It holds activity counters (answers, questions,
 * blogs, followers, followed users, resume sends), relationship states toward the viewer (follow,
 * defriend), role codes, contact strings and a nested UserCenterInfo with the detailed profile.
 * Every field is read and written through a plain getter and setter with no checks or derived
 * values. Since detailInfo is a field, serializing this object also serializes the nested
 * UserCenterInfo, which works because that class is Serializable too.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class UserCenterMain implements Serializable {

    /**
     * The counters are plain ints that default to 0, so an unset count reads the same as a real
     * zero.
     */
    private int answerCount;
    private int auth;
    private int blogCount;
    private int defriendState;
    /**
     * detailInfo starts as null. Callers must check it before reading nested fields, because no
     * empty UserCenterInfo is created here.
     */
    private UserCenterInfo detailInfo;
    private int fansUsersCount;
    private int followState;
    private int followUsersCount;
    /**
     * The accessor pair for this field is named isInsurance_switch and setInsurance_switch, not
     * after insSwitch. Bean-style tooling therefore sees the property under the accessor name.
     */
    private boolean insSwitch;
    /**
     * nickname and userImgUrl also exist on the nested UserCenterInfo. The two copies are
     * independent: setting one leaves the other unchanged.
     */
    private String nickname;
    private int questionCount;
    private int resumeScore;
    private int resumeSendCount;
    private int roleType;
    /**
     * safeEmail and safeMobile are stored exactly as given; no masking or format check happens in
     * this class.
     */
    private String safeEmail;
    private String safeMobile;
    private int sex;
    /**
     * teacherLoginRoleType is a String kept apart from the int roleType. Nothing here derives one
     * from the other or checks that they agree.
     */
    private String teacherLoginRoleType;
    private String userImgUrl;

    public int getAnswerCount() {
        return this.answerCount;
    }

    public int getAuth() {
        return this.auth;
    }

    public int getBlogCount() {
        return this.blogCount;
    }

    public int getDefriendState() {
        return this.defriendState;
    }

    public UserCenterInfo getDetailInfo() {
        return this.detailInfo;
    }

    public int getFansUsersCount() {
        return this.fansUsersCount;
    }

    public int getFollowState() {
        return this.followState;
    }

    public int getFollowUsersCount() {
        return this.followUsersCount;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public int getResumeScore() {
        return this.resumeScore;
    }

    public int getResumeSendCount() {
        return this.resumeSendCount;
    }

    public int getRoleType() {
        return this.roleType;
    }

    public String getSafeEmail() {
        return this.safeEmail;
    }

    public String getSafeMobile() {
        return this.safeMobile;
    }

    public int getSex() {
        return this.sex;
    }

    public String getTeacherLoginRoleType() {
        return this.teacherLoginRoleType;
    }

    public String getUserImgUrl() {
        return this.userImgUrl;
    }

    public boolean isInsurance_switch() {
        return this.insSwitch;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public void setDefriendState(int defriendState) {
        this.defriendState = defriendState;
    }

    public void setDetailInfo(UserCenterInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setFansUsersCount(int fansUsersCount) {
        this.fansUsersCount = fansUsersCount;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setFollowUsersCount(int followUsersCount) {
        this.followUsersCount = followUsersCount;
    }

    public void setInsurance_switch(boolean insSwitch) {
        this.insSwitch = insSwitch;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setResumeScore(int resumeScore) {
        this.resumeScore = resumeScore;
    }

    public void setResumeSendCount(int resumeSendCount) {
        this.resumeSendCount = resumeSendCount;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSafeEmail(String safeEmail) {
        this.safeEmail = safeEmail;
    }

    public void setSafeMobile(String safeMobile) {
        this.safeMobile = safeMobile;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTeacherLoginRoleType(String teacherLoginRoleType) {
        this.teacherLoginRoleType = teacherLoginRoleType;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
