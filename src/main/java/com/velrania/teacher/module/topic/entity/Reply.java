/*
 * Holds one reply with its author, body texts, times, like and comment counts and the id and title
 * of the question it answers, as a plain bean with getters and setters. Unlike the list row type
 * it also keeps a numeric replyTimestamp beside the text replyTime; the two are stored separately
 * and never derived from each other.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

public class Reply implements Serializable {

    /**
     * Defaults to 0 and is not adjusted when replyUserPraise changes, so code that toggles a like
     * must set both.
     */
    private int replyLikeCount;
    private String replyBody;
    /**
     * replyFullBody and replyBody are independent; setting one does not fill the other.
     */
    private String replyFullBody;
    private String replyId;
    private String replyUserImgUrl;
    private String replyUsername;
    private String replyUid;
    private String replyTime;
    /**
     * A long, so values above 2147483647 fit; it reads 0 until set, which a caller sorting by it
     * in ascending order would place first.
     */
    private long replyTimestamp;
    private String replyUniName;
    /**
     * An unchecked int that reads 0 when never set.
     */
    private int replyUserPraise;
    private String questionId;
    /**
     * Only the question's id and title are kept here, not its author or avatar.
     */
    private String questionTitle;
    /**
     * Stored as given; what its values mean is decided outside this class.
     */
    private int auth;
    private int replyCommentCount; // 列出该回复有多少评论,int


    public int getAuth() {
        return auth;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getReplyBody() {
        return replyBody;
    }

    public int getReplyCommentCount() {
        return replyCommentCount;
    }

    public String getReplyFullBody() {
        return replyFullBody;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getReplyLikeCount() {
        return replyLikeCount;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public long getReplyTimestamp() {
        return replyTimestamp;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public String getReplyUniName() {
        return replyUniName;
    }

    public String getReplyUserImgUrl() {
        return replyUserImgUrl;
    }

    public int getReplyUserPraise() {
        return replyUserPraise;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setReplyBody(String replyBody) {
        this.replyBody = replyBody;
    }

    public void setReplyCommentCount(int replyCommentCount) {
        this.replyCommentCount = replyCommentCount;
    }

    public void setReplyFullBody(String replyFullBody) {
        this.replyFullBody = replyFullBody;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyLikeCount(int replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyTimestamp(long replyTimestamp) {
        this.replyTimestamp = replyTimestamp;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setReplyUniName(String replyUniName) {
        this.replyUniName = replyUniName;
    }

    public void setReplyUserImgUrl(String replyUserImgUrl) {
        this.replyUserImgUrl = replyUserImgUrl;
    }

    public void setReplyUserPraise(int replyUserPraise) {
        this.replyUserPraise = replyUserPraise;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }
}
