/*
 * Drives the filterable student evaluation list. The constructor initialises the view and builds a
 * ListHelper from the empty view and the refresh layout. refresh clears the view, resets the
 * helper and reloads, while loadMore asks again without resetting. Filter ids come from the
 * adapter given through setAdapter, and the evaluation type comes from setEvaluate, so setAdapter
 * must run before any list load or search click. loadSchoolYears fills the school-year selector
 * and then the terms for the selected year, and onSearchClick carries the current filters to the
 * search screen.
 */
package com.velrania.teacher.evaluation.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.evaluation.api.StudentEvaluationListApi;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.practice_evaluation.adapter.MyEvaluationSsAdapter;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.ui.EvaluationSearchActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationFilterView;
import com.velrania.teacher.mvp.evaluation.presenter.PracticeEvaluationFilterPresenter;
import com.velrania.teacher.regreview.api.SchoolYearUserTypeNameList;
import com.velrania.teacher.regreview.api.UserTypeNameList;

import java.util.List;

/**
 * 描述：学生评价列表
 */

public class EvaluationFilterPresenter implements PracticeEvaluationFilterPresenter {

    private Activity activity;
    private PracticeEvaluationFilterView view;
    /**
     * Holds paging state between loadList calls; its page number is what the list request sends.
     */
    private ListHelper<StudentEvalutionEntity> listHelper;

    /**
     * Source of the selected term, plan, module and project ids; it stays null until setAdapter is
     * called.
     */
    private MyEvaluationSsAdapter adapter;
    /**
     * Starts as EVALUATE_ALL, so no type filter is sent until setEvaluate changes it.
     */
    private int evaluate = StudentEvaluationListApi.EVALUATE_ALL;

    public EvaluationFilterPresenter(Activity activity, PracticeEvaluationFilterView view,
                                     View emptyView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        this.view.init();
        listHelper = new ListHelper<>(activity, emptyView, smartRefreshLayout);
    }

    @Override
    public void refresh(boolean isLoading) {
        // Clearing the view and resetting the helper before loading makes the request start from
        // the helper's reset page rather than continue the old one.
        view.clearList();
        listHelper.reset();
        loadList(isLoading);
    }

    @Override
    public void loadList(boolean isLoading) {
        StudentEvaluationListApi.loadStudentEvaluationList(activity, listHelper, view,
                isLoading, evaluate, adapter.getTermId(), adapter.getPlanId(), adapter.getModuleId(), adapter.getDataId(), "",
                        new ResultCallback<XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<StudentEvalutionEntity>> response) {
                // ListHelper.handleResponse deals with the paged reply and hands row lists to
                // onData, which forwards them to view.updataList.
                listHelper.handleResponse(response, new ListHelper.DataCallback<StudentEvalutionEntity>() {
                    @Override
                    public void onData(List<StudentEvalutionEntity> dataList) {
                        view.updataList(dataList);
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                // Runs the default failure handling first, then ends the helper's load-more state.
                super.onFailure(call, e);
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                // Ends the helper's refresh state as soon as the request starts, after the default
                // start handling.
                super.onStart();
                listHelper.finishRefresh();
            }
        });
    }

    @Override
    public void loadSchoolYears(boolean isLoading) {
        // Asks for school years with user type "1"; a non-200 code shows a toast, and a null or
        // empty list changes nothing.
        UserTypeNameList.loadByUserType(activity, view, "1",
                new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> response) {
                        if (response.getCode() != 200) {
                            UiHelper.showErrorToast(activity, response);
                            return;
                        }
                        List<Id8NameVO> schoolYears = response.getData();
                        if (schoolYears != null && schoolYears.size() > 0) {
                            view.setShoolYear(schoolYears);
                            boolean isSelectFlag = false;
                            // Every year already marked selected triggers its own term request,
                            // and each reply goes to view.setTerm with true.
                            for (Id8NameVO schoolYear : schoolYears) {
                                if (schoolYear.isSelected()) {
                                    SchoolYearUserTypeNameList.loadBySchoolYear(activity, view, schoolYear.getId(), "1",
                                            new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                                @Override
                                                public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                                                    if (response.getCode() != 200) {
                                                        UiHelper.showErrorToast(activity, response);
                                                        return;
                                                    }
                                                    view.setTerm(response.getData(), true);
                                                }
                                            });
                                    isSelectFlag = true;
                                }
                            }
                            // When the server marks no year as selected, the first one is selected
                            // here and its terms are loaded; for example, years [A, B] with no
                            // flag lead to A being selected and A's terms being requested.
                            if (!isSelectFlag) {
                                schoolYears.get(0).setSelected(true);
                                SchoolYearUserTypeNameList.loadBySchoolYear(activity, view, schoolYears.get(0).getId(), "1",
                                        new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                            @Override
                                            public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                                                if (response.getCode() != 200) {
                                                    UiHelper.showErrorToast(activity, response);
                                                    return;
                                                }
                                                view.setTerm(response.getData(), true);
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void onSearchClick(View view) {
        // Passes the evaluation type and the adapter's filter ids under the extra keys that
        // EvaluationSearchPresenterImpl reads back in its constructor.
        Intent intent = new Intent(activity, EvaluationSearchActivity.class);
        intent.putExtra("EVALUATE", evaluate);
        intent.putExtra("SCHOOLTERM_ID", adapter.getTermId());
        intent.putExtra("PLAN_ID", adapter.getPlanId());
        intent.putExtra("MODULE_ID", adapter.getModuleId());
        intent.putExtra("PROJECT_ID", adapter.getDataId());
        activity.startActivity(intent);
    }

    @Override
    public void setAdapter(MyEvaluationSsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
