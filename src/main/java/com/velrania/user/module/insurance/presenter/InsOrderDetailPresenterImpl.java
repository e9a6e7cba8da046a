/*
 * Loads one policy by the intent's "ID" extra and keeps it in order, which the page's actions then
 * read. order stays null until a load succeeds, so dialing, opening the terms and paying do
 * nothing before that. Only the notice page works without it.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsOrder;
import com.velrania.user.module.insurance.ui.InsCaseActivity;
import com.velrania.user.module.insurance.ui.InsOrderDetailView;

/**
 * 保单详情：页面以 "ID" 带来保单的 id。
 */
public class InsOrderDetailPresenterImpl extends BasePresenter<InsOrderDetailView> implements InsOrderDetailPresenter {
    /**
     * Set only by a successful loadOrder. Every action that reads it checks for null first.
     */
    private InsOrder order;

    public InsOrderDetailPresenterImpl(Activity activity, InsOrderDetailView view) {
        super(activity, view);
        // The view is first drawn with null, before any policy is known.
        model.initView(null);
    }

    @Override
    public void loadOrder() {
        // Unlike the list loads, this always passes true for the loading flag.
        InsuranceApi.loadOrderDetail(activity, model, true, activity.getIntent().getStringExtra("ID"),
                new ResultCallback<XybJavaResponseBean<InsOrder>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<InsOrder> responseBean) {
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, responseBean);
                            return;
                        }
                        // On a non-200 code the earlier order is kept, so a failed reload leaves
                        // the actions working on the previous policy.
                        order = responseBean.getData();
                        model.initView(order);
                    }
                });
    }

    @Override
    public void callService() {
        if (order != null) {
            // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getServicePhone())));
        }
    }

    @Override
    public void openClauses() {
        if (order != null) {
            Intent intent = new Intent(activity, InsCaseActivity.class);
            // The terms page is keyed by the policy's own id, under the same "ID" extra.
            intent.putExtra("ID", order.getId());
            activity.startActivity(intent);
        }
    }

    @Override
    public void openAgreement() {
        WebActivity.startActivity(activity, "投保须知", ApiUrls.INSURANCE_NOTICE_URL);
    }

    @Override
    public void confirm() {
        if (order != null) {
            // Pays the existing order directly without submitting a new one.
            InsPayment.pay(activity, model, order.getId());
        }
    }
}
