package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.mvp.BaseListPresenter;

/**
 * Declares nothing beyond BaseListPresenter; used only as a type.
 */
public interface BaseMarkerView extends BaseListPresenter {

}
