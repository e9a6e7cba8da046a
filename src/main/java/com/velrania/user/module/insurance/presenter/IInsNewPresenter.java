/*
 * Operations of the insurance purchase screen. It loads the product; picks sex, id type, birthday,
 * coverage period and start date; toggles the promise box; and pays with the typed name, id number
 * and phone. setOrderDate and setPerson bring in values chosen or saved elsewhere.
 */
package com.velrania.user.module.insurance.presenter;

import android.view.View;

import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 保险页面：加载保险，填写本人信息，选择期限与生效日期，支付
 */
public interface IInsNewPresenter {

    void loadData();

    void setOrderDate(InsOrderDate orderDate);

    // 已保存的本人信息
    void setPerson(InsPerson person);

    void back();

    void chooseSex(View view);

    void chooseBirthday(View view);

    // 到保障期限列表去选
    void chooseDate();

    void chooseEffectiveDate(View view);

    void togglePromise();

    boolean isPromiseChecked();

    void payfor(String name, String certNum, String mobile);

    void chooseCertType(View view);

    void editPersonInfo();
}
