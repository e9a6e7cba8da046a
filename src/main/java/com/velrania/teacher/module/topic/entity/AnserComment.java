/*
 * Carries one comment on a topic answer as five String fields with plain getters and setters;
 * nothing is validated, so every field stays null until set.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 话题回答的评论
 * </pre>
 */

public class AnserComment implements Serializable {

    /**
     * Text of the comment; no length or empty check is made here.
     */
    private String comment;
    private String authorId;
    private String replyId;
    private String commentId;
    /**
     * Edit time is kept as a String as given, so any ordering by it is text ordering unless the
     * caller parses it.
     */
    private String editTime;

    public String getAuthorId() {
        return authorId;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
