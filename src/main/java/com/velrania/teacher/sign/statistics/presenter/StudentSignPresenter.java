/*
 * List presenter contract that applies a status, date, plan, module and project filter together.
 */
package com.velrania.teacher.sign.statistics.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

public interface StudentSignPresenter extends BaseListPresenter {

    void applyFilter(boolean showProgressDialog, int filterStatus, String date, String planId, String moduleId, String projectId);

}
