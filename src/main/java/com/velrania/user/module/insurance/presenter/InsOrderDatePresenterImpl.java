/*
 * Loads the coverage periods of one insurance product and hands them to the view reached through
 * model. The product id comes from the launching intent's "ID" extra. Each successful load
 * replaces the whole list, and an empty result switches the view to its empty state.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.ui.InsOrderDateView;

import java.util.List;

/**
 * 保障期限：页面以 "ID" 带来保险的 id。
 */
public class InsOrderDatePresenterImpl extends BasePresenter<InsOrderDateView> implements InsOrderDatePresenter {

    public InsOrderDatePresenterImpl(Activity activity, InsOrderDateView view) {
        super(activity, view);
        // The view is set up in the constructor, before loadDates can be called.
        model.initView();
    }

    @Override
    public void loadDates(boolean isLoading) {
        // isLoading is passed to the request unchanged. If the "ID" extra is absent,
        // getStringExtra returns null and null is sent as the product id.
        InsuranceApi.loadAmountList(activity, model, isLoading, activity.getIntent().getStringExtra("ID"),
                new ResultCallback<XybJavaResponseBean<List<InsOrderDate>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<InsOrderDate>> responseBean) {
                        // This runs before the code check, so refreshing also ends for non-200
                        // responses.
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
}
