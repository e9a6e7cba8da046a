package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

/**
 * Receives one plan's detail; extends BaseListPresenter, not a view type.
 */
public interface PlanDetailView extends BaseListPresenter {
    void showPlanDetail(PlanDetailBean data);
}
