/*
 * Keeps the filter state for the student search list and pages results through SignStudentListApi
 * with a fixed clock status. Setters store the date, plan, module and project without loading.
 * Setting a student name triggers a full refresh. refresh clears the view and resets the
 * ListHelper before loading. loadMore reloads with the current filters and the helper's page.
 * Request callbacks end the refresh or load-more indicators and pass parsed items to the view.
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
import com.velrania.teacher.module.sign_statistics.ui.SignStudentSearchView;
import com.velrania.teacher.sign.statistics.api.SignStudentListApi;

import java.util.List;

import okhttp3.Call;

public class StudentListPresenterImpl implements StudentListPresenter {


    /**
     * Fixed value sent as the clockStatus parameter on every search request.
     */
    public static final int STATUS_FILTER = 4;

    private Activity activity;
    private ListHelper<SignStudentDatabean> listHelper;
    private SignStudentSearchView view;

    /**
     * studentName and clockDate start null and are sent that way until set; the id filters start
     * as empty strings.
     */
    private String studentName;
    private String clockDate;
    private String planId = "";
    private String moduleId = "";
    private String projectId = "";

    public StudentListPresenterImpl(Activity activity, SignStudentSearchView view, View footerView,
                                    SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        // The view is initialised here, before the list helper exists.
        view.init();
        listHelper = new ListHelper<>(activity, footerView, smartRefreshLayout);
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void refresh(boolean showProgressDialog) {
        // The order matters: clear the shown rows and reset paging first, so the next load asks
        // for the first page and does not append to stale rows.
        view.clearList();
        listHelper.reset();
        loadList(showProgressDialog);
    }

    @Override
    public void loadList(boolean showProgressDialog) {
        // The status is always the fixed value, turned into a string, e.g. 4 becomes "4".
        SignStudentListApi.loadStudentList(activity, listHelper, view, showProgressDialog, clockDate,
                String.valueOf(STATUS_FILTER), studentName, planId, moduleId, projectId, new ResultCallback<XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>>>() {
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
                        // On failure the load-more indicator is stopped after the default failure
                        // handling.
                        super.onFailure(call, e);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each request's start stops any pull-to-refresh indicator.
                        listHelper.finishRefresh();
                    }
                });
    }

    @Override
    public void resetStudentName() {
        // Clears the name without reloading, unlike setStudentName.
        this.studentName = "";
    }

    @Override
    public void loadMore() {
        // Paging reuses the current filters without a progress dialog.
        loadList(false);
    }

    @Override
    public void setStudentName(String name) {
        // A new name always reloads from the first page with a progress dialog.
        this.studentName = name;
        refresh(true);
    }
}
