/*
 * Extends the shared list-presenter contract with one navigation action.
 */
package com.velrania.teacher.module.notice.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

public interface NoticeListPresenter extends BaseListPresenter {


    /**
     * 写公告
     */
    void openWrite();

}
