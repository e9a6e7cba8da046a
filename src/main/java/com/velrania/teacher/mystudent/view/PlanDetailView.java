package com.velrania.teacher.mystudent.view;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

/**
 * Receives one plan's detail; extends BasePresenter, not a view type.
 */
public interface PlanDetailView extends BasePresenter {
    void showPlanDetail(PlanDetailBean data);
}
