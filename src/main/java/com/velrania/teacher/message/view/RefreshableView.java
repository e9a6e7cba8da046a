package com.velrania.teacher.message.view;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * BaseListPresenter that can be told to reload its list.
 */
public interface RefreshableView extends BaseListPresenter {

    void refreshList();

}
