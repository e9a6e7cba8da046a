/*
 * Extends BaseListPresenter with one call that receives a plan's detail bean.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

public interface PlanDetailCallback extends BaseListPresenter {
    void showPlanDetail(PlanDetailBean data);
}
