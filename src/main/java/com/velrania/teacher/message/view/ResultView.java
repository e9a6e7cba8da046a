package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseView;

/**
 * Reports a boolean outcome together with a message string.
 */
public interface ResultView extends BaseView {

    void showResult(boolean result, String resultMsg);

}
