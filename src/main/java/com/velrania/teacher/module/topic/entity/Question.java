/*
 * Wraps a DbQuestion or a DbReply for one list row, with type telling which; both references can
 * be set or null at once, since neither setter clears the other.
 */
package com.velrania.teacher.module.topic.entity;

import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.db.bean.DbReply;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 用于列表适配returnData中的JSON
 * </pre>
 */

public class Question implements Serializable {

    /**
     * Defaults to 0 when not set.
     */
    private int type; // 0表示Question，1表示reply

    private DbQuestion questionInfo;  // question的详细信息

    private DbReply reply;

    public int getType() {
        return type;
    }

    public DbQuestion getQuestionInfo() {
        return questionInfo;
    }

    public DbReply getReply() {
        return reply;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuestionInfo(DbQuestion questionInfo) {
        this.questionInfo = questionInfo;
    }

    public void setReply(DbReply reply) {
        this.reply = reply;
    }

}
