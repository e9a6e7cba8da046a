/*
 * Actions for one policy's detail page: load it, dial support, open the terms or notice, and pay.
 */
package com.velrania.user.module.insurance.presenter;

/**
 * 保单详情
 */
public interface InsOrderDetailPresenter {

    void loadOrder();

    // 拨打客服电话
    void callService();

    // 保险条款
    void openClauses();

    // 投保须知
    void openAgreement();

    // 支付待支付的订单
    void confirm();
}
