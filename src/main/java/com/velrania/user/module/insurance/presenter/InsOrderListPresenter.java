/*
 * Actions for the policy list: first load, refresh, and opening the history list.
 */
package com.velrania.user.module.insurance.presenter;

/**
 * 我的保单
 */
public interface InsOrderListPresenter {

    void init(boolean isLoading);

    void refresh();

    // 历史保单
    void openHistory();
}
