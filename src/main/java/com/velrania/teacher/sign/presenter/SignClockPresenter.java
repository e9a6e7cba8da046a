/*
 * Submits a clock-in for the sign screen. When a location result arrives, it uploads the first
 * captured photo if there is one, then posts the punch-in with the upload result as the accessory.
 * A success code broadcasts a sign event and closes the activity. Button state on the view is
 * toggled true in onStart and false in onResponse around each request. onSubmitDone only opens the
 * help web page.
 */
package com.velrania.teacher.sign.presenter;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.dorvabex.utils.RxBus;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.common.utils.ImageUploadHelper;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.entity.ImgInfo;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.sign.api.PunchInApi;
import com.velrania.teacher.sign.view.SignButtonView;
import com.velrania.teacher.sign.view.SignSubmitView;

import java.util.ArrayList;

import okhttp3.Request;

public class SignClockPresenter extends BasePresenter<SignButtonView> implements SignSubmitView {

    public SignClockPresenter(Activity activity, SignButtonView view) {
        super(activity, view);
    }


    @Override
    public void onSubmitDone() {
        WebActivity.startActivity(activity, "帮助说明", ApiUrls.PUNCH_IN_HELP_URL);
    }

    @Override
    public void onLocationResult(AMapLocation location, int locationState, PlanDefaultVO plan, SignDetailVO.ClockInfo clockInfo, LocaitonState8Address state8Address, String locationAddress, ArrayList<ImgInfo> takeImgList) {
        // Only the first image in the list is uploaded; a null or empty list skips the upload and
        // submits with a null accessory.
        if (takeImgList != null && takeImgList.size() > 0) {
            model.setSignBtn(false);
            String path = takeImgList.get(0).getUrl();
            // Only onSuccess is overridden here, so the punch-in from this branch runs only after
            // the upload reports success.
            ImageUploadHelper.uploadPicturePath(activity, model, "sign", path, new ImageUploadHelper.UploadResultListener() {
                @Override
                public void onSuccess(String data) {
                    // The upload result string becomes the accessory argument of the punch-in.
                    doSubmitSign(locationState, location, plan, clockInfo, state8Address, locationAddress, data);
                }
            });
        } else {
            doSubmitSign(locationState, location, plan, clockInfo, state8Address, locationAddress, null);
        }
    }

    /**
     * The caller's locationAddress arrives here as outFieldCause and is sent in that position.
     * plan, clockInfo, state8Address and location are all dereferenced, so none may be null.
     */
    private void doSubmitSign(int locationState, AMapLocation location, PlanDefaultVO plan, SignDetailVO.ClockInfo clockInfo, LocaitonState8Address state8Address,
                              String outFieldCause, String accessory) {
        // Only states 0 and 1 post anything: state 0 passes false as the third argument of
        // postPunchIn and state 1 passes true; any other value sends no request.
        if (locationState == 0) {
            PunchInApi.postPunchIn(activity,model, false, UserSession.getUid(activity), plan.getId(), location.getLatitude(), location.getLongitude(), state8Address.getAddress(),
                    outFieldCause, state8Address.getLocaitonState(),
                    clockInfo.getDate(), clockInfo.getStatus(), accessory, new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onResponse(Request response) {
                            super.onResponse(response);
                            // Resets the button flag that onStart set to true once the response
                            // comes back.
                            model.setSignBtn(false);
                        }

                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> data) {
                            // Any code other than 200 only shows an error toast and keeps the
                            // screen open; 200 posts event type 4 with the plan on the
                            // "SIGN_EVENT" channel and then finishes the activity.
                            if (data.getCode() != 200) {
                                UiHelper.showErrorToast(activity, data);
                            } else {
                                RxSignEvent event = new RxSignEvent(4, plan);
                                RxBus.getInstance().post("SIGN_EVENT", event);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Sets the button flag to true and dismisses the loading view as the
                            // request starts.
                            model.setSignBtn(true);
                            model.dissLoading();
                        }
                    });
        } else if (locationState == 1) {
            PunchInApi.postPunchIn(activity,model, true, UserSession.getUid(activity), plan.getId(), location.getLatitude(), location.getLongitude(), state8Address.getAddress(), outFieldCause, state8Address.getLocaitonState(),
                    clockInfo.getDate(), clockInfo.getStatus(), accessory, new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onResponse(Request response) {
                            super.onResponse(response);
                            model.setSignBtn(false);
                        }

                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> data) {
                            if (data.getCode() != 200) {
                                UiHelper.showErrorToast(activity, data);
                            } else {
                                RxSignEvent event = new RxSignEvent(4, plan);
                                RxBus.getInstance().post("SIGN_EVENT", event);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            model.setSignBtn(true);
                            model.dissLoading();
                        }
                    });
        }
    }



}
