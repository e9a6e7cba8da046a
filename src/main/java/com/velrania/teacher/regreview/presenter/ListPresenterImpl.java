/*
 * Runs the main review list. Each page request is built from reviewType plus the filter ids read
 * from the adapter, and the results pass through listHelper to the view. The state popup changes
 * reviewType and triggers a fresh load. chooseCollege and openChooseActivity start other screens,
 * and openChooseActivity hands over the shown items and reviewType. loadSchoolYears fills the
 * school-year choices, then loads terms for the selected year, or for the first year if none is
 * marked.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.notice.request.SelectDataRequest;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.regreview.api.RegReviewPageList;
import com.velrania.teacher.regreview.api.SchoolYearUserTypeNameList;
import com.velrania.teacher.regreview.api.UserTypeNameList;
import com.velrania.teacher.blog.screening.StateFilterPopup;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.SelectCollegeActivity;
import com.velrania.teacher.module.reg_review.adpater.RegReviewSsAdapter;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.entity.RegReviewModelList;
import com.velrania.teacher.module.reg_review.ui.RegReviewChooseActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewFilterView;

import java.util.List;

import okhttp3.Request;

/**
 * Paged review list, filtered by review state and by the filter ids held in the adapter.
 * setAdapter must be called before any load, because loadList reads every filter from it.
 */
public class ListPresenterImpl implements ListPresenter {
    /**
     * Built on the first showPopup and reused afterwards, so its selected state carries over
     * between openings.
     */
    private StateFilterPopup popup;
    private RegReviewSsAdapter adapter;
    private Activity activity;
    private RegReviewFilterView view;
    private ListHelper<RegReviewModel> listHelper;
    /**
     * The review state sent with every page request. It starts as "1", and only the popup's
     * dismiss handler changes it.
     */
    private String reviewType = "1";

    public ListPresenterImpl(Activity activity, RegReviewFilterView view, View avBaseAdapterView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        view.init();
        listHelper = new ListHelper<>(activity, avBaseAdapterView, smartRefreshLayout);
    }

    @Override
    public void loadList(boolean showLoading) {
        // The filters are read from the adapter at call time, so adapter changes take effect on
        // the next refresh or loadMore.
        RegReviewPageList.loadPage(activity, listHelper, view, showLoading, reviewType, adapter.getTermId(), adapter.getPlanId(), adapter.getModuleId(), adapter.getDataId(), adapter.getFacultyId(), adapter.getSpecialtyId(), adapter.getSelectionId(), adapter.getGradeName(),new ResultCallback<XybJavaResponseBean<XybJavaListBean<RegReviewModel>>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The refresh indicator ends as soon as the request starts. On failure, only the
                // load-more indicator is ended.
                listHelper.finishRefresh();
            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                super.onFailure(call, e);
                listHelper.finishLoadMore();
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<RegReviewModel>> response) {
                // There is no code check here, and handleResponse decides which items reach the
                // view through onData.
                listHelper.handleResponse(response, new ListHelper.DataCallback<RegReviewModel>() {
                    @Override
                    public void onData(List<RegReviewModel> list) {
                        view.updataList(list);
                    }
                });
            }

        });
    }

    @Override
    public void refresh(boolean showLoading) {
        view.clearList();
        listHelper.reset();
        loadList(showLoading);
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void chooseCollege(View popupAnchor) {
        // The college picker opens only once SelectDataCache reports its data loaded. Otherwise
        // the select data is requested first, and on code 200 chooseCollege runs again to open the
        // picker.
        if (SelectDataCache.isDataLoaded()) {
            Intent intent = new Intent(activity, SelectCollegeActivity.class);
            // The picker gets TYPE 1 and CLASS true, and the request in the else branch uses the
            // same 1.
            intent.putExtra("TYPE", 1);
            intent.putExtra("CLASS", true);
            activity.startActivity(intent);
        } else {
            SelectDataRequest.requestSelectData(activity, view, 1,new ResultCallback<XybJavaResponseBean<List<SelectData>>>() {

                @Override
                public void onSuccess(XybJavaResponseBean<List<SelectData>> response) {
                    if (response.getCode() != 200) {
                        UiHelper.showErrorToast(activity, response);
                    } else {
                        chooseCollege(popupAnchor);
                    }
                }

            });
        }
    }

    @Override
    public void showPopup(View popupAnchor) {
        if (popup == null) {
            popup = new StateFilterPopup(activity, popupAnchor);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.restoreView();
                    // The view is restored first. The list reloads only when a state was picked
                    // whose reviewed id differs from reviewType, so closing without a change does
                    // not refetch. Example: with reviewType "1", a pick with id "2" sets
                    // reviewType to "2", passes the state to the view and refreshes with loading
                    // shown.
                    if (popup.getSelectedState() != null && !reviewType.equals(popup.getSelectedState().getReviewedId())) {
                        reviewType = popup.getSelectedState().getReviewedId();
                        view.setState(popup.getSelectedState());
                        refresh(true);
                    }
                }
            });
        }
        // The state view is updated before the popup is shown at the anchor with no offset.
        view.updataStateView();
        popup.show(popupAnchor, 0, 0);
    }

    @Override
    public void setAdapter(RegReviewSsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadSchoolYears(boolean isShowLoading) {
        // Years are requested with user type "1". When isShowLoading is set, the loading dialog is
        // shown in onResponse and dismissed in onFailure.
        UserTypeNameList.loadByUserType(activity, view, "1", new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {

            @Override
            public void onResponse(Request response) {
                super.onResponse(response);
                if (isShowLoading) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                super.onFailure(call, e);
                if (isShowLoading) {
                    view.dissLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    List<Id8NameVO> list = response.getData();
                    // A null or empty year list sets nothing and loads no terms.
                    if (list != null && list.size() > 0) {
                        view.setShoolYear(list);
                        boolean select = false;
                        // Terms are requested with user type "1" for each year whose selected flag
                        // is set, and each result goes to setTerm with true.
                        for (Id8NameVO vo : list) {
                            if (vo.isSelected()) {
                                select = true;
                                SchoolYearUserTypeNameList.loadBySchoolYear(activity, view, vo.getId(), "1",new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                    @Override
                                    public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                                        if (response.getCode() != 200) {
                                            UiHelper.showErrorToast(activity, response);
                                        } else {
                                            view.setTerm(response.getData(), true);
                                        }
                                    }
                                });
                            }
                        }
                        // When no year is marked, the first one is marked selected after the list
                        // has gone to setShoolYear, and its terms are loaded the same way.
                        if (!select) {
                            list.get(0).setSelected(true);
                            SchoolYearUserTypeNameList.loadBySchoolYear(activity, view, list.get(0).getId(), "1",new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                @Override
                                public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                                    if (response.getCode() != 200) {
                                        UiHelper.showErrorToast(activity, response);
                                    } else {
                                        view.setTerm(response.getData(), true);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        });
    }

    @Override
    public void openChooseActivity() {
        // The view's current items go under DATA as a RegReviewModelList, and reviewType goes
        // under TYPE as a string. BatchPresenterImpl reads both keys under those names.
        Intent intent = new Intent(activity, RegReviewChooseActivity.class);
        RegReviewModelList regReviewModelList = new RegReviewModelList();
        regReviewModelList.setList(view.getList());
        intent.putExtra("DATA", regReviewModelList);
        intent.putExtra("TYPE", reviewType);
        activity.startActivity(intent);
    }
}
