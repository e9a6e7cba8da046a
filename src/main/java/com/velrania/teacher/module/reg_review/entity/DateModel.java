/*
 * Serializable pair of start and end date strings. They are stored as text, and no parsing or
 * order check between them happens here.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;

/**
 * 实习时间段：开始日期 ~ 结束日期
 *
 */
public class DateModel implements Serializable {

    private String startDate;
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
