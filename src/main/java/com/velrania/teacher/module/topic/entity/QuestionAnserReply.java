/*
 * Describes one reply to a topic answer as plain fields with getters and setters; counts such as
 * likes and commentCount are ints stored exactly as given.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 话题回答的回复
 * </pre>
 */

public class QuestionAnserReply implements Serializable {

    private String content;
    /**
     * An unset state reads 0; the meaning of other values is decided outside this class.
     */
    private int state;
    /**
     * Likes and commentCount are not kept in step with any list here; they change only through
     * their setters and accept negative values.
     */
    private int likes;
    private int commentCount;
    private String replyId;
    private String authorId;
    private String questionId;
    /**
     * Edit time as text, not a timestamp.
     */
    private String editTime;


    public String getAuthorId() {
        return authorId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getEditTime() {
        return editTime;
    }

    public int getLikes() {
        return likes;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getState() {
        return state;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
