/*
 * Holds only the id of a newly posted topic, read through its single getter.
 */
package com.velrania.teacher.module.topic.entity;

import java.io.Serializable;

/**
 * 发布话题的结果，经 "DATA" 传给发布成功页
 */
public class QuestionSubmitResult implements Serializable {
    private String questionId;// 新话题 Id

    public String getQuestionId() {
        return questionId;
    }
}
