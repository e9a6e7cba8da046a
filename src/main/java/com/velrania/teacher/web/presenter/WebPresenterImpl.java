/*
 * Holds the web screen's activity and view for its presenter; it defines no behaviour beyond
 * storing them.
 */
package com.velrania.teacher.web.presenter;

import android.app.Activity;

import com.velrania.teacher.module.web.ui.WebActivityView;

public class WebPresenterImpl implements WebPresenter {

    private Activity activity;
    private WebActivityView view;


    public WebPresenterImpl(Activity activity, WebActivityView view) {
        this.activity = activity;
        this.view = view;
    }
}
