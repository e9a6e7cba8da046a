/*
 * Acts on one review item passed in the DATA extra as a RegReviewModel. submitSingle wraps the
 * item in a one-item list and sends it through the same batch update as the batch screen, with 4
 * and an empty reason. On code 200, it posts a REG_REVIEW_EVENT of type 1 and closes the screen.
 * refuseSingle sends nothing itself and opens RefuseReasonActivity with the item wrapped in a
 * RegReviewModelList under DATA.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxRegReview;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.regreview.api.RegReviewBatchUpdate;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.entity.RegReviewModelList;
import com.velrania.teacher.module.reg_review.ui.RefuseReasonActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewFormView;

import java.util.ArrayList;
import java.util.List;

public class SinglePresenterImpl implements SinglePresenter {
    private Activity activity;
    private RegReviewFormView view;
    private RegReviewModel model;

    public SinglePresenterImpl(Activity activity, RegReviewFormView v) {
        this.activity = activity;
        this.view = v;
        // DATA here holds a single RegReviewModel, not the RegReviewModelList that the batch
        // screens use. The view is initialised with it, or with null if the extra is absent.
        this.model = (RegReviewModel) activity.getIntent().getSerializableExtra("DATA");
        view.init(model);
    }

    @Override
    public void submitSingle() {
        List<RegReviewModel> list = new ArrayList<>();
        list.add(model);
        RegReviewBatchUpdate.batchUpdate(activity, SinglePresenterImpl.this.view, list, 4, "",new ResultCallback<XybJavaResponseBean<Object>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    // The posted event carries the same one-item list that was sent.
                    RxRegReview event = new RxRegReview(1, list);
                    RxBus.getInstance().post("REG_REVIEW_EVENT", event);
                    activity.finish();
                }
            }

        });
    }

    @Override
    public void refuseSingle() {
        Intent intent = new Intent(activity, RefuseReasonActivity.class);
        List<RegReviewModel> list = new ArrayList<>();
        list.add(model);
        RegReviewModelList regReviewModelList = new RegReviewModelList();
        regReviewModelList.setList(list);

        intent.putExtra("DATA", regReviewModelList);
        activity.startActivity(intent);
    }
}
