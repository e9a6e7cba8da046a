/*
 * Presents a student evaluation detail. The summary entity comes from the "DATA" intent extra, and
 * loadDetail requests the detailed record for its student and project rule with the loading
 * indicator on. On code 200 the view is initialised with both the summary and the returned detail,
 * and callUser opens the person page for the summary's uid.
 */
package com.velrania.teacher.evaluation.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.evaluation.api.StudentEvaluationDetailApi;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionDetailEntity;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationSView;

/**
 * 描述：学生评价详情
 */

public class StudentEvaluationDetailPresenterImpl implements StudentEvaluationDetailPresenter {

    private Activity activity;
    private PracticeEvaluationSView view;
    private StudentEvalutionEntity evaluation;

    public StudentEvaluationDetailPresenterImpl(Activity activity, PracticeEvaluationSView view) {
        this.activity = activity;
        this.view = view;
        // Requires the starting intent to carry a StudentEvalutionEntity under "DATA"; a missing
        // extra leaves this field null for both later methods.
        this.evaluation = (StudentEvalutionEntity) activity.getIntent().getSerializableExtra("DATA");
    }

    @Override
    public void loadDetail() {
        StudentEvaluationDetailApi.loadStudentEvaluationDetail(activity, view,  true,
                evaluation.getStudentId(), evaluation.getProjectRuleId(),
                new ResultCallback<XybJavaResponseBean<StudentEvalutionDetailEntity>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<StudentEvalutionDetailEntity> response) {
                // A non-200 code shows an error toast built from the response and skips view.init.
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
