/*
 * Holds the details of one topic question for display: body, title, author name, avatar,
 * university name and share link, plus two time fields and the reply count. It is a plain bean
 * with getters and setters, so callers fill it field by field and any field left unset stays null
 * or 0.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

public class QuestionInfo implements Serializable {

    private String questionBody;
    /**
     * questionUid and questionUsername are independent strings; nothing here checks that they
     * refer to the same user.
     */
    private String questionUid;
    private String questionUsername;
    private String questionId;
    private String questionTitle;
    private String questionShareUrl; // 分享的url
    private String questionUserImgUrl; // 头像地址
    /**
     * questionTime and questionTimestamp are separate and never derived from each other here, so a
     * caller that updates one must update the other to keep them agreeing.
     */
    private String questionTime;
    private String questionUniName; //大学名字
    /**
     * Held as a long, so values above 2147483647 fit without overflow; 0 when unset.
     */
    private long questionTimestamp;
    /**
     * Stored as given; adding a reply elsewhere does not update this count until its setter is
     * called.
     */
    private int questionReplyCount;  // 话题的评论数

    public String getQuestionBody() {
        return questionBody;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionReplyCount() {
        return questionReplyCount;
    }

    public String getQuestionShareUrl() {
        return questionShareUrl;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public long getQuestionTimestamp() {
        return questionTimestamp;
    }

    public String getQuestionTitle() {
        return questionTitle;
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

    public void setQuestionBody(String questionBody) {
        this.questionBody = questionBody;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionReplyCount(int questionReplyCount) {
        this.questionReplyCount = questionReplyCount;
    }

    public void setQuestionShareUrl(String questionShareUrl) {
        this.questionShareUrl = questionShareUrl;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public void setQuestionTimestamp(long questionTimestamp) {
        this.questionTimestamp = questionTimestamp;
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
}
