/*
 * Operations of the insurance detail screen: load the product, open the notice, and go on to buy.
 */
package com.velrania.user.module.insurance.presenter;

/**
 * 保险详情
 */
public interface InsDetailPresenter {

    void loadData();

    // 投保须知
    void onQuestionClick();

    // 去投保
    void onOkClick();
}
