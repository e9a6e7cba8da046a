/*
 * Loads one advertisement's details for its web screen. The constructor prepares the view and
 * reads the ad id from the launching intent, and each refresh requests the details and hands a
 * successful result to the view.
 */
package com.velrania.teacher.web.presenter;

import android.app.Activity;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.web.remote.AdDetailApi;
import com.velrania.teacher.module.web.entity.WebBdAdDetail;
import com.velrania.teacher.module.web.ui.WebBdAdDetailView;

public class AdDetailPresenter implements DetailLoader {

    private WebBdAdDetailView view;
    private Activity activity;

    private String detailId;

    public AdDetailPresenter(Activity activity, WebBdAdDetailView view) {
        this.activity = activity;
        this.view = view;
        this.view.initView();

        // Read once; a missing "ID" extra leaves detailId null, and it is passed on as the ad id
        // in every refresh.
        this.detailId = this.activity.getIntent().getStringExtra("ID");
    }

    @Override
    public void refresh() {
        Activity context = activity;
        RequestTag requestTag = view;
        boolean showDialog = true;
        // The uid is read on each refresh, so a login change between refreshes is picked up.
        String uid = UserSession.getUid(activity);
        String advertisementId = detailId;

        AdDetailApi.fetchAdDetail(context,requestTag,showDialog,uid,advertisementId,new ResultCallback<XybJavaResponseBean<WebBdAdDetail>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<WebBdAdDetail> data) {
                // Only code 200 updates the page; other codes leave it unchanged here.
                if (data.getCode() == 200) {
                    view.updataWeb(data.getData());
                }
            }
        });
    }
}
