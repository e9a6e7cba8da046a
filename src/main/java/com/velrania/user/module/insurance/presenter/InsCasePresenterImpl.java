/*
 * Loads the term list of one policy and pushes it to the view. The view also acts as the
 * RequestTag for the request. The constructor calls init on the view before any load can run.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsCaseEntity;
import com.velrania.user.module.insurance.ui.InsCaseView;

import java.util.List;

/**
 * 条款列表：保单所投保险的条款，页面以 "ID" 带来保单的 id。
 */
public class InsCasePresenterImpl extends BasePresenter<InsCaseView> implements InsCasePresenter {

    public InsCasePresenterImpl(Activity activity, InsCaseView view) {
        super(activity, view);
        model.init();
    }

    @Override
    public void loadData() {
        // The policy id is read from the activity's intent under "ID". If that extra is absent,
        // null is sent as orderId.
        InsuranceApi.loadClauseList(activity, model, true, activity.getIntent().getStringExtra("ID"),
                new ResultCallback<XybJavaResponseBean<List<InsCaseEntity>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<InsCaseEntity>> responseBean) {
                        // Any code other than 200 shows an error toast and leaves the current list
                        // untouched. Only a 200 reply replaces the list with getData.
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, responseBean);
                            return;
                        }
                        model.updataList(responseBean.getData());
                    }
                });
    }
}
