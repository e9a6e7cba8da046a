/*
 * Presents a company evaluation detail. The evaluation summary arrives as a serializable intent
 * extra, and loadDetail fetches the full company evaluation for its student and project rule. Once
 * the server answers with code 200, the view is initialised with both objects.
 */
package com.velrania.teacher.evaluation.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.evaluation.api.CompanyEvaluationApi;
import com.velrania.teacher.module.practice_evaluation.entity.CompanyEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvalutionCView;

/**
 * 描述：企业评价详情
 */

public class CompanyEvaluationDetailPresenterImpl implements CompanyEvaluationDetailPresenter {

    private Activity activity;
    private PracticeEvalutionCView view;
    private StudentEvalutionEntity evaluation;

    public CompanyEvaluationDetailPresenterImpl(Activity activity, PracticeEvalutionCView view) {
        this.activity = activity;
        this.view = view;
        // The activity must have been started with a StudentEvalutionEntity under the "DATA"
        // extra, because both later methods read from it.
        this.evaluation = (StudentEvalutionEntity) activity.getIntent().getSerializableExtra("DATA");
    }

    @Override
    public void loadDetail() {
        CompanyEvaluationApi.loadCompanyEvaluation(activity, view,  true,
                evaluation.getStudentId(), evaluation.getProjectRuleId(),
                new ResultCallback<XybJavaResponseBean<CompanyEvalutionEntity>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<CompanyEvalutionEntity> response) {
                // Any code other than 200 shows an error toast and leaves the view untouched.
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                    return;
                }
                view.init(evaluation, response.getData());
            }
        });
    }

    @Override
    public void callUser() {
        UiHelper.openPersonPage(activity, evaluation.getUid());
    }
}
