/*
 * Serializable record of one blog post's content, counters, author details and permission flags,
 * with plain getters and setters and no logic. Wrapper types (Integer, Long) stay null until set,
 * while the primitive fields default to 0 or false. Code that reads a counter into an int must
 * therefore handle null.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BangdiForTypeEntity implements Serializable {

    /**
     * Integer, so it can be null. Unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer auth;

    private String blogBody;

    /**
     * This and the other Integer counters below share the same null risk on unboxing.
     */
    private Integer blogBrowseCount;

    private Integer blogCommentCount;

    /**
     * A nullable Long, unlike traineeId, which is a primitive long that reads 0 when it is unset.
     */
    private Long blogId;

    /**
     * Declared as a concrete ArrayList. The getter returns the stored list itself, so a caller's
     * changes show up in this entity, and it stays null until set.
     */
    private ArrayList<String> blogImgs;

    private Integer blogLikeCount;

    private Integer blogReviewed;

    /**
     * Kept as a raw String; no format is enforced.
     */
    private String blogTime;

    private String blogTitle;

    private Integer blogType;

    private String blogUid;

    private String blogUniName;

    private String blogUserImgUrl;

    private String blogUsername;

    private Integer blogVisit;

    private long traineeId;

    /**
     * This and the boolean flags after it default to false, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean blogCanDelete;

    private boolean blogCanEdit;

    private boolean blogUserPraise;

    private boolean showComment;

    private boolean top;

    public Integer getAuth() {
        return auth;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public Integer getBlogBrowseCount() {
        return blogBrowseCount;
    }

    public Integer getBlogCommentCount() {
        return blogCommentCount;
    }

    public Long getBlogId() {
        return blogId;
    }

    public ArrayList<String> getBlogImgs() {
        return blogImgs;
    }

    public Integer getBlogLikeCount() {
        return blogLikeCount;
    }

    public Integer getBlogReviewed() {
        return blogReviewed;
    }

    public String getBlogTime() {
        return blogTime;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public Integer getBlogType() {
        return blogType;
    }

    public String getBlogUid() {
        return blogUid;
    }

    public String getBlogUniName() {
        return blogUniName;
    }

    public String getBlogUserImgUrl() {
        return blogUserImgUrl;
    }

    public String getBlogUsername() {
        return blogUsername;
    }

    public Integer getBlogVisit() {
        return blogVisit;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public boolean isBlogCanDelete() {
        return blogCanDelete;
    }

    public boolean isBlogCanEdit() {
        return blogCanEdit;
    }

    public boolean isBlogUserPraise() {
        return blogUserPraise;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isTop() {
        return top;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setBlogBrowseCount(Integer blogBrowseCount) {
        this.blogBrowseCount = blogBrowseCount;
    }

    public void setBlogCanDelete(boolean blogCanDelete) {
        this.blogCanDelete = blogCanDelete;
    }

    public void setBlogCanEdit(boolean blogCanEdit) {
        this.blogCanEdit = blogCanEdit;
    }

    public void setBlogCommentCount(Integer blogCommentCount) {
        this.blogCommentCount = blogCommentCount;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public void setBlogImgs(ArrayList<String> blogImgs) {
        this.blogImgs = blogImgs;
    }

    public void setBlogLikeCount(Integer blogLikeCount) {
        this.blogLikeCount = blogLikeCount;
    }

    public void setBlogReviewed(Integer blogReviewed) {
        this.blogReviewed = blogReviewed;
    }

    public void setBlogTime(String blogTime) {
        this.blogTime = blogTime;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setBlogType(Integer blogType) {
        this.blogType = blogType;
    }

    public void setBlogUid(String blogUid) {
        this.blogUid = blogUid;
    }

    public void setBlogUniName(String blogUniName) {
        this.blogUniName = blogUniName;
    }

    public void setBlogUserImgUrl(String blogUserImgUrl) {
        this.blogUserImgUrl = blogUserImgUrl;
    }

    public void setBlogUserPraise(boolean blogUserPraise) {
        this.blogUserPraise = blogUserPraise;
    }

    public void setBlogUsername(String blogUsername) {
        this.blogUsername = blogUsername;
    }

    public void setBlogVisit(Integer blogVisit) {
        this.blogVisit = blogVisit;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
