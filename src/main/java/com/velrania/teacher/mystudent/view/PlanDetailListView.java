/*
 * Same shape as PlanDetailListPageView: a PlanDetailBean list view plus a plan-name setter.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

public interface PlanDetailListView extends BaseListView<PlanDetailBean> {
    void setPlanName(String name);
}
