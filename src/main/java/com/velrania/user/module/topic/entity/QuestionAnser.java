/*
 * Serializable wrapper around a single QuestionAnserReply, null until setReply is called.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class QuestionAnser implements Serializable {
    private QuestionAnserReply reply;

    public QuestionAnserReply getReply() {
        return reply;
    }

    public void setReply(QuestionAnserReply reply) {
        this.reply = reply;
    }
}
