/*
 * Carries the id of a question post to open. The field stays null until setQuestionId is called.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * 有问必答帖子详情
 */

public class GotoQuestionDetailVo implements Serializable {

    private String questionId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
