/*
 * Pairs a DbReply and a CommentDetailVO with an int type tag for one row; getters and setters
 * only, with nothing that ties the tag to which reference is filled.
 */
package com.velrania.teacher.module.topic.entity;

import com.velrania.teacher.db.bean.DbReply;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;

import java.io.Serializable;

public class Anser implements Serializable {

    private DbReply reply;

    private CommentDetailVO replyComment;

    /**
     * Unset, this is 0, so a new instance counts as a Question row.
     */
    private int type; // 0表示Question，1表示答案， 2表示回答评论，类型也可用于控制item的显示

    public DbReply getReply() {
        return reply;
    }

    public CommentDetailVO getReplyComment() {
        return replyComment;
    }

    public int getType() {
        return type;
    }

    public void setReply(DbReply reply) {
        this.reply = reply;
    }

    public void setReplyComment(CommentDetailVO replyComment) {
        this.replyComment = replyComment;
    }

    public void setType(int type) {
        this.type = type;
    }
}
