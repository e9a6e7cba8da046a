/*
 * List view of PlanDetailBean items that also receives the plan's name.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

public interface PlanDetailListPageView extends BaseListView<PlanDetailBean> {
    void setPlanName(String name);
}
