/*
 * Carries one insurance order as a serializable bean with plain getters and setters and no logic.
 * Dates are kept as strings, and status, insured and insurer data are kept as Id8NameVO objects.
 * Nothing here parses or validates the fields, or checks that they agree with each other.
 */
package com.velrania.user.module.insurance.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;

public class InsOrder implements Serializable {
    private String id;
    /**
     * Stored as given with no format check, so comparing or sorting dates needs parsing wherever
     * they are read.
     */
    private String deadline;
    private String effectiveDate;
    /**
     * The Id8NameVO fields are null until set, so callers must check before reading from them.
     */
    private Id8NameVO insuredInfo;
    /**
     * Status is held as an Id8NameVO object, not an int, so code comparing states has to read from
     * that object.
     */
    private Id8NameVO orderStatus;
    private String policyNumber;
    private Id8NameVO policyStatus;
    private String goodsTitle;
    /**
     * A separate field from id; the two are set independently and nothing here ties one to the
     * other.
     */
    private String orderId;
    /**
     * A float amount, so values such as 0.1 are not held exactly; format it for display rather
     * than printing the raw value.
     */
    private float paymentAmount;
    private String pingAnLogo;
    /**
     * Stored as a plain string with no check on its characters or length.
     */
    private String servicePhone;
    private Id8NameVO insurerInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Id8NameVO getInsuredInfo() {
        return insuredInfo;
    }

    public void setInsuredInfo(Id8NameVO insuredInfo) {
        this.insuredInfo = insuredInfo;
    }

    public Id8NameVO getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Id8NameVO orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public Id8NameVO getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(Id8NameVO policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPingAnLogo() {
        return pingAnLogo;
    }

    public void setPingAnLogo(String pingAnLogo) {
        this.pingAnLogo = pingAnLogo;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public Id8NameVO getInsurerInfo() {
        return insurerInfo;
    }

    public void setInsurerInfo(Id8NameVO insurerInfo) {
        this.insurerInfo = insurerInfo;
    }
}
