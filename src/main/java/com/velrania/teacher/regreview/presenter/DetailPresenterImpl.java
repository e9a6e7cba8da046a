/*
 * Loads one review's details by id and hands them to RegReviewDetailView. loadDetail and
 * loadDetail2 follow the same path through different request helpers and result types. A code
 * other than 200 shows an error toast, a 200 with data calls showDetail, and a 200 with no data
 * does nothing.
 */
package com.velrania.teacher.regreview.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.regreview.api.RegReviewDetail2Load;
import com.velrania.teacher.regreview.api.RegReviewDetailLoad;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail;
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail2;
import com.velrania.teacher.module.reg_review.ui.RegReviewDetailView;

public class DetailPresenterImpl implements DetailPresenter {
    private Activity activity;
    private RegReviewDetailView view;

    public DetailPresenterImpl(Activity activity, RegReviewDetailView v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void loadDetail(String id) {
        // The view is passed to the request helper and is also used in the callback. The callback
        // overrides only onSuccess and leaves other outcomes to ResultCallback's own handling.
        RegReviewDetailLoad.loadDetail(activity, view, id,new ResultCallback<XybJavaResponseBean<RegReviewDetail>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<RegReviewDetail> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    if (response.getData() != null) {
                        view.showDetail(response.getData());
                    }
                }
            }

        });
    }

    @Override
    public void loadDetail2(String id) {
        // Same path as loadDetail but with RegReviewDetail2, so view.showDetail must accept that
        // type as well.
        RegReviewDetail2Load.loadDetail2(activity, view, id,new ResultCallback<XybJavaResponseBean<RegReviewDetail2>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<RegReviewDetail2> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    if (response.getData() != null) {
                        view.showDetail(response.getData());
                    }
                }
            }

        });
    }
}
