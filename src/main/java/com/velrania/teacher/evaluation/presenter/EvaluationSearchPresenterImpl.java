/*
 * Drives the evaluation search list. The constructor reads the evaluation type and the term, plan,
 * module and project ids from intent extras written by EvaluationFilterPresenter, so these stay
 * fixed for the screen's life and only the keyword changes. search stores a keyword and refreshes,
 * and refresh clears the view and resets the ListHelper before loading. loadMore requests again
 * with the same filters and keyword, without a reset.
 */
package com.velrania.teacher.evaluation.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.evaluation.api.StudentEvaluationListApi;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationListView;

import java.util.List;

/**
 * 描述：学生评价列表
 */

public class EvaluationSearchPresenterImpl implements EvaluationSearchPresenter {

    private Activity activity;
    private PracticeEvaluationListView view;
    private ListHelper<StudentEvalutionEntity> listHelper;

    private int evaluate;
    private String schoolTermId, planId, moduleId, projectId;
    /**
     * Starts empty, which the list request treats as no keyword, so the first load lists by
     * filters alone.
     */
    private String keyword = "";

    public EvaluationSearchPresenterImpl(Activity activity, PracticeEvaluationListView view,
                                        View emptyView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        this.view.init();
        listHelper = new ListHelper<>(activity, emptyView, smartRefreshLayout);
        // A missing EVALUATE extra gives 0, the all-types value, and missing string extras give
        // null, which the list request then leaves out.
        evaluate = this.activity.getIntent().getIntExtra("EVALUATE", 0);
        schoolTermId = this.activity.getIntent().getStringExtra("SCHOOLTERM_ID");
        planId = this.activity.getIntent().getStringExtra("PLAN_ID");
        moduleId = this.activity.getIntent().getStringExtra("MODULE_ID");
        projectId = this.activity.getIntent().getStringExtra("PROJECT_ID");
    }

    @Override
    public void refresh(boolean isLoading) {
        view.clearList();
        listHelper.reset();
        loadList(isLoading);
    }

    @Override
    public void loadList(boolean isLoading) {
        StudentEvaluationListApi.loadStudentEvaluationList(activity, listHelper, view,
            isLoading, evaluate, schoolTermId, planId, moduleId, projectId,  keyword,
                        new ResultCallback<XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>> response) {
                listHelper.handleResponse(response, new ListHelper.DataCallback<StudentEvalutionEntity>() {
                    @Override
                    public void onData(List<StudentEvalutionEntity> dataList) {
                        view.updataList(dataList);
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                super.onFailure(call, e);
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                listHelper.finishRefresh();
            }
        });
    }

    @Override
    public void clearKeyword() {
        // Only resets the stored keyword; the list is not reloaded until refresh, loadMore or
        // search runs.
        keyword = "";
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void search(String key) {
        // The new keyword is stored before refresh so the reloaded list already uses it; an empty
        // key behaves like clearKeyword followed by refresh.
        keyword = key;
        refresh(true);
    }
}
