/*
 * Serializable plan with an id, a name and a list of PlanDefaultVO date entries. getDateList
 * returns the stored list itself, so it is null until set and later changes to it show here.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;
import java.util.List;

public class SignPlanListVO implements Serializable {
    private String planId; //	"计划ID"
    private String planName; //	"计划名称"
    private List<PlanDefaultVO> dateList;

    public List<PlanDefaultVO> getDateList() {
        return dateList;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setDateList(List<PlanDefaultVO> dateList) {
        this.dateList = dateList;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
