/*
 * Serializable holder that groups a blog, a question, a question reply and a user under one type
 * string. It has plain getters and setters and no checks, so any part stays null until it is set.
 */
package com.velrania.teacher.module.home.entity;

import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.topic.entity.QuestionReply;

import java.io.Serializable;

public class BangDiListInfo implements Serializable {

    private BlogDetailVO blog;

    private BangDiListQuestion question;

    private QuestionReply questionReply;

    /**
     * Free-form string; nothing in this class ties its value to which of the other fields is
     * filled.
     */
    private String type;

    private DbUser user;

    public BlogDetailVO getBlog() {
        return blog;
    }

    public BangDiListQuestion getQuestion() {
        return question;
    }

    public QuestionReply getQuestionReply() {
        return questionReply;
    }

    public String getType() {
        return type;
    }

    public DbUser getUser() {
        return user;
    }

    public void setBlog(BlogDetailVO blog) {
        this.blog = blog;
    }

    public void setQuestion(BangDiListQuestion question) {
        this.question = question;
    }

    public void setQuestionReply(QuestionReply questionReply) {
        this.questionReply = questionReply;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(DbUser user) {
        this.user = user;
    }
}
