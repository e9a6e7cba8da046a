/*
 * Loads the user's sign plan list for a refreshable list screen and hands the data to the view.
 * The presenter owns a ListHelper bound to the empty view and the refresh layout. refresh clears
 * the view's list and resets the helper before calling loadList. loadList fetches the list with
 * the user id and lets the helper handle the reply, passing the resulting items to updataList.
 */
package com.velrania.teacher.sign.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.entity.SignPlanListVO;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.sign.api.SignPlanListApi;
import com.velrania.teacher.sign.view.SignPlanListActions;
import com.velrania.teacher.sign.view.SignPlanListView;

import java.util.List;

import okhttp3.Call;

public class SignPlanListPresenter extends BasePresenter<SignPlanListView> implements SignPlanListActions {
    /**
     * Kept for the life of the presenter; refresh resets it before each new first load.
     */
    private ListHelper< SignPlanListVO > listHelper;

    public SignPlanListPresenter(Activity activity,
                                 SignPlanListView model,
                                 View emptyView,
                                 SmartRefreshLayout smartRefreshLayout) {
        super(activity, model);
        listHelper = new ListHelper<SignPlanListVO>(activity, emptyView, smartRefreshLayout);
    }

    @Override
    public void openHelp() {
        WebActivity.startActivity(activity, "帮助说明", ApiUrls.PUNCH_IN_HELP_URL);
    }

    @Override
    public void refresh(boolean showLoading) {
        // The view and the helper are both cleared before fetching, so the reply is applied to an
        // empty list.
        this.model.clearList();
        this.listHelper.reset();
        loadList(showLoading);
    }

    @Override
    public void loadList(boolean showLoading) {
        SignPlanListApi.fetchSignPlanList(activity, this.model, showLoading, UserSession.getUid(activity), new ResultCallback<XybJavaResponseBean<List<SignPlanListVO>>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<List<SignPlanListVO>> xybBaseBeanList) {
                // The whole response goes to ListHelper, which calls onData with the items to
                // show.
                listHelper.handleListResponse(xybBaseBeanList, new ListHelper.DataCallback<SignPlanListVO>() {
                    @Override
                    public void onData(List<SignPlanListVO> data) {
                        model.updataList(data);
                    }
                });
            }

            @Override
            public void onFailure(Call arg0, Exception arg1) {
                super.onFailure(arg0, arg1);
                listHelper.finishLoadMore();
            }

            // The refresh indicator is finished as soon as the request starts, while a failure
            // finishes the load-more indicator instead.
            @Override
            public void onStart() {
                super.onStart();
                listHelper.finishRefresh();
            }
        });
    }
}
