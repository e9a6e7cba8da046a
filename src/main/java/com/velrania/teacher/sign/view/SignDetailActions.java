/*
 * Actions a sign detail screen calls on its presenter: lifecycle hooks, navigation to the plan
 * list, Q&A, help and report screens, starting location, setting and changing plans, confirming a
 * clock update, and loading the plan and detail.
 */
package com.velrania.teacher.sign.view;

import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

public interface SignDetailActions {
    void onResume();

    void onStop();

    void openPlanList();

    void openQa();

    void openHelp();

    void onSignClick();

    void onDestroy();

    void startLocation();

    void setPlan(PlanDefaultVO planDefault);

    void setPlanBean(SignPlanDefaultBean planDefault);

    void confirmUpdate(int status);

    void openReport(boolean isExarct, int clockState);

    void changePlan(PlanDefaultVO planDefault);

    void loadPlan(boolean showLoading);

    void loadDetail(boolean showLoading);
}
