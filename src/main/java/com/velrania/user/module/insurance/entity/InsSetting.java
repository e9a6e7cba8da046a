/*
 * Groups three lists of Id8NameVO options in one serializable bean that has only getters and
 * setters. Each list is null until set, and order and duplicates are kept exactly as the caller
 * supplies them.
 */
package com.velrania.user.module.insurance.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;
import java.util.List;

public class InsSetting implements Serializable {
   private List<Id8NameVO> correlation;
   private List<Id8NameVO> idCard;
   private List<Id8NameVO> sexType;

    public List<Id8NameVO> getCorrelation() {
        return correlation;
    }

    public void setCorrelation(List<Id8NameVO> correlation) {
        this.correlation = correlation;
    }

    public List<Id8NameVO> getIdCard() {
        return idCard;
    }

    public void setIdCard(List<Id8NameVO> idCard) {
        this.idCard = idCard;
    }

    public List<Id8NameVO> getSexType() {
        return sexType;
    }

    public void setSexType(List<Id8NameVO> sexType) {
        this.sexType = sexType;
    }
}
