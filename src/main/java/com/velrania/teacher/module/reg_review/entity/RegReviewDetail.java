/*
 * Carries the practice information shown in a review detail: enterprise data, post, dates, pay,
 * duties, address, contacts, industry, practice type and trainer. Every field is a String stored
 * as received, so dates and phone numbers are not parsed or checked here. Several values come as
 * an id plus a display name, such as industry, practice type and location.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;

/**
 * 审核详情：实习信息
 *
 */

public class RegReviewDetail implements Serializable {

    /**
     * The id is kept as a String, while RegProScheduleEntity uses a long id.
     */
    private String id; //id
    private String imgPath;//图片地址
    private String enterpriseName;//企业名称
    private String name;//岗位
    /**
     * The start and end dates are plain strings in whatever format they arrive in, and no order
     * between them is enforced.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String emolument;//薪资待遇
    private String responsibilities;//岗位职责
    /**
     * location is paired with locationId further down, and the two are set independently.
     */
    private String location;//企业地址
    private String street;//企业详细地址
    private String linkman;//企业联系人姓名
    private String enterpriseTel;//企业固定电话

    private String enterpriseEmail;//电子邮箱

    /**
     * industryId and industryName form an id and name pair. Setting one does not update the other.
     */
    private String industryId;//行业
    private String industryName;//行业名称
    /**
     * practiceTypeId and practiceTypeName likewise form a pair kept in two independent fields.
     */
    private String practiceTypeId;
    private String practiceTypeName;
    /**
     * trainer and trainerTel hold a name and a phone in separate fields, with no link enforced
     * between them.
     */
    private String trainer;
    private String trainerTel;
    private String locationId;

    public String getEmolument() {
        return emolument;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEnterpriseEmail() {
        return enterpriseEmail;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseTel() {
        return enterpriseTel;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getPracticeTypeId() {
        return practiceTypeId;
    }

    public String getPracticeTypeName() {
        return practiceTypeName;
    }

    public String getResponsibilities() {
        return responsibilities;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStreet() {
        return street;
    }

    public String getTrainer() {
        return trainer;
    }

    public String getTrainerTel() {
        return trainerTel;
    }

    public void setEmolument(String emolument) {
        this.emolument = emolument;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnterpriseEmail(String enterpriseEmail) {
        this.enterpriseEmail = enterpriseEmail;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseTel(String enterpriseTel) {
        this.enterpriseTel = enterpriseTel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPracticeTypeId(String practiceTypeId) {
        this.practiceTypeId = practiceTypeId;
    }

    public void setPracticeTypeName(String practiceTypeName) {
        this.practiceTypeName = practiceTypeName;
    }

    public void setResponsibilities(String responsibilities) {
        this.responsibilities = responsibilities;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public void setTrainerTel(String trainerTel) {
        this.trainerTel = trainerTel;
    }
}
