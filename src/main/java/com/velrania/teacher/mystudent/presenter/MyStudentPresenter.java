/*
 * Drives the screen that lists a teacher's students for a plan, chaining three loads and then
 * paging. loadTerm fetches the current school year and term, and loadPlanList uses that term to
 * fetch the plan and store planId. refresh then resets paging, clears the list, and fires the
 * joined-student list and the unactivated and uninvolved counts together. The presenter holds the
 * shared filter state (year, term, plan, module and project ids) that every request and every
 * screen it opens reads, so setters must run before the loads that use them. Results reach the
 * screen through MyStudentListView, and the end of paging is reported to the optional
 * SmartRefreshLayout.
 */
package com.velrania.teacher.mystudent.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanListBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermChildBean;
import com.velrania.teacher.module.my_student.entity.UnactivateCountBean;
import com.velrania.teacher.module.my_student.entity.UnjoinCountBean;
import com.velrania.teacher.module.my_student.ui.MyStudentProDetailActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentProListActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentSearchActivity;
import com.velrania.teacher.module.my_student.ui.NotInvolvedStudentListActivity;
import com.velrania.teacher.module.my_student.ui.UnactivateStudentListActivity;
import com.velrania.teacher.module.my_student.api.MyStudentListRequest;
import com.velrania.teacher.module.my_student.api.StudentPlanListApi;
import com.velrania.teacher.module.my_student.api.StudentTermApi;
import com.velrania.teacher.module.my_student.api.UnactivateCountApi;
import com.velrania.teacher.module.my_student.api.UnjoinCountApi;
import com.velrania.teacher.mystudent.view.MyStudentListView;
import com.velrania.teacher.mystudent.view.MyStudentView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MyStudentPresenter implements MyStudentView {

    private Activity activity;
    private MyStudentListView view;
    /**
     * Next page to request, counted from 1; refresh sets it back to 1, and each successful list
     * reply moves it on by one.
     */
    private int page = 1;
    private String schoolYear;
    private String schoolTermId;
    private String planId;
    private String moduleId;
    private String projectId;
    /**
     * Last counts returned with code 200; null until the first such reply, and while null the open
     * methods toast instead of opening a list.
     */
    private UnjoinCountBean unjoinInfo;
    private UnactivateCountBean unactivateInfo;
    /**
     * May be null; every use checks it first, so the presenter also works without pull-to-refresh.
     */
    private SmartRefreshLayout refreshLayout;

    public MyStudentPresenter(Activity activity, MyStudentListView view, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        this.refreshLayout = refreshLayout;
    }

    // region view

    @Override
    public String getModuleId() {
        return moduleId;
    }

    @Override
    public String getSchoolTermId() {
        return schoolTermId;
    }

    @Override
    public void openUnactivateList() {
        // A missing count bean and a count of zero or less both end in the same toast, so no empty
        // list screen is opened.
        if (unactivateInfo != null) {
            if (unactivateInfo.getUnactivateCount() > 0) {
                Intent intent = new Intent(activity, UnactivateStudentListActivity.class);
                intent.putExtra("PLAN_ID", planId);
                intent.putExtra("MODULE_ID", moduleId);
                intent.putExtra("PROJECT_ID", projectId);
                List<String> unactivateList = unactivateInfo.getUnactivateStudents();
                // The student ids go along as a JSON array string only when there is at least one;
                // otherwise the DATA extra is absent.
                if (unactivateList != null && unactivateList.size() > 0) {
                    intent.putExtra("DATA", new Gson().toJson(unactivateList));
                }
                activity.startActivity(intent);
            } else {
                view.toast(R.string.no_inactive_students);
            }
        } else {
            view.toast(R.string.no_inactive_students);
        }
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public void setSchoolYear(String schoolYear1) {
        schoolYear = schoolYear1;
    }

    @Override
    public String getPlanId() {
        return planId;
    }

    @Override
    public void setPlanId(String s) {
        planId = s;
    }

    @Override
    public void setProjectId(String s) {
        projectId = s;
    }

    @Override
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String getSchoolYear() {
        return schoolYear;
    }

    @Override
    public void setSchoolTermId(String schoolTermId1) {
        schoolTermId = schoolTermId1;
    }

    @Override
    public void loadTerm(boolean showLoading) {
        // The API is given false for loading, and the overlay is shown in onResponse only when
        // showLoading is set, so this callback owns both showing and hiding it.
        StudentTermApi.requestStudentTerm(activity, view, false, new ResultCallback<XybJavaResponseBean<MyStudentTermBean>>() {

            @Override
            public void onResponse(Request request) {
                super.onResponse(request);
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<MyStudentTermBean> xybJavaResponseBean) {
                int code = xybJavaResponseBean.getCode();
                switch (code) {
                    case 200:
                        //接口成功
                        MyStudentTermBean bean = xybJavaResponseBean.getData();
                        // On success with data the overlay stays up, because the chain goes on to
                        // loadPlanList with the same flag; every branch that ends the chain hides
                        // it.
                        if (bean != null) {
                            view.setTerm(bean);
                            schoolYear = bean.getSchoolYear();
                            schoolTermId = bean.getSchoolTermId();
                            // 空
                            if (StringUtils.isEmpty(schoolYear)) {
                                List<MyStudentTermChildBean> children = bean.getSchoolTerms();
                                if (children != null && children.size() > 0) {
                                    MyStudentTermChildBean childBean = children.get(0);
                                    schoolYear = childBean.getId();
                                    List<MyStudentTermChildBean> sons = childBean.getSons();
                                    if (sons != null && sons.size() > 0) {
                                        schoolTermId = sons.get(0).getId();
                                    }
                                }
                            }
                            loadPlanList(showLoading, schoolTermId);
                        } else {
                            if (showLoading) {
                                view.dissLoading();
                            }
                            view.setTermEmpty();
                        }
                        break;
                    // 404 means no term was found and is shown as an empty term state, not as an
                    // error toast.
                    case 404:
                        // 未找到
                        if (showLoading) {
                            view.dissLoading();
                        }
                        view.setTermEmpty();
                        break;
                    default:
                        if (showLoading) {
                            view.dissLoading();
                        }
                        UiHelper.showErrorToast(activity, xybJavaResponseBean);
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (showLoading) {
                    view.dissLoading();
                }
            }
        });
    }

    @Override
    public void loadPlanList(boolean showLoading, String termId) {
        // As with the term load, the API is told not to show loading, and this callback handles
        // the overlay itself.
        StudentPlanListApi.requestStudentPlanList(activity, view, false, termId, new ResultCallback<XybJavaResponseBean<MyStudentPlanListBean>>() {

            @Override
            public void onResponse(Request request) {
                super.onResponse(request);
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<MyStudentPlanListBean> responseBean) {
                int code = responseBean.getCode();
                switch (code) {
                    case 200:
                        // 成功
                        MyStudentPlanListBean bean = responseBean.getData();
                        // planId is stored before refresh so that the list and count requests
                        // filter on the new plan; refresh runs with the same loading flag.
                        if (bean != null) {
                            planId = bean.getPlanId();
                            view.setPlanList(bean);
                            refresh(showLoading);
                        } else {
                            if (showLoading) {
                                view.dissLoading();
                            }
                            view.setPlanEmpty();
                        }
                        break;
                    case 404:
                        if (showLoading) {
                            view.dissLoading();
                        }
                        //计划集合为空
                        view.setPlanEmpty();
                        break;
                    // 203 clears the plan area and forwards the server's message to changPower.
                    case 203:
                        if (showLoading) {
                            view.dissLoading();
                        }
                        //没有权限
                        view.setPlanEmpty();
                        view.changPower(responseBean.getMsg());
                        break;
                    default:
                        if (showLoading) {
                            view.dissLoading();
                        }
                        UiHelper.showErrorToast(activity, responseBean);
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (showLoading) {
                    view.dissLoading();
                }
            }
        });
    }

    /**
     * bean is null while no plan is loaded; only its name is read, and the plan id comes from the stored field.
     */
    @Override
    public void openSearch(View view, MyStudentPlanBean bean) {
        Intent intent = new Intent(activity, MyStudentSearchActivity.class);
        intent.putExtra("PLAN_ID", planId);
        intent.putExtra("PLAN_NAME", bean == null ? null : bean.getName());
        intent.putExtra("MODULE_ID", moduleId);
        intent.putExtra("PROJECT_ID", projectId);
        activity.startActivity(intent);
    }

    // endregion

    // region action

    @Override
    public void loadList(boolean showLoading) {
        // Requests the current page with the stored filters; the list view and flag go to
        // MyStudentListRequest, which passes them to HttpCallback.
        MyStudentListRequest.send(activity, page, planId, moduleId, projectId, view, showLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentBean>> xybJavaListBeanXybJavaResponseBean) {
                int code = xybJavaListBeanXybJavaResponseBean.getCode();
                switch (code) {
                    case 200:
                        XybJavaListBean<MyStudentBean> bean = xybJavaListBeanXybJavaResponseBean.getData();
                        // The total is set on every successful page, not only the first.
                        view.setJoinCount(bean.getTotal());
                        List<MyStudentBean> mData = bean.getList();
                        // A non-empty page is handed to updataList. An empty one shows the empty
                        // state only on page 1 and switches off further load-more.
                        if (mData != null && mData.size() > 0) {
                            view.updataList(mData);
                        } else {
                            // 没数据
                            if (page == 1) {
                                view.setMyStuentEmpty();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                        }
                        // page advances even after an empty reply. Trace: on page 1 with maxPage
                        // 3, page becomes 2, and 2 ≤ 3 keeps load-more open; on page 3 it becomes
                        // 4, and 4 > 3, so no more data is reported.
                        page++;
                        if (page > bean.getMaxPage()) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        break;
                    case 203:
                        view.changPower(xybJavaListBeanXybJavaResponseBean.getMsg());
                        break;
                    default:
                        UiHelper.showErrorToast(activity, xybJavaListBeanXybJavaResponseBean);
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure page is not advanced, so the next load-more asks for the same page
                // again; only the load-more spinner is stopped.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void loadUnactivateCount() {
        // Reads planId, moduleId and projectId at call time. Only a 200 reply replaces the stored
        // count, so a failed call keeps the previous value.
        UnactivateCountApi.requestUnactivateCount(activity, view, false, planId, moduleId, projectId, new ResultCallback<XybJavaResponseBean<UnactivateCountBean>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<UnactivateCountBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    unactivateInfo = responseBean.getData();
                    view.setUnactivateInfo(unactivateInfo);
                }
            }
        });
    }

    private void loadUnjoinCount() {
        // Same pattern as the unactivated count: a non-200 reply leaves unjoinInfo as it was, and
        // the screen is updated only on 200.
        UnjoinCountApi.requestUnjoinCount(activity, view, false, planId, moduleId, projectId, new ResultCallback<XybJavaResponseBean<UnjoinCountBean>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<UnjoinCountBean> responseBean) {
                if (responseBean.getCode() == 200) {
                    unjoinInfo = responseBean.getData();
                    view.setUnjoinInfo(unjoinInfo);
                }
            }
        });
    }

    @Override
    public void openUnjoinList(MyStudentPlanBean data) {
        if (unjoinInfo != null) {
            if (unjoinInfo.getUnjoinCount() > 0) {
                Intent intent = new Intent(activity, NotInvolvedStudentListActivity.class);
                intent.putExtra("PLAN_ID", planId);
                // data must be non-null here, since its name is read whenever the count is
                // positive.
                intent.putExtra("PLAN_NAME", data.getName());
                intent.putExtra("MODULE_ID", moduleId);
                intent.putExtra("PROJECT_ID", projectId);
                List<String> unjoinList = unjoinInfo.getUnjoinStudents();
                if (unjoinList != null && unjoinList.size() > 0) {
                    intent.putExtra("DATA", new Gson().toJson(unjoinList));
                }
                activity.startActivity(intent);
            } else {
                view.toast(R.string.no_uninvolved_students);
            }
        } else {
            view.toast(R.string.no_uninvolved_students);
        }
    }

    @Override
    public void refresh(boolean showLoading) {
        // Resetting page and clearing the no-more-data flag turn load-more back on after an
        // earlier last page or empty reply switched it off.
        page = 1;
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        view.clearList();
        // The list and both counts are sent one after another without waiting, so their replies
        // may come back in any order.
        loadList(showLoading);
        loadUnactivateCount();
        loadUnjoinCount();
    }

    @Override
    public void loadMore() {
        // Uses the page left by the last successful reply and never shows the loading overlay.
        loadList(false);
    }

    @Override
    public void openStudentDetail(MyStudentBean studentBean, MyStudentPlanBean planBean) {
        // The passed student bean is changed in place: it gets the current plan id, plan name and
        // module id before being sent as the DATA extra, so planBean must be non-null.
        studentBean.setPlanId(planId);
        studentBean.setPlanName(planBean.getName());
        studentBean.setModuleId(moduleId);
        // A student without a project id opens the project list; one with a project id goes
        // straight to that project's detail.
        if (StringUtils.isEmpty(studentBean.getProjectId())) {
            Intent intent = new Intent(activity, MyStudentProListActivity.class);
            intent.putExtra("DATA", studentBean);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MyStudentProDetailActivity.class);
            intent.putExtra("DATA", studentBean);
            activity.startActivity(intent);
        }
    }

    // endregion

}
