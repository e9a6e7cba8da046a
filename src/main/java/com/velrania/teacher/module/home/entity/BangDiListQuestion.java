/*
 * Serializable record of one question's content, author and counters, with plain getters and
 * setters and no validation. The object fields stay null and the int fields stay 0 until they are
 * set.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

public class BangDiListQuestion implements Serializable {

    /**
     * Both id and questionId are kept; nothing in this class relates the two.
     */
    private String id;

    /**
     * The comment count is held as a String, while the reply count is an int. Callers must parse
     * this one before any arithmetic, and a null or non-numeric value fails there.
     */
    private String questionCommentCount;

    private String questionContent;

    private String questionId;

    /**
     * Defaults to 0 when it is never set, which reads the same as an explicit zero.
     */
    private int questionReplyCount;

    /**
     * Stored as a plain String; no date format is checked here.
     */
    private String questionTime;

    private String questionTitle;

    /**
     * An int that defaults to 0 when it is never set; no code here limits its range.
     */
    private int questionTop;

    private String questionUid;

    private String questionUniName;

    private String questionUserImgUrl;

    private String questionUsername;

    /**
     * Kept separately from questionTitle; the two setters never touch each other's field.
     */
    private String title;

    public String getId() {
        return id;
    }

    public String getQuestionCommentCount() {
        return questionCommentCount;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionReplyCount() {
        return questionReplyCount;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getQuestionTop() {
        return questionTop;
    }

    public String getQuestionUid() {
        return questionUid;
    }

    public String getQuestionUniName() {
        return questionUniName;
    }

    public String getQuestionUserImgUrl() {
        return questionUserImgUrl;
    }

    public String getQuestionUsername() {
        return questionUsername;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionCommentCount(String questionCommentCount) {
        this.questionCommentCount = questionCommentCount;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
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

    public void setTitle(String title) {
        this.title = title;
    }
}
