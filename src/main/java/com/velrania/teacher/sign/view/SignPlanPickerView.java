/*
 * Contract for a plan picker bound to a root view. It shows a single plan, a plan for a given
 * start date, or a plan bean, shows or hides a message with a loading flag, opens statistics, and
 * sets the loading state.
 */
package com.velrania.teacher.sign.view;

import android.view.View;

import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

import java.util.Date;

public interface SignPlanPickerView {

    void bindView(View rootView);

    void showPlan(PlanDefaultVO beanList);

    void showPlanForDate(PlanDefaultVO beanList, Date startTime);

    void showPlanBean(SignPlanDefaultBean beanList);

    void showPlanMessage(boolean visable, String message, boolean loading);

    void openStatistics();

    void setLoading(boolean b);
}
