/*
 * Contract for the company evaluation detail screen: load the detail, open the user's page.
 */
package com.velrania.teacher.evaluation.presenter;

/**
 * 描述：企业评价详情
 */

public interface CompanyEvaluationDetailPresenter {

    void loadDetail();
    void callUser();
}
