/*
 * Actions of the form for entering one's own details or adding or editing an insured person: pick
 * sex, birthday, ID type and relation, then save.
 */
package com.velrania.user.module.insurance.presenter;

import android.view.View;

import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 填写个人信息、新增或修改被保人
 */
public interface InsPersonAEPresenter {

    // 页面带来的 "TYPE"、"DATA" 优先于这里给的 type、person
    void init(int type, InsPerson person);

    void back();

    void chooseSex(View view);

    void chooseBirthday(View view);

    void chooseCertType(View view);

    void chooseRelation(View view);

    void save(String name, String certNum, String mobile);
}
