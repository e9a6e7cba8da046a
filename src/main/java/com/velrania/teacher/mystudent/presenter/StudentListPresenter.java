/*
 * Loads a paged list of students for the plan, module, project and student ids read from the
 * launching Intent, with no dialogs or navigation. refresh clears the view and resets the
 * ListHelper before calling loadList. loadMore calls loadList with loadData false and the helper's
 * current page.
 */
package com.velrania.teacher.mystudent.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.api.StudentIdsPageLoadApi;
import com.velrania.teacher.mystudent.view.BaseMarkerView;
import com.velrania.teacher.mystudent.view.MyStudentMarkerView;

import java.util.List;

import okhttp3.Call;

public class StudentListPresenter extends BasePresenter<MyStudentMarkerView> implements BaseMarkerView {

    /**
     * Holds the page number used by loadList and the refresh and load-more states that the request
     * callbacks end.
     */
    private ListHelper<MyStudentBean> listHelper;
    private String planId;
    private String moduleId;
    private String projectId;
    private String studentId;

    public StudentListPresenter(Activity activity, MyStudentMarkerView markerView, View emptyView, SmartRefreshLayout refreshLayout) {
        super(activity, markerView);
        Intent intent = activity.getIntent();
        planId = intent.getStringExtra("PLAN_ID");
        moduleId = intent.getStringExtra("MODULE_ID");
        projectId = intent.getStringExtra("PROJECT_ID");
        studentId = intent.getStringExtra("DATA");
        listHelper = new ListHelper<>(activity, emptyView, refreshLayout);
    }

    @Override
    public void refresh(boolean loadData) {
        model.clearList();
        // Clearing and resetting happen first, so the request built by loadList uses the reset
        // page rather than the last one loaded.
        listHelper.reset();
        loadList(loadData);
    }

    @Override
    public void loadList(boolean loadData) {
        // Every id comes from the Intent and is null if its extra was absent. The page argument is
        // read at call time.
        StudentIdsPageLoadApi.requestStudentIdsPageLoad(activity, model, loadData, planId, moduleId, projectId, studentId, listHelper.getPage(), new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>(){
            @Override
            public void onStart() {
                super.onStart();
                // The refresh state ends as soon as the request starts, not when the reply
                // arrives.
                listHelper.finishRefresh();
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentBean>> response) {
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
                // A failed request only ends the load-more state; the view's list is not cleared
                // here.
                listHelper.finishLoadMore();
            }
        });
    }

    @Override
    public void loadMore() {
        loadList(false);
    }
}
