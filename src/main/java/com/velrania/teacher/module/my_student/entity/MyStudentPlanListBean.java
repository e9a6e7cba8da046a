/*
 * Serializable wrapper holding a list of MyStudentPlanBean plans with one planId string.
 */
package com.velrania.teacher.module.my_student.entity;

import java.io.Serializable;
import java.util.List;

public class MyStudentPlanListBean implements Serializable {
    /**
     * Stored apart from plans; nothing here checks that it matches a plan in the list.
     */
    private String planId;
    private List<MyStudentPlanBean> plans;

    public String getPlanId() {
        return planId;
    }

    public List<MyStudentPlanBean> getPlans() {
        return plans;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlans(List<MyStudentPlanBean> plans) {
        this.plans = plans;
    }
}
