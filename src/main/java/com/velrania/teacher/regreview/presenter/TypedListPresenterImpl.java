/*
 * Loads a selection list whose source is picked by the TYPE int from the starting intent. The
 * constructor reads the type, the term, plan and module ids, and a preselected item from the
 * intent. loadList then switches on the type and calls one of four request helpers, each fed with
 * the ids it needs. Every branch uses the same callback shape: it ends the refresh on start, ends
 * the load-more on failure and passes the items from listHelper.handleListResponse to the view.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.evaluation.api.SchoolTermListApi;
import com.velrania.teacher.regreview.api.PagedIdNameList;
import com.velrania.teacher.regreview.api.PlanModuleNameList;
import com.velrania.teacher.regreview.api.SchoolTermNameList;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.ui.RegReviewSelectView;

import java.util.List;

public class TypedListPresenterImpl implements TypedListPresenter {

    /**
     * These values must match the TYPE int sent by callers. Any other value makes loadList send
     * nothing.
     */
    public final static int TYPE_ALL = 1;
    public final static int TYPE_PLAN = 2;
    public final static int TYPE_CLASS = 3;
    public final static int TYPE_TERM = 4;
    private Activity activity;
    private RegReviewSelectView view;
    private ListHelper<Id8NameListObj> listHelper;
    private int type;
    /**
     * termId is used by the class and term branches, and planId and moduleId only by the plan
     * branch. Each of them is null if its extra is absent.
     */
    private String termId;
    private String planId;
    private String moduleId;
    /**
     * Only stored and returned through getSelectedItem, and nothing in this class changes it.
     */
    private Id8NameVO selectedItem;

    public TypedListPresenterImpl(Activity activity, RegReviewSelectView view, View avBaseAdapterView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        listHelper = new ListHelper<>(activity, avBaseAdapterView, smartRefreshLayout);
        termId = activity.getIntent().getStringExtra("TERM_ID");
        // TYPE defaults to 1, so a caller that sends no TYPE gets the TYPE_ALL branch.
        type = activity.getIntent().getIntExtra("TYPE", 1);
        planId = activity.getIntent().getStringExtra("PLAN_ID");
        moduleId = activity.getIntent().getStringExtra("MODULE_ID");
        selectedItem = (Id8NameVO) activity.getIntent().getSerializableExtra("DATA");
        // The view is initialised with the type before any load.
        view.init(type);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Id8NameVO getSelectedItem() {
        return selectedItem;
    }


    @Override
    public void refresh(boolean showLoading) {
        // Clears the view and resets listHelper, then reloads through the same type branch.
        view.clearList();
        listHelper.reset();
        loadList(showLoading);
    }

    @Override
    public void loadMore() {
        // loadMore repeats the current type's request without a loading indicator.
        loadList(false);
    }

    @Override
    public void loadList(boolean showLoading) {
        switch (type){
            case TYPE_ALL:
                // TYPE_ALL sends no ids, only listHelper and the loading flag.
                PagedIdNameList.loadPaged(activity, listHelper, view, showLoading, new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // As in ListPresenterImpl, the refresh indicator ends when the request
                        // starts, and only the load-more indicator ends on failure.
                        listHelper.finishRefresh();
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, Exception e) {
                        super.onFailure(call, e);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                        // handleListResponse is used because these requests return a plain list
                        // rather than the XybJavaListBean page that ListPresenterImpl passes to
                        // handleResponse.
                        listHelper.handleListResponse(response, new ListHelper.DataCallback<Id8NameListObj>() {
                            @Override
                            public void onData(List<Id8NameListObj> list) {
                                view.updataList(list);
                            }
                        });
                    }
                });
                break;
            case TYPE_PLAN:
                // TYPE_PLAN filters by the planId and moduleId taken from the intent.
                PlanModuleNameList.loadByPlanModule(activity, listHelper, view, showLoading, planId, moduleId, new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listHelper.finishRefresh();
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, Exception e) {
                        super.onFailure(call, e);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                        listHelper.handleListResponse(response, new ListHelper.DataCallback<Id8NameListObj>() {
                            @Override
                            public void onData(List<Id8NameListObj> list) {
                                view.updataList(list);
                            }
                        });
                    }
                });
                break;
            case TYPE_CLASS:
                // TYPE_CLASS filters by termId. Unlike the other branches, it does not pass
                // listHelper to the request helper, although the callbacks still use listHelper.
                SchoolTermNameList.loadBySchoolTerm(activity, view, showLoading, termId, new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listHelper.finishRefresh();
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, Exception e) {
                        super.onFailure(call, e);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                        listHelper.handleListResponse(response, new ListHelper.DataCallback<Id8NameListObj>() {
                            @Override
                            public void onData(List<Id8NameListObj> list) {
                                view.updataList(list);
                            }
                        });
                    }
                });
                break;
            case TYPE_TERM:
                // TYPE_TERM also sends termId, through a helper from the evaluation package.
                SchoolTermListApi.loadSchoolTerms(activity, listHelper, view, showLoading, termId, new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        listHelper.finishRefresh();
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, Exception e) {
                        super.onFailure(call, e);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                        listHelper.handleListResponse(response, new ListHelper.DataCallback<Id8NameListObj>() {
                            @Override
                            public void onData(List<Id8NameListObj> list) {
                                view.updataList(list);
                            }
                        });
                    }

                });
                break;
        }
    }

}
