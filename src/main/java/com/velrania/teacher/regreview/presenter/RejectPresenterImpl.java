/*
 * Sends a rejection for the review items handed in through the DATA extra, together with the
 * reason typed by the user. An empty reason only shows a toast. Otherwise the items go out in one
 * batch update with the value 5. On code 200, a REG_REVIEW_EVENT of type 2 is posted,
 * RegReviewDetailActivity and RegReviewChooseActivity are finished through ActivityStackManager,
 * and this screen closes.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxRegReview;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.regreview.api.RegReviewBatchUpdate;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.entity.RegReviewModelList;
import com.velrania.teacher.module.reg_review.ui.RegReviewBaseView;
import com.velrania.teacher.module.reg_review.ui.RegReviewChooseActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewDetailActivity;

import java.util.List;

public class RejectPresenterImpl implements RejectPresenter {
    private Activity activity;
    private RegReviewBaseView view;
    private List<RegReviewModel> models;

    public RejectPresenterImpl(Activity activity, RegReviewBaseView v) {
        this.activity = activity;
        this.view = v;
        // The items are read once here, so models stays null when the extra is missing.
        RegReviewModelList serializableExtra = (RegReviewModelList) activity.getIntent().getSerializableExtra("DATA");
        if (serializableExtra != null) {
            models = serializableExtra.getList();
        }
    }

    @Override
    public void reject(String reason) {
        // The check runs before any request, so no update is sent without a reason.
        if (StringUtils.isEmpty(reason)) {
            view.toast("请输入拒绝理由");
        } else {
            RegReviewBatchUpdate.batchUpdate(activity, this.view, models, 5, reason,new ResultCallback<XybJavaResponseBean<Object>>() {

                @Override
                public void onSuccess(XybJavaResponseBean<Object> response) {
                    if (response.getCode() != 200) {
                        // Any code other than 200 shows an error toast and leaves every screen
                        // open.
                        UiHelper.showErrorToast(activity, response);
                    } else {
                        RxRegReview event = new RxRegReview(2, models);
                        RxBus.getInstance().post("REG_REVIEW_EVENT", event);
                        ActivityStackManager.getInstance().finishActivities(RegReviewDetailActivity.class, RegReviewChooseActivity.class);
                        activity.finish();
                    }
                }

            });
        }


    }
}
