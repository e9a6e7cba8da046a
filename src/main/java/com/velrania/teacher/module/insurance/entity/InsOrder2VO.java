/*
 * Holds one insurance order's details for display: every field is a String, even the amount,
 * headcount and dates, so nothing here parses, checks or formats them. The class offers only
 * getters, so its values are read here and never changed.
 */
package com.velrania.teacher.module.insurance.entity;

import java.io.Serializable;

/**
 * 保单详情：状态标题、原因、提交时间、保单号、起止日期、期限、人数、金额和备注，均为服务器给出的文字。
 */
public class InsOrder2VO implements Serializable {

    /**
     * No setter or constructor assigns these fields, so each getter returns null until the fields
     * are filled from outside the class.
     */
    private String showTitle;
    private String reason;
    private String submitTime;
    private String orderId;
    private String startDate;
    private String endDate;
    private String limit;
    private String number;
    private String amount;
    private String note;

    public String getShowTitle() {
        return showTitle;
    }

    public String getReason() {
        return reason;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLimit() {
        return limit;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }
}
