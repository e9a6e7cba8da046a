/*
 * An insured person as the server returns it. savePerson takes these same values back one by one,
 * sending the ids of the three Id8NameVO choice fields. A correlation id of "0" marks the buyer's
 * own record. The class has getters only.
 */
package com.velrania.user.module.insurance.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;

/**
 * 被保人：姓名、性别、出生日期、证件类型与号码、手机号，以及与投保人的关系（id "0" 为本人）。
 */
public class InsPerson implements Serializable {
    private String id;
    private String trueName;
    private Id8NameVO sexType;
    private String birthday;
    private Id8NameVO idCardType;
    private String idNumber;
    private String mobile;
    private Id8NameVO correlation;

    public String getId() {
        return id;
    }

    public String getTrueName() {
        return trueName;
    }

    public Id8NameVO getSexType() {
        return sexType;
    }

    public String getBirthday() {
        return birthday;
    }

    public Id8NameVO getIdCardType() {
        return idCardType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public Id8NameVO getCorrelation() {
        return correlation;
    }
}
