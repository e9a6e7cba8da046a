/*
 * Carries blog-related values together with an rxId that each constructor hands to the BaseRx
 * constructor. Each constructor fills one group: the blog id alone, the id with isDz and a like
 * count, the id with a comment count, or a list of selected Id8NameVO items. Fields a constructor
 * skips keep Java defaults (null, 0, false), so readers must know which constructor built the
 * object.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class RxBlog extends BaseRx {
    private String blogId;
    private int commentCount;
    private boolean isDz;
    private int likeCount;
    /**
     * Holds the caller's list reference, so later changes to that list show through
     * getSelectedDatas.
     */
    private List<Id8NameVO> selectedDatas;

    public String getBlogId() {
        return blogId;
    }

    public RxBlog(int rxId) {
        super(rxId);
    }

    public RxBlog(int rxId, String blogId) {
        super(rxId);
        this.blogId = blogId;
    }

    public RxBlog(int rxId, String blogId, boolean isDz, int likeCount) {
        super(rxId);
        this.blogId = blogId;
        this.isDz = isDz;
        this.likeCount = likeCount;
    }

    public RxBlog(int rxId, String blogId, int commentCount) {
        super(rxId);
        this.blogId = blogId;
        this.commentCount = commentCount;
    }

    /**
     * Leaves blogId null, unlike the other constructors that take arguments.
     */
    public RxBlog(int rxId, List<Id8NameVO> selectedDatas) {
        super(rxId);
        this.selectedDatas = selectedDatas;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public List<Id8NameVO> getSelectedDatas() {
        return this.selectedDatas;
    }

    public boolean isDz() {
        return this.isDz;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDz(boolean isDz) {
        this.isDz = isDz;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setSelectedDatas(List<Id8NameVO> selectedDatas) {
        this.selectedDatas = selectedDatas;
    }
}
