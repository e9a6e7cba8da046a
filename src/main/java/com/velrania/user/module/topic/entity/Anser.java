/*
 * Serializable entry that carries an int type together with a DbReply and a BangDiListBlogComment.
 * Nothing here ties the type to which object is filled, and an unset one stays null.
 */
package com.velrania.user.module.topic.entity;

import com.velrania.user.db.bean.DbReply;
import com.velrania.user.module.home.entity.BangDiListBlogComment;

import java.io.Serializable;

public class Anser implements Serializable {
    /**
     * Plain int, so it reads 0 when never set.
     */
    private int type;
    private DbReply reply;
    private BangDiListBlogComment replyComment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DbReply getReply() {
        return reply;
    }

    public void setReply(DbReply reply) {
        this.reply = reply;
    }

    public BangDiListBlogComment getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(BangDiListBlogComment replyComment) {
        this.replyComment = replyComment;
    }

}
