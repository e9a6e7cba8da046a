package com.velrania.teacher.mystudent.view;

import com.velrania.teacher.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter; used only as a type.
 */
public interface BaseMarkerView extends BasePresenter {

}
