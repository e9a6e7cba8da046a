/*
 * Loads the on-sale insurance detail, keeps it and shows it on the view. The notice button opens a
 * fixed web page. The buy button passes the kept detail to InsOrderActivity under "DATA", and a
 * tap before a successful load is ignored.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.ui.InsDetailView;
import com.velrania.user.module.insurance.ui.InsOrderActivity;

/**
 * 保险详情：去投保时把保险带到订单信息页。
 */
public class InsDetailPresenterImpl extends BasePresenter<InsDetailView> implements InsDetailPresenter {
    /**
     * Set only by a reply with code 200 and null before one arrives. A later failed load keeps the
     * earlier value.
     */
    private InsDetail detail;

    public InsDetailPresenterImpl(Activity activity, InsDetailView view) {
        super(activity, view);
        model.initView();
    }

    @Override
    public void loadData() {
        InsuranceApi.loadGoodsDetail(activity, model, true, new ResultCallback<XybJavaResponseBean<InsDetail>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<InsDetail> responseBean) {
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                detail = responseBean.getData();
                model.updataDetail(detail);
            }
        });
    }

    @Override
    public void onQuestionClick() {
        // Opens WebActivity with a fixed title and the configured notice url.
        WebActivity.startActivity(activity, "投保须知", ApiUrls.INSURANCE_NOTICE_URL);
    }

    @Override
    public void onOkClick() {
        // Before the detail has arrived, a buy tap returns silently without showing any message.
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(activity, InsOrderActivity.class);
        intent.putExtra("DATA", detail);
        activity.startActivity(intent);
    }
}
