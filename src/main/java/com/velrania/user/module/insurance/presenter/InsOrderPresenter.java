/*
 * Steps of the order form: set the insured person, coverage period and start date, accept the
 * pledge, then pay.
 */
package com.velrania.user.module.insurance.presenter;

import android.view.View;

import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 订单信息：被保人、保障期限、生效日期，确认后支付
 */
public interface InsOrderPresenter {

    void setPerson(InsPerson person);

    void setOrderDate(InsOrderDate orderDate);

    // 到被保人列表去选
    void editPerson();

    void chooseOrderDate();

    void chooseEffectiveDate(View view);

    /**
     * Flips the pledge state on each call.
     */
    void togglePromise();

    // 有被保人和保障期限，并已勾选承诺
    boolean isInfoComplete();

    void payfor();
}
