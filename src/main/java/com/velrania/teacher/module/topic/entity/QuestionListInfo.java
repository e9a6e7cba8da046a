/*
 * Holds one row of a question list: author details, title and content strings, last reply, reply
 * count, a top value and an auth value, with getters and setters only. Several fields overlap,
 * title with questionTitle and questionContent with questionFullContent and questionBody, and none
 * is copied into another, so a caller must read the field its source actually filled.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 问题列表的信息
 * </pre>
 */

public class QuestionListInfo implements Serializable {

    private String questionUserImgUrl;
    private String questionUsername;
    private String questionUid;
    /**
     * A numeric long id kept apart from the String questionId; the two are not linked here, so
     * either can be set without the other.
     */
    private long id;
    private String questionContent;
    private String questionFullContent;
    /**
     * Held as a single String rather than a reply object.
     */
    private String questionLastReply;  // 最后的回复
    /**
     * An int defaulting to 0; it is not recomputed from any reply list.
     */
    private int questionReplyCount;
    /**
     * Time held as a String; this class has no numeric timestamp field to sort by.
     */
    private String questionTime;
    /**
     * An int with no checks; unset rows read 0, and what nonzero values mean is left to the
     * caller.
     */
    private int questionTop;
    private String questionUniName;
    /**
     * title and questionTitle are both kept; setting one leaves the other unchanged.
     */
    private String title;
    private String questionId;
    private String questionBody;
    private String questionTitle;
    /**
     * Like questionTop, an unchecked int that reads 0 when never set.
     */
    private int auth;

    public int getAuth() {
        return auth;
    }

    public long getId() {
        return id;
    }

    public String getQuestionBody() {
        return questionBody;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionFullContent() {
        return questionFullContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionLastReply() {
        return questionLastReply;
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

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQuestionBody(String questionBody) {
        this.questionBody = questionBody;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionFullContent(String questionFullContent) {
        this.questionFullContent = questionFullContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionLastReply(String questionLastReply) {
        this.questionLastReply = questionLastReply;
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
