/*
 * Carries one question's text, author details, reply summary and timing as a mutable serializable
 * bean. Each getter returns its field and each setter overwrites it with no validation, so values
 * are only as consistent as the caller makes them. Unset Strings read null and unset numbers read
 * 0.
 */
package com.velrania.teacher.db.bean;

import java.io.Serializable;

public class DbQuestion implements Serializable {
    /**
     * auth and viewpoint are ints with no enforced range; the class gives no meaning to particular
     * values.
     */
    private int auth;
    private String questionContent;
    private String questionId;
    /**
     * questionLastReply and questionReplyCount are stored independently; the count is not derived
     * from replies, so a count of 0 can sit beside a non-null last reply.
     */
    private String questionLastReply;
    private int questionReplyCount;
    private String questionShareUrl;
    /**
     * questionTime (String) and questionTimestamp (long) are separate fields; setting one does not
     * update the other, so code that sorts by timestamp must set it itself.
     */
    private String questionTime;
    private long questionTimestamp;
    private String questionTitle;
    private int questionTop;
    /**
     * questionUid and the other author fields are plain Strings, not a reference to a DbUser.
     */
    private String questionUid;
    private String questionUniName;
    private String questionUserImgUrl;
    private String questionUsername;
    private int viewpoint;

    public int getAuth() {
        return this.auth;
    }

    public String getQuestionContent() {
        return this.questionContent;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public String getQuestionLastReply() {
        return this.questionLastReply;
    }

    public int getQuestionReplyCount() {
        return this.questionReplyCount;
    }

    public String getQuestionShareUrl() {
        return this.questionShareUrl;
    }

    public String getQuestionTime() {
        return this.questionTime;
    }

    public long getQuestionTimestamp() {
        return this.questionTimestamp;
    }

    public String getQuestionTitle() {
        return this.questionTitle;
    }

    public int getQuestionTop() {
        return this.questionTop;
    }

    public String getQuestionUid() {
        return this.questionUid;
    }

    public String getQuestionUniName() {
        return this.questionUniName;
    }

    public String getQuestionUserImgUrl() {
        return this.questionUserImgUrl;
    }

    public String getQuestionUsername() {
        return this.questionUsername;
    }

    public int getViewpoint() {
        return this.viewpoint;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionLastReply(String questionLastReply) {
        this.questionLastReply = questionLastReply;
    }

    /**
     * Accepts negative counts; no lower bound is enforced.
     */
    public void setQuestionReplyCount(int questionReplyCount) {
        this.questionReplyCount = questionReplyCount;
    }

    public void setQuestionShareUrl(String questionShareUrl) {
        this.questionShareUrl = questionShareUrl;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    /**
     * The long holds whatever unit the caller supplies; the class does not convert it.
     */
    public void setQuestionTimestamp(long questionTimestamp) {
        this.questionTimestamp = questionTimestamp;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionTop(int questionTop) {
        this.questionTop = questionTop;
    }

    public void setQuestionUid(String questionUid) {
        this.questionUid = questionUid;
    }

    public void setQuestionUniName(String questionUniName) {
        this.questionUniName = questionUniName;
    }

    public void setQuestionUserImgUrl(String questionUserImgUrl) {
        this.questionUserImgUrl = questionUserImgUrl;
    }

    public void setQuestionUsername(String questionUsername) {
        this.questionUsername = questionUsername;
    }

    public void setViewpoint(int viewpoint) {
        this.viewpoint = viewpoint;
    }
}
