/*
 * A serializable bean for one question entry: title, content, author details, posting time, reply
 * count and two integer fields, auth and viewpoint. It has getters and setters only. Every numeric
 * field is a primitive, so an unset count, id or flag reads as 0 and cannot be told apart from a
 * real 0. The string fields stay null until set.
 */
package com.velrania.user.module.home.entity;

import java.io.Serializable;

public class TopicListForTypeEntity implements Serializable {

    /**
     * Stored and returned as a plain int. No range or meaning is enforced here.
     */
    private int auth;
    private String questionTitle;
    private int questionReplyCount;
    private String questionTime;
    private String questionUid;
    /**
     * A primitive long. An id that was never set reads as 0, not null.
     */
    private long questionId;
    private String questionUniName;
    private String questionUsername;
    private String questionUserImgUrl;
    /**
     * questionContent and questionFullContent are independent fields. Neither is computed from the
     * other, so a caller that wants both must set both.
     */
    private String questionContent;
    private String questionFullContent;
    /**
     * Exposed through getViewpoint and setViewpoint with no validation. Any int is accepted.
     */
    private int viewpoint;

    public int getViewpoint() {
        return viewpoint;
    }

    public void setViewpoint(int viewpoint) {
        this.viewpoint = viewpoint;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionFullContent() {
        return questionFullContent;
    }

    public void setQuestionFullContent(String questionFullContent) {
        this.questionFullContent = questionFullContent;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQuestionReplyCount() {
        return questionReplyCount;
    }

    public void setQuestionReplyCount(int questionReplyCount) {
        this.questionReplyCount = questionReplyCount;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionUid() {
        return questionUid;
    }

    public void setQuestionUid(String questionUid) {
        this.questionUid = questionUid;
    }

    public String getQuestionUniName() {
        return questionUniName;
    }

    public void setQuestionUniName(String questionUniName) {
        this.questionUniName = questionUniName;
    }

    public String getQuestionUserImgUrl() {
        return questionUserImgUrl;
    }

    public void setQuestionUserImgUrl(String questionUserImgUrl) {
        this.questionUserImgUrl = questionUserImgUrl;
    }

    public String getQuestionUsername() {
        return questionUsername;
    }

    public void setQuestionUsername(String questionUsername) {
        this.questionUsername = questionUsername;
    }
}
