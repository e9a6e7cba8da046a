/*
 * BaseListPresenter that is given a boolean result together with a message to show.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.mvp.BaseListPresenter;

public interface ResultView extends BaseListPresenter {

    void showResult(boolean result, String resultMsg);

}
