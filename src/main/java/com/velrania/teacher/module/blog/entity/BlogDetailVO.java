/*
 * Holds one blog post's detail for display and transfer: post text, counts, permission flags,
 * author and plan data, the post's comments as CommentDetailVO objects, and review data in the
 * nested ReviewedInfoOld. Every field has a plain getter and setter that store or return the value
 * unchanged, with no checks, copying or derived values, so objects are filled field by field and
 * read back the same way. The two nested review types are inner classes tied to an enclosing
 * instance. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape, and adding or removing members changes it.
 */
package com.velrania.teacher.module.blog.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;
import java.util.ArrayList;

public class BlogDetailVO implements Serializable {

    /**
     * None of the setters check their input, so the int flags and counts below keep whatever value
     * a caller passes, negatives included, and read back as 0 until set; the String and list
     * fields stay null until set.
     */
    private int auth;// 点评权限
    private String blogBody;
    private int blogBrowseCount;
    private int blogCanDelete;// 是否可以被删除
    private int blogCanEdit;// 是否可以被编辑
    private int blogCommentCount;
    /**
     * The getter returns this same list and the setter stores the caller's list, so edits through
     * either reference change this object; it is null rather than empty until set, and nothing
     * here keeps its size equal to blogCommentCount.
     */
    private ArrayList<CommentDetailVO> blogComments;
    /**
     * Stored apart from blogBody and from the isFullBody flag; no code in this class derives one
     * from another, so setting one leaves the others unchanged.
     */
    private String blogFullBody;
    private String blogId;
    /**
     * Shared by reference like blogComments: the caller's list is kept and returned as is, and it
     * is null until set.
     */
    private ArrayList<String> blogImgs;
    private int blogLikeCount;
    private String blogShareUrl;
    private String blogTime;
    private String blogTitle;
    private int blogTop;
    private String blogTraineeId;
    private int blogType;
    private String blogUid;
    private String blogUniName;
    private String blogUserImgUrl;
    private int blogUserPraise;
    private String blogUsername;
    private String blogVisicty;
    private String endDate;
    /**
     * Because the accessors are isFullBody() and setFullBody(), JavaBeans naming exposes this as a
     * boolean property called fullBody, not isFullBody; it is false until set.
     */
    private boolean isFullBody;
    private String planName;
    /**
     * Typed as the nested ReviewedInfoOld, not ReviewedInfo; ReviewedInfo entries reach this
     * object only through ReviewedInfoOld's list field, and this stays null until set.
     */
    private ReviewedInfoOld reviewedInfo;
    private int showComment;// 是否显示评论用户
    private String startDate;
    private String klass;// 班级名称
    private String hxId;// 环信id

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * Declared below its accessors, which Java allows because a field's scope is the whole class
     * body; it is null until setSpecialty is called.
     */
    private String specialty;

    public String getKlass() {
        return klass;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public int getAuth() {
        return auth;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public int getBlogBrowseCount() {
        return blogBrowseCount;
    }

    public int getBlogCanDelete() {
        return blogCanDelete;
    }

    public int getBlogCanEdit() {
        return blogCanEdit;
    }

    public int getBlogCommentCount() {
        return blogCommentCount;
    }

    public ArrayList<CommentDetailVO> getBlogComments() {
        return blogComments;
    }

    public String getBlogFullBody() {
        return blogFullBody;
    }

    public String getBlogId() {
        return blogId;
    }

    public ArrayList<String> getBlogImgs() {
        return blogImgs;
    }

    public int getBlogLikeCount() {
        return blogLikeCount;
    }

    public String getBlogShareUrl() {
        return blogShareUrl;
    }

    public String getBlogTime() {
        return blogTime;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public int getBlogTop() {
        return blogTop;
    }

    public String getBlogTraineeId() {
        return blogTraineeId;
    }

    public int getBlogType() {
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

    public int getBlogUserPraise() {
        return blogUserPraise;
    }

    public String getBlogUsername() {
        return blogUsername;
    }

    public String getBlogVisicty() {
        return blogVisicty;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHxId() {
        return hxId;
    }

    public String getPlanName() {
        return planName;
    }

    public ReviewedInfoOld getReviewedInfo() {
        return reviewedInfo;
    }

    public int getShowComment() {
        return showComment;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isFullBody() {
        return isFullBody;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setBlogBrowseCount(int blogBrowseCount) {
        this.blogBrowseCount = blogBrowseCount;
    }

    public void setBlogCanDelete(int blogCanDelete) {
        this.blogCanDelete = blogCanDelete;
    }

    public void setBlogCanEdit(int blogCanEdit) {
        this.blogCanEdit = blogCanEdit;
    }

    public void setBlogCommentCount(int blogCommentCount) {
        this.blogCommentCount = blogCommentCount;
    }

    public void setBlogComments(ArrayList<CommentDetailVO> blogComments) {
        this.blogComments = blogComments;
    }

    public void setBlogFullBody(String blogFullBody) {
        this.blogFullBody = blogFullBody;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogImgs(ArrayList<String> blogImgs) {
        this.blogImgs = blogImgs;
    }

    public void setBlogLikeCount(int blogLikeCount) {
        this.blogLikeCount = blogLikeCount;
    }

    public void setBlogShareUrl(String blogShareUrl) {
        this.blogShareUrl = blogShareUrl;
    }

    public void setBlogTime(String blogTime) {
        this.blogTime = blogTime;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setBlogTop(int blogTop) {
        this.blogTop = blogTop;
    }

    public void setBlogTraineeId(String blogTraineeId) {
        this.blogTraineeId = blogTraineeId;
    }

    public void setBlogType(int blogType) {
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

    public void setBlogUserPraise(int blogUserPraise) {
        this.blogUserPraise = blogUserPraise;
    }

    public void setBlogUsername(String blogUsername) {
        this.blogUsername = blogUsername;
    }

    public void setBlogVisicty(String blogVisicty) {
        this.blogVisicty = blogVisicty;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The parameter is named fullBody, so the field can be assigned without a this. prefix.
     */
    public void setFullBody(boolean fullBody) {
        isFullBody = fullBody;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setReviewedInfo(ReviewedInfoOld reviewedInfo) {
        this.reviewedInfo = reviewedInfo;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing
     * BlogDetailVO and has to be created as outerInstance.new ReviewedInfo(); Java serialization
     * of an instance also writes that enclosing object, which works because BlogDetailVO is
     * Serializable too.
     */
    public class ReviewedInfo implements Serializable{
        private String reviewedContent;
        /**
         * The score is kept as text, so no numeric range or format is checked here, unlike the int
         * scoring bounds in ReviewedInfoOld.
         */
        private String reviewedFraction;
        private String reviewedId;
        private int reviewedStatus;
        private String reviewedTeacherName;
        private String reviewedTime;
        private int reviewedType;
        private String reviewedUserId;

        public String getReviewedContent() {
            return reviewedContent;
        }

        public String getReviewedFraction() {
            return reviewedFraction;
        }

        public String getReviewedId() {
            return reviewedId;
        }

        public int getReviewedStatus() {
            return reviewedStatus;
        }

        public String getReviewedTeacherName() {
            return reviewedTeacherName;
        }

        public String getReviewedTime() {
            return reviewedTime;
        }

        public int getReviewedType() {
            return reviewedType;
        }

        public String getReviewedUserId() {
            return reviewedUserId;
        }

        public void setReviewedContent(String reviewedContent) {
            this.reviewedContent = reviewedContent;
        }

        public void setReviewedFraction(String reviewedFraction) {
            this.reviewedFraction = reviewedFraction;
        }

        public void setReviewedId(String reviewedId) {
            this.reviewedId = reviewedId;
        }

        public void setReviewedStatus(int reviewedStatus) {
            this.reviewedStatus = reviewedStatus;
        }

        public void setReviewedTeacherName(String reviewedTeacherName) {
            this.reviewedTeacherName = reviewedTeacherName;
        }

        public void setReviewedTime(String reviewedTime) {
            this.reviewedTime = reviewedTime;
        }

        public void setReviewedType(int reviewedType) {
            this.reviewedType = reviewedType;
        }

        public void setReviewedUserId(String reviewedUserId) {
            this.reviewedUserId = reviewedUserId;
        }
    }
    /**
     * Also a non-static inner class with the same enclosing-instance rule as ReviewedInfo. It
     * carries the flat fields of one review, the same as ReviewedInfo minus reviewedId, next to a
     * list of ReviewedInfo entries, level choices, scoring bounds and int or boolean settings;
     * nothing here links the flat fields to the list entries.
     */
    public class ReviewedInfoOld implements Serializable{
        private int isReviewers;
        private ArrayList<Id8NameVO> levelList;
        private ArrayList<ReviewedInfo> list;
        /**
         * Stored separately from minScoring with no check, so nothing here keeps minScoring at or
         * below maxScoring or tests reviewedFraction against either bound.
         */
        private int maxScoring;
        private int minScoring;
        /**
         * With isMulitSelect() and setMulitSelect(), JavaBeans naming exposes a boolean property
         * named mulitSelect, false until set.
         */
        private boolean mulitSelect;
        private int needContent;
        private int needMark;
        private String reviewedContent;
        private String reviewedFraction;
        private int reviewedStatus;
        private String reviewedTeacherName;
        private String reviewedTime;
        private int reviewedType;
        private String reviewedUserId;

        public int getIsReviewers() {
            return isReviewers;
        }

        /**
         * The accessor pair is named get/setLevel_list while the field is levelList, so JavaBeans
         * naming exposes the property as level_list; renaming the field alone leaves that name
         * unchanged, while renaming the methods changes it.
         */
        public ArrayList<Id8NameVO> getLevel_list() {
            return levelList;
        }

        /**
         * Returns the stored list itself, null until setList is called; like the other list
         * fields, changes made through it show up in this object.
         */
        public ArrayList<ReviewedInfo> getList() {
            return list;
        }

        public int getMaxScoring() {
            return maxScoring;
        }

        public int getMinScoring() {
            return minScoring;
        }

        public int getNeedContent() {
            return needContent;
        }

        public int getNeedMark() {
            return needMark;
        }

        public String getReviewedContent() {
            return reviewedContent;
        }

        public String getReviewedFraction() {
            return reviewedFraction;
        }

        public int getReviewedStatus() {
            return reviewedStatus;
        }

        public String getReviewedTeacherName() {
            return reviewedTeacherName;
        }

        public String getReviewedTime() {
            return reviewedTime;
        }

        public int getReviewedType() {
            return reviewedType;
        }

        public String getReviewedUserId() {
            return reviewedUserId;
        }

        public boolean isMulitSelect() {
            return mulitSelect;
        }

        public void setIsReviewers(int isReviewers) {
            this.isReviewers = isReviewers;
        }

        public void setLevel_list(ArrayList<Id8NameVO> levelList) {
            this.levelList = levelList;
        }

        public void setList(ArrayList<ReviewedInfo> list) {
            this.list = list;
        }

        public void setMaxScoring(int maxScoring) {
            this.maxScoring = maxScoring;
        }

        public void setMinScoring(int minScoring) {
            this.minScoring = minScoring;
        }

        public void setMulitSelect(boolean mulitSelect) {
            this.mulitSelect = mulitSelect;
        }

        public void setNeedContent(int needContent) {
            this.needContent = needContent;
        }

        public void setNeedMark(int needMark) {
            this.needMark = needMark;
        }

        public void setReviewedContent(String reviewedContent) {
            this.reviewedContent = reviewedContent;
        }

        public void setReviewedFraction(String reviewedFraction) {
            this.reviewedFraction = reviewedFraction;
        }

        public void setReviewedStatus(int reviewedStatus) {
            this.reviewedStatus = reviewedStatus;
        }

        public void setReviewedTeacherName(String reviewedTeacherName) {
            this.reviewedTeacherName = reviewedTeacherName;
        }

        public void setReviewedTime(String reviewedTime) {
            this.reviewedTime = reviewedTime;
        }

        public void setReviewedType(int reviewedType) {
            this.reviewedType = reviewedType;
        }

        public void setReviewedUserId(String reviewedUserId) {
            this.reviewedUserId = reviewedUserId;
        }
    }
}
