package com.velrania.user.module.insurance.entity;

import com.velrania.user.module.common.entity.Id8Name;

import java.io.Serializable;
import java.util.List;

/**
 * Holds three option lists: correlation, idCard and sexType. Each is null until set, and each
 * getter returns the stored list.
 */
public class InsSetting implements Serializable {
   private List<Id8Name> correlation;
   private List<Id8Name> idCard;
   private List<Id8Name> sexType;

    public List<Id8Name> getCorrelation() {
        return correlation;
    }

    public void setCorrelation(List<Id8Name> correlation) {
        this.correlation = correlation;
    }

    public List<Id8Name> getIdCard() {
        return idCard;
    }

    public void setIdCard(List<Id8Name> idCard) {
        this.idCard = idCard;
    }

    public List<Id8Name> getSexType() {
        return sexType;
    }

    public void setSexType(List<Id8Name> sexType) {
        this.sexType = sexType;
    }
}
