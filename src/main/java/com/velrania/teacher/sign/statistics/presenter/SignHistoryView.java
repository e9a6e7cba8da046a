/*
 * List presenter contract that adds a plain data reload.
 */
package com.velrania.teacher.sign.statistics.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

public interface SignHistoryView extends BaseListPresenter {
    void refreshData();
}
