/*
 * Lists the plan detail rows for the student bean passed in the launching Intent under DATA, and
 * opens a detail screen for a chosen row. Unlike StudentModulePresenter, it reads the module id
 * from the bean on every request and does not restore it when a row is chosen. loadList sends no
 * page number, so loadMore repeats it with loadData false. Replies are handled as a plain list by
 * handleListResponse.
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
import com.velrania.teacher.module.my_student.ui.MyStudentNotInvolvedProDetailActivity;
import com.velrania.teacher.module.my_student.api.PlanDetailListApi;
import com.velrania.teacher.mystudent.view.PlanDetailListView;
import com.velrania.teacher.mystudent.view.PlanDetailView;

import java.util.List;

import okhttp3.Call;

public class StudentPlanDetailPresenter extends BasePresenter<PlanDetailListView> implements PlanDetailView {

    private ListHelper<PlanDetailBean> listHelper;
    /**
     * Read once in the constructor and used immediately for the plan name, so the Intent must
     * carry a MyStudentBean under DATA.
     */
    private MyStudentBean student;

    public StudentPlanDetailPresenter(Activity activity, PlanDetailListView markerView, View emptyView, SmartRefreshLayout refreshLayout) {
        super(activity, markerView);
        Intent intent = activity.getIntent();
        student = (MyStudentBean) intent.getSerializableExtra("DATA");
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
        // The plan, module and student ids are all taken from the bean at call time.
        PlanDetailListApi.requestPlanDetailList(activity, model, loadData, student.getPlanId(), student.getModuleId(), student.getStudentId(), new ResultCallback<XybJavaResponseBean<List<PlanDetailBean>>>(){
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
        // Nothing happens for a null row. Otherwise the row's project fields are copied onto the
        // kept bean, replacing those from earlier taps, while its module id stays as it was.
        if (planDetail != null && student != null) {
            student.setProjectId(planDetail.getProjectId());
            student.setProjectName(planDetail.getProjectName());
            student.setModule(planDetail.getModule());
            student.setUnSignLabel(planDetail.getUnSignLabel());
            Intent intent = new Intent(activity, MyStudentNotInvolvedProDetailActivity.class);
            intent.putExtra("DATA", student);
            // The plan id is sent twice: inside the bean and as its own PLAN_ID extra.
            intent.putExtra("PLAN_ID", student.getPlanId());
            activity.startActivity(intent);
        }
    }
}
