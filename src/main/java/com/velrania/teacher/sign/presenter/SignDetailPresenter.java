/*
 * Drives the sign-in detail screen by loading the current plan and its clock detail from the
 * server, running a location helper, and turning each location result into a direct clock-in or a
 * jump to the report screen. State is filled in a fixed order. loadPlan or setPlan fills the plan,
 * and loadDetail reads that plan's id to fill signDetail, postInfo and clockInfo. startLocation
 * reads that detail, and a successful fix sets location and locationState, which the sign, confirm
 * and submit paths then read. Clock rule type 0 or 1 picks which view methods show each result;
 * other values show nothing.
 */
package com.velrania.teacher.sign.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.dorvabex.utils.LocationUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.common.utils.AMapLocationHelper;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SignOtherPlanDialog;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;
import com.velrania.teacher.module.sign.ui.SignPlanListActivity;
import com.velrania.teacher.module.sign.ui.SignReportActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.sign.api.PunchInApi;
import com.velrania.teacher.sign.api.SignCurrentPlanApi;
import com.velrania.teacher.sign.api.SignDetailApi;
import com.velrania.teacher.sign.location.SignLocationHelper;
import com.velrania.teacher.sign.view.SignDetailActions;
import com.velrania.teacher.sign.view.SignDetailView;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 签到页面的复杂逻辑
 */
public class SignDetailPresenter extends BasePresenter<SignDetailView> implements SignDetailActions {

    /**
     * Created in the constructor and released in onDestroy; its callbacks are the only place where
     * location and locationState are set.
     */
    private AMapLocationHelper locationHelper;
    /**
     * Replaced by loadPlan on every code-200 reply, even when the data is null; changePlan updates
     * its needClock flag in place.
     */
    private SignPlanDefaultBean planBean;
    private PlanDefaultVO planDefault;
    /**
     * signDetail, postInfo and clockInfo are replaced together by loadDetail, so clockInfo is the
     * same object as signDetail.getClockInfo().
     */
    private SignDetailVO signDetail;
    private SignDetailVO.PostInfo postInfo;
    private SignDetailVO.ClockInfo clockInfo;
    /**
     * Both stay null until the first successful fix and keep the last fix after a later failure or
     * stop.
     */
    private AMapLocation location;
    private LocaitonState8Address locationState;

    /**
     * Only the location helper is set up here; the plan and detail fields stay null until loadPlan
     * or the setters, and then loadDetail, fill them.
     */
    public SignDetailPresenter(Activity activity, SignDetailView model) {
        super(activity, model);
        initLocation(activity);
    }


    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        locationHelper.destroy();
    }

    @Override
    public void startLocation() {
        // signDetail must already be loaded, since its rule type is read without a null check;
        // type 0 shows the clock warning, type 1 the clock rule, and the helper is started in
        // every case.
        int clockRuleType = signDetail.getClockInfo().getClockRuleType();
        switch (clockRuleType) {
            case 0:
                model.showClockWarning(clockInfo);
                break;
            case 1:
                model.showClockRule(clockInfo);
                break;
        }
        locationHelper.startLocation();
    }

    /**
     * Called by confirmUpdate after the user agrees: it resubmits the record with the chosen
     * status while showing the loading dialog, and on code 200 it reloads the detail and shows a
     * success toast; other codes go to UiHelper.showErrorToast.
     */
    private void submitClock(int clockStatus) {
        // The view is passed as the request tag because SignDetailView extends RequestTag; reason
        // and image are empty strings, which PunchInApi leaves out of the request.
        PunchInApi.postPunchIn(activity,
                this.model,
                true,
                UserSession.getUid(activity),
                planDefault.getId(),
                location.getLatitude(),
                location.getLongitude(),
                locationState.getAddress(),
                "",
                locationState.getLocaitonState(),
                clockInfo.getDate(),
                clockStatus,
                "",
                new ResultCallback<XybJavaResponseBean<Object>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> xybBaseBean1) {
                        if (xybBaseBean1.getCode() != 200) {
                            UiHelper.showErrorToast(activity, xybBaseBean1);
                        } else {
                            loadDetail(false);
                            model.toast(R.string.update_successful);
                        }
                    }
                });
    }


    /**
     * Sends the clock-in with the status already stored in clockInfo and no loading dialog. The
     * sign button is turned off in onResponse and turned back on for a non-200 code or a network
     * failure; on code 200, loadDetail's onStart turns it back on.
     */
    private void signIn() {
        PunchInApi.postPunchIn(activity,
                model,
                false,
                UserSession.getUid(activity),
                planDefault.getId(),
                location.getLatitude(),
                location.getLongitude(),
                locationState.getAddress(),
                "",
                locationState.getLocaitonState(),
                clockInfo.getDate(),
                clockInfo.getStatus(),
                "",
                new ResultCallback<XybJavaResponseBean<Object>>() {

                    @Override
                    public void onResponse(Request request) {
                        super.onResponse(request);
                        model.setSignBtn(false);
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> xybBaseBean1) {
                        if (xybBaseBean1.getCode() != 200) {
                            UiHelper.showErrorToast(activity, xybBaseBean1);
                            model.setSignBtn(true);
                        } else {
                            loadDetail(false);
                            // Posts an RxSignEvent with code 1 and the current plan to RxBus under
                            // the SIGN_EVENT key, alongside the detail reload started above.
                            RxSignEvent rxSignEvent = new RxSignEvent(1, planDefault);
                            RxBus.getInstance().post("SIGN_EVENT", rxSignEvent);
                            // Example: a plan with hasClockMore and locationState 0 opens the
                            // other-plan dialog instead of the toast; any other combination shows
                            // the success toast.
                            if (planBean.isHasClockMore()) {
                                if (locationState.getLocaitonState() == 0) {
                                    showCheckDialog();
                                } else {
                                    model.toastNew("签到成功！", "", 0);
                                }
                            } else {
                                model.toastNew("签到成功！", "", 0);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e1) {
                        super.onFailure(call, e1);
                        model.setSignBtn(true);
                    }
                });
    }

    private void showCheckDialog() {
        // The dialog receives the current plan, clock info, location fix and location state, so
        // all of them must already be set when signIn succeeds.
        SignOtherPlanDialog dialog = new SignOtherPlanDialog(activity, model, planDefault, clockInfo, location, locationState);
        dialog.show();
    }

    @Override
    public void loadPlan(boolean showLoading) {
        // On code 200 the returned bean becomes planBean and its clock plan becomes planDefault;
        // null data leaves planDefault and the view as they were. loadDetail, openPlanList and the
        // submit paths all read the planDefault set here.
        SignCurrentPlanApi.fetchSignCurrentPlan(activity,
                model,
                showLoading,
                UserSession.getUid(activity),
                new ResultCallback<XybJavaResponseBean<SignPlanDefaultBean>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<SignPlanDefaultBean> xybBaseBean) {
                if (xybBaseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, xybBaseBean);
                } else {
                    planBean = xybBaseBean.getData();
                    if (planBean != null) {
                        planDefault = planBean.getClockVO();
                        model.showPlan(planBean);
                    }
                }
            }

            @Override
            public void onFailure(Call arg0, Exception arg1) {
                super.onFailure(arg0, arg1);
            }
        });
    }

    @Override
    public void loadDetail(boolean showLoading) {
        // planDefault must be set before this call, since its id is read directly; onStart
        // re-enables the sign button, which also reverses the disable done by signIn.
        SignDetailApi.fetchSignDetail(activity,
                this.model,
                showLoading,
                UserSession.getUid(activity),
                planDefault.getId(),
                new ResultCallback<XybJavaResponseBean<SignDetailVO>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        model.setSignBtn(true);
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<SignDetailVO> xybBaseBean) {
                        if (xybBaseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, xybBaseBean);
                        } else {
                            SignDetailVO data = xybBaseBean.getData();
                            // If data is null, the previous signDetail, postInfo and clockInfo stay in place.
                            if (data != null) {
                                signDetail = data;
                                postInfo = signDetail.getPostInfo();
                                clockInfo = signDetail.getClockInfo();
                                model.showDetail(planBean, planDefault, signDetail, signDetail.getClockInfo().getClockRuleType(), postInfo, clockInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void openPlanList() {
        Intent intent = new Intent(activity, SignPlanListActivity.class);
        // The plan list screen receives the current plan id under the extra key ID.
        intent.putExtra("ID", planDefault.getId());
        activity.startActivity(intent);
    }

    @Override
    public void openQa() {
        Intent inten;
        // The Q&A page opens in WebActivity with a WebInfo carrying the URL and title under the
        // DATA extra, whereas openHelp uses WebActivity.startActivity directly.
        inten = new Intent(activity, WebActivity.class);
        WebInfo webInfo = new WebInfo();
        webInfo.setUrl(ApiUrls.PUNCH_IN_PROBLEM_URL);
        webInfo.setTitle(activity.getString(R.string.common_qa));
        inten.putExtra("DATA", webInfo);
        activity.startActivity(inten);
    }

    @Override
    public void openHelp() {
        WebActivity.startActivity(activity, "帮助说明", ApiUrls.PUNCH_IN_HELP_URL);
    }

    @Override
    public void onSignClick() {
        // locationState must come from a successful fix first. State 0 signs in directly; any
        // other value opens the report screen with the field-sign title and clock state 0.
        if (locationState.getLocaitonState() == 0) {
            signIn();
        } else {
            openReport(true, 0);
        }
    }

    @Override
    public void changePlan(PlanDefaultVO planChanged) {
        // Nothing happens when the chosen plan has the same id; otherwise only the needClock flag
        // is copied onto planBean before the view redraws, and the detail is not reloaded here.
        if (!planDefault.getId().equals(planChanged.getId())) {
            planBean.setNeedClock(planChanged.isNeedClock());
            planDefault = planChanged;
            model.showPlan(planBean);
        }
    }

    private void initLocation(final Activity activity) {
        locationHelper = new AMapLocationHelper(activity);
        locationHelper.setCallback(new AMapLocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation amapLocation) {
                // Each fix overwrites location and rebuilds locationState against the current
                // postInfo, so the state reflects the detail loaded most recently.
                location = amapLocation;
                locationState = SignLocationHelper.buildLocationState(amapLocation, postInfo);
                int clockRuleType = signDetail.getClockInfo().getClockRuleType();
                switch (clockRuleType) {
                    case 0:
                        model.showLocationRule(clockInfo, locationState);
                        model.showClockDone(clockInfo);
                        break;
                    case 1:
                        model.showLocationState(clockInfo, locationState);
                        model.showClock(clockInfo);
                        break;
                }
            }

            @Override
            public void onLocationFailed() {
                int clockRuleType = signDetail.getClockInfo().getClockRuleType();
                switch (clockRuleType) {
                    case 0:
                        // Status code 4 is passed on a failed fix, 3 on denied permission and 5 on
                        // a stop; rule type 0 reports it through showStatusCode, and type 1
                        // through showClockStatus.
                        model.showStatusCode(4);
                        model.showClockDone(clockInfo);
                        break;
                    case 1:
                        model.showClockStatus(clockInfo, 4);
                        model.showClock(clockInfo);
                        break;
                }
            }

            @Override
            public void onPermissionDenied() {
                // If GPS is off the user is prompted to turn it on; otherwise the system settings
                // screen is shown.
                if (LocationUtils.isGpsClosed(activity)) {
                    LocationUtils.showOpenGps(activity);
                } else {
                    LocationUtils.showSystemSettings(activity);
                }
                int clockRuleType = signDetail.getClockInfo().getClockRuleType();
                switch (clockRuleType) {
                    case 0:
                        model.showStatusCode(3);
                        model.showClockDone(clockInfo);
                        break;
                    case 1:
                        model.showClockStatus(clockInfo, 3);
                        model.showClock(clockInfo);
                        break;
                }
            }

            @Override
            public void onLocationStopped() {
                int clockRuleType = signDetail.getClockInfo().getClockRuleType();
                switch (clockRuleType) {
                    case 0:
                        model.showStatusCode(5);
                        model.showClockDone(clockInfo);
                        break;
                    case 1:
                        model.showClockStatus(clockInfo, 5);
                        model.showClock(clockInfo);
                        break;
                }
            }
        });
    }

    @Override
    public void setPlanBean(SignPlanDefaultBean planBean) {
        this.planBean = planBean;
    }

    @Override
    public void setPlan(PlanDefaultVO planDefault) {
        this.planDefault = planDefault;
    }

    @Override
    public void openReport(boolean isExarct, int clockState) {
        // isExarct only chooses the title: true gives field_sign and false gives note_sign; both
        // callers in this class pass true.
        String title = isExarct ? activity.getString(R.string.field_sign) : activity.getString(R.string.note_sign);
        SignReportActivity.startActivity(activity, title, clockState, postInfo, clockInfo, planDefault);
    }

    /**
     * 需要用户确认一下对打卡有影响
     */
    @Override
    public void confirmUpdate(final int status) {
        // With locationState 0 the user confirms in a dialog and submitClock sends the status;
        // otherwise the report screen opens with clock state 1. Cancelling only closes the dialog.
        if (locationState.getLocaitonState() == 0) {
            new CustomDialog.Builder(activity).setMessage(R.string.are_you_sure_you_want_to_update_the_clocking_record)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            submitClock(status);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create().show();
        } else {
            openReport(true, 1);
        }
    }
}
