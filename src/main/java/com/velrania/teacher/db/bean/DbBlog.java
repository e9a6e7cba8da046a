/*
 * Represents a blog entry both as an ORMLite row in tb_blog and as a serializable in-memory
 * object. Only the ten fields carrying @DatabaseField are written to or read from the table; the
 * rest, such as browse count, images, comments and the edit and delete flags, live only on the
 * object and come back as null, 0 or false after a query. The author is stored as a foreign
 * reference in the blog_uid column, and blog_id is the primary key. Accessors read and write
 * fields directly with no validation or derivation.
 */
package com.velrania.teacher.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ORMLite creates instances through the implicit no-argument constructor, so adding a constructor
 * with parameters also requires declaring a no-argument one.
 */
@DatabaseTable(tableName = "tb_blog")
public class DbBlog implements Serializable {
    @DatabaseField(columnName = "blog_body")
    private String blog_body;
    /**
     * Not annotated, so the browse count is never persisted and reads 0 on any object loaded from
     * the table.
     */
    private int blog_browse_count;
    private int blog_can_delete;
    private int blog_can_edit;
    @DatabaseField(columnName = "blog_comment_count")
    private int blog_comment_count;
    /**
     * In-memory only; getBlog_comments returns this same list, so a caller that modifies it
     * changes this object's comments.
     */
    private ArrayList<CommentDetailVO> blog_comments;
    @DatabaseField(columnName = "blog_detail")
    private String blog_detail;
    private String blog_full_body;
    /**
     * Primary key: two rows cannot share a blog_id, so creating a second object with an existing
     * id fails, while createOrUpdate overwrites that row instead.
     */
    @DatabaseField(id = true)
    private String blog_id;
    /**
     * The image list is not persisted; like blog_comments, its getter hands back the stored list
     * itself.
     */
    private ArrayList<String> blog_imgs;
    @DatabaseField(columnName = "blog_like_count")
    private int blog_like_count;
    private String blog_plan_id;
    private String blog_share_url;
    @DatabaseField(columnName = "blog_time")
    private String blog_time;
    @DatabaseField(columnName = "blog_title")
    private String blog_title;
    /**
     * blog_top (int) and top (boolean) are separate fields; setting one does not change the other.
     */
    private int blog_top;
    @DatabaseField(columnName = "blog_type")
    private int blog_type;
    @DatabaseField(columnName = "blog_user_praise")
    private int blog_user_praise;
    private String blog_visicty;
    /**
     * Only the DbUser's id is written into blog_uid; on a query ORMLite fills a DbUser holding
     * just that id, and the rest of the user must be refreshed from its own table. A null user is
     * allowed and stores a null column.
     */
    @DatabaseField(canBeNull = true, columnName = "blog_uid", foreign = true)
    private DbUser dbUser;
    private String endDate;
    /**
     * The getter is isFullBody() and the setter setFullBody(boolean), so bean-style tools see a
     * property named fullBody rather than isFullBody.
     */
    private boolean isFullBody;
    private String klass;
    private String plan;
    /**
     * Reviewed info is held only in memory and is not restored from the table.
     */
    private BlogDetailVO.ReviewedInfoOld reviewed_info;
    private int show_comment;
    private String specialty;
    private String startDate;
    private boolean top;
    /**
     * hxId is in-memory only and unrelated to any persisted column.
     */
    private String hxId;

    public String getBlog_body() {
        return blog_body;
    }

    public int getBlog_browse_count() {
        return blog_browse_count;
    }

    public int getBlog_can_delete() {
        return blog_can_delete;
    }

    public int getBlog_can_edit() {
        return blog_can_edit;
    }

    public int getBlog_comment_count() {
        return blog_comment_count;
    }

    public ArrayList<CommentDetailVO> getBlog_comments() {
        return blog_comments;
    }

    public String getBlog_detail() {
        return blog_detail;
    }

    public String getBlog_full_body() {
        return blog_full_body;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public ArrayList<String> getBlog_imgs() {
        return blog_imgs;
    }

    public int getBlog_like_count() {
        return blog_like_count;
    }

    public String getBlog_plan_id() {
        return blog_plan_id;
    }

    public String getBlog_share_url() {
        return blog_share_url;
    }

    public String getBlog_time() {
        return blog_time;
    }

    public String getBlog_title() {
        return blog_title;
    }

    public int getBlog_top() {
        return blog_top;
    }

    public int getBlog_type() {
        return blog_type;
    }

    public int getBlog_user_praise() {
        return blog_user_praise;
    }

    public String getBlog_visicty() {
        return blog_visicty;
    }

    public DbUser getDbUser() {
        return dbUser;
    }

    public String getEndDate() {
        return endDate;
    }
    public String getHxId() {
        return hxId;
    }

    public String getKlass() {
        return klass;
    }

    public String getPlan() {
        return plan;
    }

    public BlogDetailVO.ReviewedInfoOld getReviewed_info() {
        return reviewed_info;
    }

    public int getShow_comment() {
        return show_comment;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isFullBody() {
        return isFullBody;
    }

    public boolean isTop() {
        return top;
    }

    public void setBlog_body(String blog_body) {
        this.blog_body = blog_body;
    }

    public void setBlog_browse_count(int blog_browse_count) {
        this.blog_browse_count = blog_browse_count;
    }

    public void setBlog_can_delete(int blog_can_delete) {
        this.blog_can_delete = blog_can_delete;
    }

    public void setBlog_can_edit(int blog_can_edit) {
        this.blog_can_edit = blog_can_edit;
    }

    public void setBlog_comment_count(int blog_comment_count) {
        this.blog_comment_count = blog_comment_count;
    }

    public void setBlog_comments(ArrayList<CommentDetailVO> blog_comments) {
        this.blog_comments = blog_comments;
    }

    public void setBlog_detail(String blog_detail) {
        this.blog_detail = blog_detail;
    }

    public void setBlog_full_body(String blog_full_body) {
        this.blog_full_body = blog_full_body;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public void setBlog_imgs(ArrayList<String> blog_imgs) {
        this.blog_imgs = blog_imgs;
    }

    public void setBlog_like_count(int blog_like_count) {
        this.blog_like_count = blog_like_count;
    }

    public void setBlog_plan_id(String blog_plan_id) {
        this.blog_plan_id = blog_plan_id;
    }

    public void setBlog_share_url(String blog_share_url) {
        this.blog_share_url = blog_share_url;
    }

    public void setBlog_time(String blog_time) {
        this.blog_time = blog_time;
    }

    public void setBlog_title(String blog_title) {
        this.blog_title = blog_title;
    }

    public void setBlog_top(int blog_top) {
        this.blog_top = blog_top;
    }

    public void setBlog_type(int blog_type) {
        this.blog_type = blog_type;
    }

    public void setBlog_user_praise(int blog_user_praise) {
        this.blog_user_praise = blog_user_praise;
    }

    public void setBlog_visicty(String blog_visicty) {
        this.blog_visicty = blog_visicty;
    }

    public void setDbUser(DbUser dbUser) {
        this.dbUser = dbUser;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Writes only the isFullBody flag; it does not copy blog_full_body into blog_body or otherwise
     * change either body.
     */
    public void setFullBody(boolean isFullBody) {
        this.isFullBody = isFullBody;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setReviewed_info(BlogDetailVO.ReviewedInfoOld reviewed_info) {
        this.reviewed_info = reviewed_info;
    }

    public void setShow_comment(int show_comment) {
        this.show_comment = show_comment;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
