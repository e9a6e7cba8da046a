/*
 * View of the order form: it shows the person, period, start date and pledge state, and rechecks
 * whether paying is allowed after each change.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 订单信息（确认投保并支付）
 */
public interface InsOrderView extends RequestTag {

    void initView(InsPerson insPerson);

    void updataOrderDate(InsOrderDate insOrderDate);

    void updataPerson(InsPerson insPerson);

    void choosePromise(boolean isChecked);

    void checkCanPayfor();

    void updateEDate(String content);
}
