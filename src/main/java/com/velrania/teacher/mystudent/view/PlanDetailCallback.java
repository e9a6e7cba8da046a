package com.velrania.teacher.mystudent.view;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

/**
 * Same single callback as PlanDetailView, under another name.
 */
public interface PlanDetailCallback extends BasePresenter {
    void showPlanDetail(PlanDetailBean data);
}
