/*
 * Holds one reply as shown in a question's expanded list or a reply list: the reply's texts,
 * author, time, like and comment counts, plus the parent question's id, title and avatar. It is a
 * plain bean; each field is set and read on its own, so the caller must fill the question fields
 * alongside the reply fields to keep a row complete.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 问题列表的向下展开栏目的信息,回复列表的信息, 实际上是reply
 * </pre>
 */

public class QuestionReply implements Serializable {

    /**
     * replyFullBody and replyBody are separate strings; neither is cut from or rebuilt from the
     * other here.
     */
    private String replyFullBody;
    /**
     * An int count, 0 when unset; it is not changed when replyUserPraise changes, so a like toggle
     * must update both.
     */
    private int replyLikeCount;
    private String replyId;
    private String replyUserImgUrl;
    private String replyUsername;
    private String replyUid;
    /**
     * Time as a String, with no timestamp field beside it.
     */
    private String replyTime;
    private String replyBody;
    /**
     * Kept as an int, not a boolean; it defaults to 0 and is stored unchecked.
     */
    private int replyUserPraise; // 判断用户是否点赞
    private String replyUniName;
    private String questionId;
    private String questionTitle;
    private String questionUserImgUrl;
    /**
     * An int read as 0 when never set; its values are interpreted outside this class.
     */
    private int auth;
    /**
     * Not recomputed from any comment list; it changes only through its setter.
     */
    private int replyCommentCount;


    public int getAuth() {
        return auth;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionUserImgUrl() {
        return questionUserImgUrl;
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

    public void setQuestionUserImgUrl(String questionUserImgUrl) {
        this.questionUserImgUrl = questionUserImgUrl;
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
