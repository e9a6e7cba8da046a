package com.velrania.user.module.insurance.entity;

import com.velrania.user.module.common.entity.Id8Name;

import java.io.Serializable;

/**
 * One insurance order as received. This is a plain holder: nothing is checked or converted on the
 * way in.
 */
public class InsOrder implements Serializable {
    private String id;
    /**
     * Both dates are kept as the text they came in as. Nothing parses them or checks that
     * effectiveDate comes before deadline.
     */
    private String deadline;
    private String effectiveDate;
    /**
     * The Id8Name fields are null until set, so callers must check before reading from them.
     */
    private Id8Name insuredInfo;
    private Id8Name orderStatus;
    private String policyNumber;
    private Id8Name policyStatus;
    private String goodsTitle;
    /**
     * orderId is stored apart from id, and nothing here keeps the two in step.
     */
    private String orderId;
    /**
     * paymentAmount defaults to 0 when never set, so an unset value reads the same as a zero
     * payment.
     */
    private float paymentAmount;
    private String pingAnLogo;
    private String servicePhone;
    private Id8Name insurerInfo;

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

    public Id8Name getInsuredInfo() {
        return insuredInfo;
    }

    public void setInsuredInfo(Id8Name insuredInfo) {
        this.insuredInfo = insuredInfo;
    }

    public Id8Name getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Id8Name orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public Id8Name getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(Id8Name policyStatus) {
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

    public Id8Name getInsurerInfo() {
        return insurerInfo;
    }

    public void setInsurerInfo(Id8Name insurerInfo) {
        this.insurerInfo = insurerInfo;
    }
}
