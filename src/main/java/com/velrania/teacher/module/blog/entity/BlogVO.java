/*
 * Pairs a stored DbBlog with one CommentDetailVO and an int type through plain getters and setters
 * that keep the given references unchanged; the two references are null and type is 0 until set.
 */
package com.velrania.teacher.module.blog.entity;

import com.velrania.teacher.db.bean.DbBlog;

import java.io.Serializable;

public class BlogVO implements Serializable{

    private DbBlog blog;
    private CommentDetailVO comment;
    private int type;


    public DbBlog getBlog() {
        return blog;
    }

    public CommentDetailVO getComment() {
        return comment;
    }

    public int getType() {
        return type;
    }

    public void setBlog(DbBlog blog) {
        this.blog = blog;
    }

    public void setComment(CommentDetailVO comment) {
        this.comment = comment;
    }

    public void setType(int type) {
        this.type = type;
    }

}
