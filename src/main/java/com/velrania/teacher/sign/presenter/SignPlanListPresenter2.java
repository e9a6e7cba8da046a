/*
 * Loads the user's sign plan list through a ListHelper that wraps the root layout and the refresh
 * layout. refresh clears the view's list, resets the helper and loads again. loadList hands
 * whatever rows the helper accepts to the view, and openHelp shows the help web page.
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
import com.velrania.teacher.sign.api.SignPlanListAltApi;
import com.velrania.teacher.sign.view.SignPlanListActions;
import com.velrania.teacher.sign.view.SignPlanListView;

import java.util.List;

public class SignPlanListPresenter2 extends BasePresenter<SignPlanListView> implements SignPlanListActions {
    private ListHelper<SignPlanListVO> listHelper;

    public SignPlanListPresenter2(Activity activity, SignPlanListView listView, View rootLayout, SmartRefreshLayout refreshLayout) {
        super(activity, listView);
        // The helper is bound to the layouts once here and shared by every load.
        listHelper = new ListHelper<>(activity, rootLayout, refreshLayout);
    }

    @Override
    public void openHelp() {
        WebActivity.startActivity(activity, "帮助说明", ApiUrls.PUNCH_IN_HELP_URL);
    }

    @Override
    public void refresh(boolean showLoading) {
        // The view list and helper state are both cleared before loading, so the new response is
        // not appended to old rows.
        model.clearList();
        listHelper.reset();
        loadList(showLoading);
    }


    @Override
    public void loadList(boolean showLoading) {
        // The request carries only the user id, with no page argument.
        SignPlanListAltApi.fetchSignPlanListAlt(activity,model, showLoading,UserSession.getUid(activity),new ResultCallback<XybJavaResponseBean<List<SignPlanListVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<SignPlanListVO>> response) {
                // The helper checks the response and passes only the resulting rows to this
                // callback.
                listHelper.handleListResponse(response, new ListHelper.DataCallback<SignPlanListVO>() {
                    @Override
                    public void onData(List<SignPlanListVO> list) {
                        model.updataList(list);
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, Exception e) {
                super.onFailure(call, e);
                // Failure stops the load-more indicator on the refresh layout.
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The refresh indicator is finished as soon as the request starts.
                listHelper.finishRefresh();
            }
        });
    }


}
