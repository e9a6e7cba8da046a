/*
 * A plain Serializable holder for one question or topic row: an author block (uid, username,
 * school name, image URL), the question's id, title, short and full content, time and reply count,
 * plus two int codes, auth and viewpoint. Each field has a getter and a setter that store or
 * return the value unchanged. No field is derived from another, and nothing is checked.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class TopicListForTypeEntity implements Serializable {

    /**
     * auth and viewpoint are bare int codes whose meaning is set by whoever fills them; both read
     * 0 until set.
     */
    private int auth;
    private String questionContent;
    /**
     * questionContent and questionFullContent are independent strings; nothing here shortens one
     * into the other, so callers must set each.
     */
    private String questionFullContent;
    /**
     * Stored as a long so ids past the int range survive; an unset entity returns 0, which cannot
     * be told apart from a real id of 0.
     */
    private long   questionId;
    private int    questionReplyCount;
    /**
     * Kept as the raw string it was given; no parsing or format check happens here, so any date
     * handling belongs to the caller.
     */
    private String questionTime;
    private String questionTitle;
    private String questionUid;
    private String questionUniName;
    private String questionUserImgUrl;
    private String questionUsername;
    private int    viewpoint;

    public int getAuth() {
        return this.auth;
    }

    public String getQuestionContent() {
        return this.questionContent;
    }

    public String getQuestionFullContent() {
        return this.questionFullContent;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public int getQuestionReplyCount() {
        return this.questionReplyCount;
    }

    public String getQuestionTime() {
        return this.questionTime;
    }

    public String getQuestionTitle() {
        return this.questionTitle;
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

    public void setQuestionFullContent(String questionFullContent) {
        this.questionFullContent = questionFullContent;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionReplyCount(int questionReplyCount) {
        this.questionReplyCount = questionReplyCount;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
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
