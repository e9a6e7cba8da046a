/*
 * Lists the user's policies of one kind. The kind is read from the "TYPE" extra in init and reused
 * for every later load, so init must run before refresh. Each successful load clears and refills
 * the list. openHistory opens the same list page with type 0.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsOrder;
import com.velrania.user.module.insurance.ui.InsOrderListActivity;
import com.velrania.user.module.insurance.ui.InsOrderListView;

import java.util.List;

/**
 * 我的保单："TYPE" 0 历史保单（已关闭或已失效），不带时为当前保单。
 */
public class InsOrderListPresenterImpl extends BasePresenter<InsOrderListView> implements InsOrderListPresenter {
    /**
     * Defaults to 1 when the extra is absent; 0 selects the history list.
     */
    private int type;

    public InsOrderListPresenterImpl(Activity activity, InsOrderListView view) {
        super(activity, view);
    }

    @Override
    public void init(boolean isLoading) {
        type = activity.getIntent().getIntExtra("TYPE", 1);
        model.initView(type);
        load(isLoading);
    }

    @Override
    public void refresh() {
        // Refresh passes false for the loading flag; only init forwards the caller's choice.
        load(false);
    }

    private void load(boolean isLoading) {
        InsuranceApi.loadOrderList(activity, model, isLoading, type, new ResultCallback<XybJavaResponseBean<List<InsOrder>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<InsOrder>> responseBean) {
                // Called before the code check, so failing responses also end the refresh.
                model.refreshComplete();
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                model.clear();
                model.updataList(responseBean.getData());
                if (responseBean.getData().isEmpty()) {
                    model.showEmptyView();
                } else {
                    model.hideEmptyView();
                }
            }
        });
    }

    @Override
    public void openHistory() {
        Intent intent = new Intent(activity, InsOrderListActivity.class);
        // Launches this same activity class, now with TYPE 0.
        intent.putExtra("TYPE", 0);
        activity.startActivity(intent);
    }
}
