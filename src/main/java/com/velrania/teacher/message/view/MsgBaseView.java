package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseView;

/**
 * Marker extending BaseView. It declares no methods of its own.
 */
public interface MsgBaseView extends BaseView {
}
