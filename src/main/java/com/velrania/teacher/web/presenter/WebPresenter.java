/*
 * Marker type for the web screen's presenter; it declares no methods.
 */
package com.velrania.teacher.web.presenter;

public interface WebPresenter {
}
