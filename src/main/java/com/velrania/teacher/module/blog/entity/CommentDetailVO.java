/*
 * Carries one comment on a blog post: who wrote it with their school name and avatar, its text, id
 * and time, the post id, whom it answers, and reply ids and names. Every field has a plain getter
 * and setter that store and return the value unchanged, and every field but isReply starts null.
 * BlogDetailVO keeps a list of these, and BlogVO holds one next to a stored post.
 */
package com.velrania.teacher.module.blog.entity;

import java.io.Serializable;

public class CommentDetailVO implements Serializable {


    /**
     * Kept as a String rather than a boolean, so the class neither parses nor restricts its value;
     * it is null until set.
     */
    private String anonym;// 是否匿名
    private String blogsId;//动态id
    private String commentBody;// 评论内容
    private String commentId;// 评论id
    private String commentTime;
    private String commentToUid;// 被回复人id
    private String commentToUsername;// 被回复人姓名
    private String commentUid;// 评论人id
    private String commentUniName;// 评论人学校名称
    private String commentUserImgUrl;// 评论人头像
    private String commentUsername;// 评论人姓名
    /**
     * A boxed Integer starting at 0, while the getter returns int and the setter takes int, so
     * through these accessors it is never null and getIsReply() cannot fail on unboxing; a value
     * of 0 means setIsReply was not called or was called with 0.
     */
    private Integer isReply = 0;// 是否回复这条评论
    /**
     * The replay fields are stored separately from the commentTo fields; no code here fills one
     * set from the other.
     */
    private String replayId;// 回复id
    private String replayToUid;// 回复人id
    private String replayToUsername;// 回复人姓名

    public String getAnonym() {
        return anonym;
    }

    public String getBlogsId() {
        return blogsId;
    }

    public String getCommentBody() {
        return commentBody;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentToUid() {
        return commentToUid;
    }

    public String getCommentToUsername() {
        return commentToUsername;
    }

    public String getCommentUid() {
        return commentUid;
    }

    public String getCommentUniName() {
        return commentUniName;
    }

    public String getCommentUserImgUrl() {
        return commentUserImgUrl;
    }

    public String getCommentUsername() {
        return commentUsername;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getReplayId() {
        return replayId;
    }

    public String getReplayToUid() {
        return replayToUid;
    }

    public String getReplayToUsername() {
        return replayToUsername;
    }

    public void setAnonym(String anonym) {
        this.anonym = anonym;
    }

    public void setBlogsId(String blogsId) {
        this.blogsId = blogsId;
    }

    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentToUid(String commentToUid) {
        this.commentToUid = commentToUid;
    }

    public void setCommentToUsername(String commentToUsername) {
        this.commentToUsername = commentToUsername;
    }

    public void setCommentUid(String commentUid) {
        this.commentUid = commentUid;
    }

    public void setCommentUniName(String commentUniName) {
        this.commentUniName = commentUniName;
    }

    public void setCommentUserImgUrl(String commentUserImgUrl) {
        this.commentUserImgUrl = commentUserImgUrl;
    }

    public void setCommentUsername(String commentUsername) {
        this.commentUsername = commentUsername;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public void setReplayToUid(String replayToUid) {
        this.replayToUid = replayToUid;
    }

    public void setReplayToUsername(String replayToUsername) {
        this.replayToUsername = replayToUsername;
    }
}
