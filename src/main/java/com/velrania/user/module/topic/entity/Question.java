/*
 * Serializable entry that pairs an int type with a DbQuestion and a DbReply. Nothing here links
 * the type to which object is filled, and unset ones stay null.
 */
package com.velrania.user.module.topic.entity;

import com.velrania.user.db.bean.DbQuestion;
import com.velrania.user.db.bean.DbReply;

import java.io.Serializable;

public class Question implements Serializable {
    /**
     * Reads 0 when never set.
     */
    private int type;
    private DbQuestion questionInfo;
    private DbReply reply;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DbQuestion getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(DbQuestion questionInfo) {
        this.questionInfo = questionInfo;
    }

    public DbReply getReply() {
        return reply;
    }

    public void setReply(DbReply reply) {
        this.reply = reply;
    }

}
