/*
 * View for a page that joins the product detail and the order form. It shows the detail, period,
 * start date, pledge and personal fields, and rechecks the pay button.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.entity.InsOrderDate;

/**
 * 保险页面（详情与投保信息在同一页）
 */
public interface InsNewView extends RequestTag {

    void initView();

    void updataDetail(InsDetail detail);

    void updataOrderDate(InsOrderDate orderDate);

    void choosePromise(boolean isChecked);

    // 信息填全且勾选承诺后才能支付
    void checkCanPayfor();

    void updateEDate(String edate);

    void setSex(String sex);

    void setBirth(String birth);

    void setCert(String cert);

    // 显示本人信息里收起的几行，以便修改
    void updatePersonLly();
}
