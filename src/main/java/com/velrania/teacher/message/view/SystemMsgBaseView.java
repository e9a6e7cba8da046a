package com.velrania.teacher.message.view;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * Marker extending BaseListPresenter. It declares no methods of its own.
 */
public interface SystemMsgBaseView extends BaseListPresenter {

}
