/*
 * A serializable holder for one post record, with a JavaBean getter and setter for every field and
 * no other logic. The counts and ids in boxed types (Integer, Long) start as null until set, while
 * the boolean flags and traineeId start as false and 0. A freshly built instance therefore cannot
 * tell an unset flag from a false one. Nothing is checked or derived: each setter stores its
 * argument as given, and each getter returns the stored value.
 */
package com.velrania.user.module.home.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BangdiForTypeEntity implements Serializable {
    private String blogTitle;
    private String blogUid;
    private Long blogId;
    private String blogUserImgUrl;
    /**
     * Boxed, so it can be null. Unboxing the getter's result into an int, for example in
     * arithmetic, throws NullPointerException if the value was never set.
     */
    private Integer blogVisit;
    private Integer auth;
    private Integer blogBrowseCount;
    private String blogTime;

    private Integer blogCommentCount;
    private String blogUniName;
    private boolean blogCanDelete;
    private boolean blogUserPraise;
    private Integer blogLikeCount;
    private String blogBody;
    private boolean showComment;
    private Integer blogReviewed;
    private Integer blogType;
    private boolean blogCanEdit;
    private String blogUsername;
    /**
     * The boolean getters use the "is" prefix. JavaBeans introspection therefore reports this
     * property as "top", and the others as "blogCanDelete", "blogUserPraise" and so on, without
     * the prefix.
     */
    private boolean top;
    /**
     * Stores the caller's list reference. The getter hands back that same reference, so changes
     * made through either side are visible to both.
     */
    private ArrayList<String> blogImgs;
    /**
     * A primitive long, unlike the boxed blogId. An unset value reads as 0 rather than null.
     */
    private long traineeId;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public Integer getBlogBrowseCount() {
        return blogBrowseCount;
    }

    public void setBlogBrowseCount(Integer blogBrowseCount) {
        this.blogBrowseCount = blogBrowseCount;
    }

    public boolean isBlogCanDelete() {
        return blogCanDelete;
    }

    public void setBlogCanDelete(boolean blogCanDelete) {
        this.blogCanDelete = blogCanDelete;
    }

    public boolean isBlogCanEdit() {
        return blogCanEdit;
    }

    public void setBlogCanEdit(boolean blogCanEdit) {
        this.blogCanEdit = blogCanEdit;
    }

    public Integer getBlogCommentCount() {
        return blogCommentCount;
    }

    public void setBlogCommentCount(Integer blogCommentCount) {
        this.blogCommentCount = blogCommentCount;
    }

    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public Integer getBlogLikeCount() {
        return blogLikeCount;
    }

    public void setBlogLikeCount(Integer blogLikeCount) {
        this.blogLikeCount = blogLikeCount;
    }

    public Integer getBlogReviewed() {
        return blogReviewed;
    }

    public void setBlogReviewed(Integer blogReviewed) {
        this.blogReviewed = blogReviewed;
    }

    public String getBlogTime() {
        return blogTime;
    }

    public void setBlogTime(String blogTime) {
        this.blogTime = blogTime;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public Integer getBlogType() {
        return blogType;
    }

    public void setBlogType(Integer blogType) {
        this.blogType = blogType;
    }

    public String getBlogUid() {
        return blogUid;
    }

    public void setBlogUid(String blogUid) {
        this.blogUid = blogUid;
    }

    public String getBlogUniName() {
        return blogUniName;
    }

    public void setBlogUniName(String blogUniName) {
        this.blogUniName = blogUniName;
    }

    public String getBlogUserImgUrl() {
        return blogUserImgUrl;
    }

    public void setBlogUserImgUrl(String blogUserImgUrl) {
        this.blogUserImgUrl = blogUserImgUrl;
    }

    public boolean isBlogUserPraise() {
        return blogUserPraise;
    }

    public void setBlogUserPraise(boolean blogUserPraise) {
        this.blogUserPraise = blogUserPraise;
    }

    public String getBlogUsername() {
        return blogUsername;
    }

    public void setBlogUsername(String blogUsername) {
        this.blogUsername = blogUsername;
    }

    public Integer getBlogVisit() {
        return blogVisit;
    }

    public void setBlogVisit(Integer blogVisit) {
        this.blogVisit = blogVisit;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public ArrayList<String> getBlogImgs() {
        return blogImgs;
    }

    public void setBlogImgs(ArrayList<String> blogImgs) {
        this.blogImgs = blogImgs;
    }
}
