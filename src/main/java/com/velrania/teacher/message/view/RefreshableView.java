package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseView;

/**
 * BaseView that can be told to reload its list.
 */
public interface RefreshableView extends BaseView {

    void refreshList();

}
