/*
 * Serializable pair of AnserComment objects, one under comment_reply and one under comment. Each
 * is null until its setter is called.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class AnserCommentSuccess implements Serializable {
    private AnserComment comment_reply;
    private AnserComment comment;

    public AnserComment getComment_reply() {
        return comment_reply;
    }

    public void setComment_reply(AnserComment comment_reply) {
        this.comment_reply = comment_reply;
    }

    public AnserComment getComment() {
        return comment;
    }

    public void setComment(AnserComment comment) {
        this.comment = comment;
    }
}
