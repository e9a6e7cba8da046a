/*
 * Runs the two-step purchase. submitOrder creates an order; only on a 200 code is the returned id
 * passed to pay, which pays for that order. A successful payment opens the success page and
 * finishes the calling activity. A non-200 code at either step shows an error toast and stops
 * there. pay is also called on its own to settle an order that already exists.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsOrder;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.ui.InsOrderSuccessActivity;

/**
 * 下单与支付：支付成功后到支付成功页，并关闭当前页。
 */
class InsPayment {

    // 下单后支付；下单成功而支付未成的订单留在“我的保单”里待支付
    static void submitAndPay(final Activity activity, final RequestTag requestTag, String goodsId, InsOrderDate orderDate,
                             String effectiveDate, String personId) {
        // The request carries the period's id, not the period object.
        InsuranceApi.submitOrder(activity, requestTag, goodsId, orderDate.getId(), effectiveDate, personId,
                new ResultCallback<XybJavaResponseBean<InsOrder>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<InsOrder> responseBean) {
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, responseBean);
                            return;
                        }
                        pay(activity, requestTag, responseBean.getData().getId());
                    }
                });
    }

    static void pay(final Activity activity, RequestTag requestTag, String orderId) {
        InsuranceApi.payOrder(activity, requestTag, orderId, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                // The success page is started before finish, so it takes the current page's place.
                activity.startActivity(new Intent(activity, InsOrderSuccessActivity.class));
                activity.finish();
            }
        });
    }
}
