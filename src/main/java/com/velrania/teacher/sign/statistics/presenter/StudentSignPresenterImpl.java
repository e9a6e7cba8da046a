/*
 * Pages students' sign records through SignStudentListApi for the student list screen, with no
 * name search. applyFilter stores all filter values at once, resets paging and loads. refresh also
 * clears the view first. loadMore reuses the stored filters without a dialog. The callbacks send
 * parsed items to the view and stop the refresh and load-more indicators.
 */
package com.velrania.teacher.sign.statistics.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.teacher.module.sign_statistics.ui.SignStudentListView;
import com.velrania.teacher.sign.statistics.api.SignStudentListApi;

import java.util.List;

import okhttp3.Call;

public class StudentSignPresenterImpl implements StudentSignPresenter {

    private Activity activity;
    private ListHelper<SignStudentDatabean> listHelper;
    private SignStudentListView view;

    /**
     * The status is sent as its decimal string, "0" until applyFilter sets another value;
     * clockDate stays null until then.
     */
    private int clockStatus = 0;
    private String planId = "";
    private String clockDate;
    private String moduleId = "";
    private String projectId = "";

    public StudentSignPresenterImpl(Activity activity, SignStudentListView view, View footerView,
                                    SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        listHelper = new ListHelper<>(activity, footerView, smartRefreshLayout);
    }

    @Override
    public void refresh(boolean showProgressDialog) {
        // Clearing the view before resetting paging stops old rows from mixing with the first
        // page.
        view.clearList();
        listHelper.reset();
        loadList(showProgressDialog);
    }

    @Override
    public void loadList(boolean showProgressDialog) {
        // The name filter is always empty here, so no name restriction is applied.
        SignStudentListApi.loadStudentList(activity, listHelper, view, showProgressDialog,
                clockDate, String.valueOf(clockStatus), "", planId, moduleId, projectId,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>> responseBean) {
                        listHelper.handleResponse(responseBean, new ListHelper.DataCallback<SignStudentDatabean>() {
                            @Override
                            public void onData(List<SignStudentDatabean> listItems) {
                                view.updataList(listItems);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failed request stops the load-more indicator after the default failure
                        // handling.
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each request start stops the pull-to-refresh indicator.
                        listHelper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void applyFilter(boolean showProgressDialog, int status, String clockDate, String planId, String moduleId, String projectId) {
        // Paging is reset before the filters change so the new filter starts at the first page.
        // The view's rows are not cleared here, unlike in refresh.
        listHelper.reset();
        this.clockStatus = status;
        this.clockDate = clockDate;
        this.planId = planId;
        this.moduleId = moduleId;
        this.projectId = projectId;
        loadList(showProgressDialog);
    }
}
