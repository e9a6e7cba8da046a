/*
 * Shows the plan detail rows of one student and opens a project screen for a chosen row. The
 * launching Intent must carry a MyStudentBean under DATA, because the constructor reads its module
 * id and plan name right away. The request has no page argument, so loadMore repeats loadList with
 * loadData false. Replies go through handleListResponse as a plain list.
 */
package com.velrania.teacher.mystudent.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;
import com.velrania.teacher.module.my_student.ui.MyStudentProDetailActivity;
import com.velrania.teacher.module.my_student.api.PlanDetailByStudentApi;
import com.velrania.teacher.mystudent.view.PlanDetailCallback;
import com.velrania.teacher.mystudent.view.PlanDetailListPageView;

import java.util.List;

import okhttp3.Call;

public class StudentModulePresenter extends BasePresenter<PlanDetailListPageView> implements PlanDetailCallback {

    private ListHelper<PlanDetailBean> listHelper;
    /**
     * The same bean is kept for the presenter's whole life. Each showPlanDetail call changes it
     * before sending it to the next screen.
     */
    private MyStudentBean student;
    /**
     * Captured from the bean at construction and written back in showPlanDetail, so the module id
     * passed on is always the one the screen opened with.
     */
    private String moduleId;

    public StudentModulePresenter(Activity activity, PlanDetailListPageView markerView, View emptyView, SmartRefreshLayout refreshLayout) {
        super(activity, markerView);
        Intent intent = activity.getIntent();
        student = (MyStudentBean) intent.getSerializableExtra("DATA");
        moduleId = student.getModuleId();
        listHelper = new ListHelper<>(activity, emptyView, refreshLayout);
        markerView.setPlanName(student.getPlanName());
    }

    @Override
    public void refresh(boolean loadData) {
        model.clearList();
        listHelper.reset();
        loadList(loadData);
    }

    @Override
    public void loadList(boolean loadData) {
        // The plan id and student id are read from the bean on each call, while the module id
        // comes from the cached field.
        PlanDetailByStudentApi.requestPlanDetailByStudent(activity, model, loadData, student.getPlanId(), moduleId, student.getStudentId(), new ResultCallback<XybJavaResponseBean<List<PlanDetailBean>>>(){
            @Override
            public void onStart() {
                super.onStart();
                listHelper.finishRefresh();
            }

            @Override
            public void onSuccess(XybJavaResponseBean<List<PlanDetailBean>> response) {
                listHelper.handleListResponse(response, new ListHelper.DataCallback<PlanDetailBean>() {
                    @Override
                    public void onData(List<PlanDetailBean> data) {
                        model.updataList(data);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                listHelper.finishLoadMore();
            }
        });
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void showPlanDetail(PlanDetailBean planDetail) {
        // A null row does nothing. For a real row, the project id, name, module and unsigned label
        // are copied onto the bean, overwriting the values from any earlier tap.
        if (planDetail != null && student != null) {
            student.setProjectId(planDetail.getProjectId());
            student.setProjectName(planDetail.getProjectName());
            student.setModuleId(moduleId);
            student.setModule(planDetail.getModule());
            student.setUnSignLabel(planDetail.getUnSignLabel());
            Intent intent = new Intent(activity, MyStudentProDetailActivity.class);
            intent.putExtra("DATA", student);
            activity.startActivity(intent);
        }
    }
}
