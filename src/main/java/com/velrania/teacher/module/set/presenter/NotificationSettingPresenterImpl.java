/*
 * Sends notification review-setting changes to the server and reloads the current settings,
 * reporting each outcome into the inherited model. showReviewResult posts all six review values
 * together with the current user id. A code other than 200, or a transport failure, marks the
 * given type as failed; a 200 stores the submitted values as accepted. onReviewDone fetches the
 * settings and, on code 200, replaces the model's setting with the returned data.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.entity.NotificationSettingVO;
import com.velrania.teacher.user.api.NotificationSettingApi;
import com.velrania.teacher.user.api.ReviewSettingsRequest;
import com.velrania.teacher.module.set.contract.NotificationView;
import com.velrania.teacher.module.set.contract.ReviewCallback;

import okhttp3.Call;

public class NotificationSettingPresenterImpl extends BasePresenter<NotificationView> implements ReviewCallback {

    public NotificationSettingPresenterImpl(Activity activity, NotificationView view) {
        super(activity, view);
    }

    @Override
    public void showReviewResult(int type, int subscribeReview, int scoreReview,
                                 int expDelationReview, int signReview, int contractReview,
                                 int loginReview) {
        // Every call sends all six values at once. type is not sent; it only tags which setting
        // the result is recorded against in the model.
        ReviewSettingsRequest.updateReviewSettings(this.activity, model, true, UserSession.getUid(this.activity),
                subscribeReview, scoreReview, expDelationReview, signReview, contractReview, loginReview,
                new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> response) {
                        // Only code 200 counts as success. Any other code marks the type as failed
                        // and shows the server's error in a toast.
                        if (response.getCode() != 200) {
                            model.setPostResponseError(type);
                            UiHelper.showErrorToast(NotificationSettingPresenterImpl.this.activity, response);
                        } else {
                            model.setPostResponseSuccess(type, subscribeReview, scoreReview, expDelationReview, signReview, contractReview, loginReview);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // The base callback's failure handling runs first, then the type is marked
                        // failed, the same as for a non-200 reply.
                        super.onFailure(call, e);
                        model.setPostResponseError(type);
                    }
                });
    }

    @Override
    public void onReviewDone() {
        NotificationSettingApi.getNotificationSetting(this.activity, model, true,
                new ResultCallback<XybJavaResponseBean<NotificationSettingVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<NotificationSettingVO> response) {
                        // On a non-200 reply the model's setting is left unchanged and only the
                        // toast is shown.
                        if (response.getCode() != 200) {
                            UiHelper.showErrorToast(NotificationSettingPresenterImpl.this.activity, response);
                        } else {
                            model.setNotificationSetting(response.getData());
                        }
                    }
                });
    }
}
