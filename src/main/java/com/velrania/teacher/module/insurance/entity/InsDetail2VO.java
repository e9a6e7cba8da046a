/*
 * Holds one insurance record as plain text fields plus two lists of description entries, passed to
 * InsDetailView.setInsDetail, where InsDetail2Activity reads the fields and formats them into its
 * views. Every scalar is a String, so dates, amounts and counts arrive already formatted and are
 * shown as given, with no parsing or validation here. Setters store what they receive and getters
 * return the same references, so the object carries no rules of its own.
 */
package com.velrania.teacher.module.insurance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if the list objects set on orgInsDesc and insDesc, and
 * each InsDesVO in them, are themselves serializable, since List is only an interface.
 */
public class InsDetail2VO implements Serializable {

    private String endDate;
    private String limit;
    private String status;
    /**
     * InsDetail2Activity prints this value as the order number; orderId below is a separate field.
     */
    private String orderNum;
    private String number;
    private String startDate;
    private String amount;
    private String reason;
    private String showTitle;
    private String submitTime;
    private String insName;
    /**
     * InsDetail2Activity shows this name and its orgInsDesc entries in a second block, apart from
     * insName and insDesc.
     */
    private String orgInsName;
    private List<InsDesVO> orgInsDesc;
    /**
     * Either list may be null or empty; the activity then leaves the matching list view without a
     * new adapter.
     */
    private List<InsDesVO> insDesc;

    private String date;
    private String orderId;
    private String note;
    private String msgTitle;
    private String msgTime;
    private String msgId;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getOrgInsName() {
        return orgInsName;
    }

    public void setOrgInsName(String orgInsName) {
        this.orgInsName = orgInsName;
    }

    public List<InsDesVO> getOrgInsDesc() {
        return orgInsDesc;
    }

    /**
     * The list reference is kept as is, so later changes the caller makes to it are seen through
     * getOrgInsDesc.
     */
    public void setOrgInsDesc(List<InsDesVO> orgInsDesc) {
        this.orgInsDesc = orgInsDesc;
    }

    public List<InsDesVO> getInsDesc() {
        return insDesc;
    }

    public void setInsDesc(List<InsDesVO> insDesc) {
        this.insDesc = insDesc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
