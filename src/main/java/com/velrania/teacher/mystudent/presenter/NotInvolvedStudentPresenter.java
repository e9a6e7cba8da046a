/*
 * Drives a paged student list for one plan, module and project, a reminder to enroll sent to the
 * whole group, and navigation into a chosen student. The constructor copies the plan, module,
 * project and student ids from the launching Intent once, and every request reuses them. refresh
 * clears the view's list and resets the shared ListHelper, then calls loadList. loadMore calls
 * loadList directly with loadData false and the helper's current page. showStudent fills plan
 * fields into the tapped bean and opens one of two screens, depending on whether the bean already
 * has a project.
 */
package com.velrania.teacher.mystudent.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.ui.MyStudentNotInvolvedProDetailActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentNotInvolvedProListActivity;
import com.velrania.teacher.module.my_student.api.StudentIdsPageApi;
import com.velrania.teacher.module.my_student.api.StudentPlanBatchRequest;
import com.velrania.teacher.mystudent.view.MyStudentListMarkerView;
import com.velrania.teacher.mystudent.view.MyStudentPageView;

import java.util.List;

import okhttp3.Call;

public class NotInvolvedStudentPresenter extends BasePresenter<MyStudentListMarkerView> implements MyStudentPageView {

    /**
     * Shared page cursor and refresh-layout handler: loadList reads its page, and the request
     * callbacks end its refresh and load-more states.
     */
    private ListHelper<MyStudentBean> listHelper;
    private String planId;
    private String moduleId;
    private String projectId;
    private String planName;
    private String studentId;

    /**
     * A missing extra leaves its field null, and that null is passed unchanged to every request.
     * Here the DATA extra holds a student id string, not a bean.
     */
    public NotInvolvedStudentPresenter(Activity activity, MyStudentListMarkerView markerView, View emptyView, SmartRefreshLayout refreshLayout) {
        super(activity, markerView);
        Intent intent = activity.getIntent();
        planId = intent.getStringExtra("PLAN_ID");
        planName = intent.getStringExtra("PLAN_NAME");
        moduleId = intent.getStringExtra("MODULE_ID");
        projectId = intent.getStringExtra("PROJECT_ID");
        studentId = intent.getStringExtra("DATA");
        listHelper = new ListHelper<>(activity, emptyView, refreshLayout);
    }

    @Override
    public void showEmpty() {
        // Only the positive button sends a request. The negative button just dismisses the dialog,
        // so cancelling sends nothing.
        new CustomDialog.Builder(activity)
                .setMessage("向所有未参与学生发送报名提醒？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The batch request uses the plan id and student id from the Intent. A
                        // reply counts as success only when its code is exactly 200; any other
                        // code goes to UiHelper's error toast.
                        StudentPlanBatchRequest.send(activity, model, true, planId, studentId, new ResultCallback<XybJavaResponseBean<Object>>(){
                            @Override
                            public void onSuccess(XybJavaResponseBean<Object> response) {
                                if (response.getCode() == 200) {
                                    model.toast("已提醒报名~");
                                } else {
                                    UiHelper.showErrorToast(activity, response);
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void refresh(boolean loadData) {
        model.clearList();
        // The helper is reset before loadList reads getPage, so a refresh requests the reset
        // page instead of the last page loaded.
        listHelper.reset();
        loadList(loadData);
    }

    @Override
    public void loadList(boolean loadData) {
        StudentIdsPageApi.requestStudentIdsPage(activity, model, loadData, planId, moduleId, projectId, studentId, listHelper.getPage(), new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>(){
            @Override
            public void onStart() {
                super.onStart();
                // finishRefresh runs when the request starts rather than when it returns, so the
                // pull-to-refresh state ends before the data arrives.
                listHelper.finishRefresh();
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentBean>> response) {
                // handleResponse decides whether onData is called and with which rows. Those rows
                // are handed to the view's updataList.
                listHelper.handleResponse(response, new ListHelper.DataCallback<MyStudentBean>() {
                    @Override
                    public void onData(List<MyStudentBean> data) {
                        model.updataList(data);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure only the load-more state is finished; nothing is cleared here.
                listHelper.finishLoadMore();
            }
        });
    }

    @Override
    public void loadMore() {
        // Unlike refresh, neither the list nor the helper is reset, so the request uses whatever
        // page the helper reports at that moment.
        loadList(false);
    }

    @Override
    public void showStudent(MyStudentBean student) {
        // These setters change the bean passed in, so the plan id, name and module id travel
        // inside the DATA extra to whichever screen opens.
        student.setPlanId(planId);
        student.setPlanName(planName);
        student.setModuleId(moduleId);
        // without a project the teacher first picks one from the list
        if (StringUtils.isEmpty(student.getProjectId())) {
            Intent intent = new Intent(activity, MyStudentNotInvolvedProListActivity.class);
            intent.putExtra("DATA", student);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MyStudentNotInvolvedProDetailActivity.class);
            intent.putExtra("DATA", student);
            activity.startActivity(intent);
        }
    }
}
