/*
 * Extends the shared list-presenter contract with actions for loading selection data, opening the
 * selected list, opening three typed selection screens, and publishing.
 */
package com.velrania.teacher.module.notice.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;

public interface NoticeSelectPresenter extends BaseListPresenter {

    /**
     * 加载选择数据
     */
    void loadSelectData(int type);

    /**
     * 打开已选列表
     */
    void openSelectedList();

    void openTypeThreeSelect();

    /**
     * 发布
     */
    void publish();

    void openTypeOneSelect();

    void openTypeTwoSelect();
}
