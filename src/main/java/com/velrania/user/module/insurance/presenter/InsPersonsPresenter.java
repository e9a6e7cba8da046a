/*
 * Actions for the insured-person list: load, refresh, add, edit, and pick one to return to the
 * order.
 */
package com.velrania.user.module.insurance.presenter;

import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 被保人列表
 */
public interface InsPersonsPresenter {

    void init(boolean isLoading);

    void loadPersons();

    void refresh();

    // 新增的被保人已加到列表里
    void onPersonAdded();

    // 选定被保人，带回订单信息页
    void confirmSelect(InsPerson person);

    void addPerson();

    void editPerson(InsPerson person);
}
