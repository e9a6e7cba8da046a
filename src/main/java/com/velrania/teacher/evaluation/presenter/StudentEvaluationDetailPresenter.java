/*
 * Contract for the student evaluation detail screen: load the detail, open the user's page.
 */
package com.velrania.teacher.evaluation.presenter;

/**
 * 描述：学生评价详情
 */

public interface StudentEvaluationDetailPresenter {

    void loadDetail();
    void callUser();
}
