/*
 * Connects the statistics screen to SignDataApi and turns the server's result code into a view
 * update. Each request shows the progress dialog. The success callback then branches on the
 * response code.
 */
package com.velrania.teacher.sign.statistics.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.sign_statistics.bean.SignDataBean;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsDataView;
import com.velrania.teacher.sign.statistics.api.SignDataApi;

public class SignDataPresenterImpl implements SignDataPresenter {

    private Activity activity;
    private SignStatisticsDataView view;

    public SignDataPresenterImpl(Activity activity, SignStatisticsDataView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void loadSignData(String clockDate, String planId, String moduleId, String projectId) {
        // The true argument always shows the progress dialog for this screen.
        SignDataApi.loadSignData(activity, view, true, clockDate, planId, moduleId,
                projectId, new ResultCallback<XybJavaResponseBean<SignDataBean>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<SignDataBean> signDataBeanXybJavaResponseBean) {
                        // Code 200 updates the statistics only when data is present, so a null
                        // payload leaves the view unchanged. Code 203 passes the server message to
                        // changPower. Any other code shows an error toast.
                        switch (signDataBeanXybJavaResponseBean.getCode()) {
                            case 200:
                                if (signDataBeanXybJavaResponseBean.getData() != null) {
                                    view.updataSignData(signDataBeanXybJavaResponseBean.getData());
                                }
                                break;
                            case 203:
                                view.changPower(signDataBeanXybJavaResponseBean.getMsg());
                                break;
                            default:
                                UiHelper.showErrorToast(activity, signDataBeanXybJavaResponseBean);
                                break;
                        }
                    }
                });
    }
}
