/*
 * Loads an insurance order the same way. loadInsOrder forwards the id and dialog flag to
 * InsOrderApi, using the view as the request tag, then routes the reply either to an error toast
 * or to the view's setInsDetail.
 */
package com.velrania.teacher.insurance.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.insurance.api.InsOrderApi;
import com.velrania.teacher.insurance.view.InsOrderLoader;
import com.velrania.teacher.insurance.view.InsOrderView;
import com.velrania.teacher.module.insurance.entity.InsOrder2VO;

public class InsOrderPresenter extends BasePresenter<InsOrderView> implements InsOrderLoader {

    public InsOrderPresenter(Activity activity, InsOrderView model) {
        super(activity, model);
    }

    @Override
    public void loadInsOrder(boolean showDlg, String insId) {
        InsOrderApi.loadInsOrder(activity, model, showDlg, insId, new ResultCallback<XybJavaResponseBean<InsOrder2VO>>(){
            @Override
            public void onSuccess(XybJavaResponseBean<InsOrder2VO> resultBean) {
                // Only a 200 code reaches the view; every other code shows the server's error
                // through UiHelper instead.
                if (resultBean.getCode()!= 200) {
                    UiHelper.showErrorToast(activity, resultBean);
                } else {
                    model.setInsDetail(resultBean.getData());
                }
            }
        });
    }
}
