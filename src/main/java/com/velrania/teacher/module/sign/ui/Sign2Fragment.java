/*
 * Renders a teacher's internship sign-in screen as the passive view of a SignDetailPresenter; the
 * presenter decides what to show and calls back into the methods here. onCreateView either wraps a
 * plan passed in the "DATA" argument and shows it at once, or asks the presenter to load one. The
 * presenter then calls showPlan, which picks one of several panels. For a signable plan it calls
 * showDetail and the location/clock callbacks, which switch between a single-clock layout and a
 * double (sign-up/sign-down) layout. Clicks go to the presenter, and a "SIGN_EVENT" RxBus
 * subscription lets other screens switch the plan or force a reload. Everything set up in
 * onCreateView is released in onDestroyView.
 */
package com.velrania.teacher.module.sign.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvabex.utils.AnimUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.DorvabexEmptyView;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.adapter.NoSignPlanListAdapter;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;
import com.velrania.teacher.sign.presenter.SignDetailPresenter;
import com.velrania.teacher.sign.view.SignDetailActions;
import com.velrania.teacher.sign.view.SignDetailView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Holds no sign-in logic of its own: each SignDetailView callback only toggles visibility, text,
 * colours and spinners on the bound views below.
 */
public class Sign2Fragment extends XybFragment implements SignDetailView {

    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Shown by showNetError with a retry handler; the other panels hide it again when they take
     * over the screen.
     */
    @BindView(R.id.ev_net_error)
    DorvabexEmptyView evNetError;
    @BindView(R.id.tv_plan_empty_title)
    TextView tvPlanEmptyTitle;
    @BindView(R.id.tv_plan_empty_des)
    TextView tvPlanEmptyDes;
    @BindView(R.id.tv_other_des)
    TextView tvOtherDes;
    @BindView(R.id.rv_plan_empty)
    RecyclerView rvPlanEmpty;
    /**
     * Shared panel for the three plan states that cannot be signed; title, description and the
     * optional plan list inside it are refilled each time showPlan uses it.
     */
    @BindView(R.id.rly_plan_empty)
    RelativeLayout rlyPlanEmpty;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_style)
    TextView tvPlanStyle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_date)
    TextView tvProjectDate;
    @BindView(R.id.iv_plan_go)
    ImageView ivPlanGo;
    @BindView(R.id.lly_sign_list)
    LinearLayout llySignList;
    @BindView(R.id.mdc_current_time)
    MyDigitalClock mdcCurrentTime;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_sign_scope)
    TextView tvSignScope;
    @BindView(R.id.tv_sign_report)
    TextView tvSignReport;
    @BindView(R.id.tv_sign_state_lab)
    TextView tvSignStateLab;
    @BindView(R.id.tv_sign_state_des)
    TextView tvSignStateDes;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    /**
     * The sign button block. It alternates with llySignError: the location-success callbacks show
     * it, and the error callbacks hide it and show the error block instead.
     */
    @BindView(R.id.lly_sign_layout)
    LinearLayout llySignLayout;
    @BindView(R.id.lly_sign_error)
    LinearLayout llySignError;
    @BindView(R.id.rly_sign)
    RelativeLayout rlySign;
    /**
     * Spinner drawn over the sign button by setSignBtn(false), together with vSignLoading, while
     * the button is disabled.
     */
    @BindView(R.id.iv_sign_loading)
    ImageView ivSignLoading;
    @BindView(R.id.v_sign_loading)
    View vSignLoading;
    /**
     * Parent of the date, scope and clock layouts; only showDetail makes it visible, after a
     * detail with both post and clock info arrives.
     */
    @BindView(R.id.lly_sign_detail)
    LinearLayout llySignDetail;
    @BindView(R.id.lly_single_result)
    LinearLayout llySingleResult;
    @BindView(R.id.tv_lly_single_result_state)
    TextView tvSingleResultState;
    @BindView(R.id.tv_single_result_time)
    TextView tvSingleResultTime;
    @BindView(R.id.iv_single_location)
    ImageView ivSingleLocation;
    @BindView(R.id.tv_single_result_location)
    TextView tvSingleResultLocation;
    @BindView(R.id.lly_single_location)
    LinearLayout llySingleLocation;
    @BindView(R.id.iv_single_location_refresh)
    ImageView ivSingleLocationRefresh;
    @BindView(R.id.tv_single_location)
    TextView tvSingleLocation;
    /**
     * Double-clock layout (sign-up and sign-down rows). It is shown in place of flySingleSign and
     * never together with it.
     */
    @BindView(R.id.lly_double_sign)
    LinearLayout llyDoubleSign;
    @BindView(R.id.lly_sign_up)
    LinearLayout llySignUp;
    @BindView(R.id.lly_sign_down)
    LinearLayout llySignDown;
    @BindView(R.id.iv_sign_up_location)
    ImageView ivSignUpLocation;
    @BindView(R.id.tv_sign_up_location)
    TextView tvSignUpLocation;
    @BindView(R.id.lly_sign_up_location)
    LinearLayout llySignUpLocation;
    @BindView(R.id.iv_sign_down_location)
    ImageView ivSignDownLocation;
    @BindView(R.id.tv_sign_down_location)
    TextView tvSignDownLocation;
    @BindView(R.id.lly_sign_down_location)
    LinearLayout llySignDownLocation;
    @BindView(R.id.tv_location_error_reason)
    TextView tvLocationErrorReason;
    @BindView(R.id.v_sign_up_line)
    View vSignUpLine;
    @BindView(R.id.iv_sign_up_logo)
    ImageView ivSignUpLogo;
    @BindView(R.id.tv_sign_up_state)
    TextView tvSignUpState;
    @BindView(R.id.tv_sign_up_time)
    TextView tvSignUpTime;
    @BindView(R.id.iv_sign_up_refresh)
    ImageView ivSignUpRefresh;
    @BindView(R.id.tv_sign_up_update)
    TextView tvSignUpUpdate;
    @BindView(R.id.iv_sign_down_logo)
    ImageView ivSignDownLogo;
    @BindView(R.id.tv_sign_down_state)
    TextView tvSignDownState;
    @BindView(R.id.tv_sign_down_time)
    TextView tvSignDownTime;
    @BindView(R.id.iv_sign_down_refresh)
    ImageView ivSignDownRefresh;
    @BindView(R.id.tv_sign_down_update)
    TextView tvSignDownUpdate;
    /**
     * Single-clock layout. showDetail and showStatusCode show it, and showDetail and
     * showClockStatus hide it, depending on the rule type or the callback.
     */
    @BindView(R.id.fly_single_sign)
    FrameLayout flySingleSign;
    @BindView(R.id.tv_single_sign_update)
    TextView tvSingleSignUpdate;
    /**
     * Created in onCreateView with this fragment as its view. The click handler, retry handler and
     * RxBus callback use it without a null check, so they rely on onCreateView having run first.
     */
    private SignDetailActions presenter;
    /**
     * Kept so that onDestroyView can unregister this exact observable from the "SIGN_EVENT"
     * channel.
     */
    private Observable<RxSignEvent> signEventObservable;


    /**
     * Reuses the shared title bar: the back button shows a close icon, and the right-hand text
     * becomes a visible help entry that onViewClicked sends to presenter.openHelp.
     */
    private void initView() {
        ivBack.setImageResource(R.drawable.icon_close);
        tvTitle.setText(R.string.sign);
        tvRight.setText(R.string.sign_help);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_2, null);
        // Must come before any bound field is touched, including those in initView and showPlan
        // below.
        unbinder = ButterKnife.bind(this, view);
        PlanDefaultVO planDefaultVO = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Present only when newInstance received a non-null plan; otherwise getArguments
            // returns null and planDefaultVO stays null.
            planDefaultVO = (PlanDefaultVO) bundle.getSerializable("DATA");
        }
        // Created before subscribeSignEvent and showPlan because both call into the presenter.
        presenter = new SignDetailPresenter(getActivity(), this);
        initView();
        // The subscription is active before the first plan or detail load starts.
        subscribeSignEvent();
        // A plan passed in is wrapped as a "normal" bean so that showPlan takes its normal branch
        // and asks for the detail directly, skipping the plan request. Both setters run first
        // because loadDetail takes only a flag, so the presenter must already hold the plan.
        if (planDefaultVO != null) {
            SignPlanDefaultBean signPlanDefaultBean = new SignPlanDefaultBean();
            signPlanDefaultBean.setClockType("normal");
            signPlanDefaultBean.setClockVO(planDefaultVO);
            presenter.setPlanBean(signPlanDefaultBean);
            presenter.setPlan(planDefaultVO);
            showPlan(signPlanDefaultBean);
        } else {
            // Without a plan argument the presenter fetches one, and its result comes back through
            // showPlan or showNetError.
            presenter.loadPlan(true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the three things onCreateView set up: view bindings, the RxBus subscription and
        // the presenter.
        super.onDestroyView();
        unbinder.unbind();
        RxBus.getInstance().unregister("SIGN_EVENT", signEventObservable);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.tv_sign_report, R.id.rly_sign, R.id.lly_sign_list, R.id.re_location
            , R.id.tv_common_qa, R.id.tv_sign_up_update, R.id.tv_sign_down_update, R.id.tv_single_sign_update, R.id.iv_sign_up_refresh, R.id.iv_sign_down_refresh, R.id.iv_single_location_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_up_refresh:
            case R.id.iv_sign_down_refresh:
            case R.id.iv_single_location_refresh:
            case R.id.re_location: {//刷新定位
                presenter.startLocation();
                break;
            }
            case R.id.lly_back: {
                getActivity().finish();
                break;
            }
            case R.id.tv_right: {//帮助
                presenter.openHelp();
                break;
            }
            case R.id.tv_common_qa: {
                presenter.openQa();
                break;
            }
            case R.id.lly_sign_list: {//选择实习计划
                presenter.openPlanList();
                break;
            }
            case R.id.rly_sign: {//签到
                presenter.onSignClick();
                break;
            }
            case R.id.tv_sign_report: {//异常上报
                // Report entry, shown by updateSignStateView only when the location state is 0.
                presenter.openReport(false, 0);
                break;
            }
            case R.id.tv_sign_up_update: {//更新签到
                presenter.confirmUpdate(2);
                break;
            }
            case R.id.tv_single_sign_update: {//更新签到
                // The single-clock update passes the same 2 as the sign-up update; only the
                // sign-down update passes 1.
                presenter.confirmUpdate(2);
                break;
            }
            case R.id.tv_sign_down_update: {//更新签退
                presenter.confirmUpdate(1);
                break;
            }
        }
    }

    @Override
    public void setSignBtn(boolean isNormal) {
        if (!isNormal) {
            vSignLoading.setVisibility(View.VISIBLE);
            ivSignLoading.setVisibility(View.VISIBLE);
            AnimUtils.startRotate(ivSignLoading, 600);
        } else {
            vSignLoading.setVisibility(View.GONE);
            ivSignLoading.setVisibility(View.GONE);
            AnimUtils.stopRotate(ivSignLoading);
        }
        rlySign.setClickable(isNormal);
    }

    @Override
    public void showNetError() {
        llySignList.setVisibility(View.GONE);
        rlyPlanEmpty.setVisibility(View.GONE);
        llySignDetail.setVisibility(View.GONE);
        evNetError.showError(new View.OnClickListener() {//加载失败
            @Override
            public void onClick(View v) {
                evNetError.showLoading();
                presenter.loadPlan(true);
            }
        });
    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showPlan(SignPlanDefaultBean planDefaultVO) {
        if (planDefaultVO != null) {
            // Hides every panel and leaves the screen empty until the detail arrives; showDetail
            // is what makes the plan row and the detail panel visible.
            if ("normal".equals(planDefaultVO.getClockType())) {
                llySignList.setVisibility(View.GONE);
                rlyPlanEmpty.setVisibility(View.GONE);
                evNetError.setVisibility(View.GONE);
                llySignDetail.setVisibility(View.GONE);
                // Tells the host activity about the plan with false, whereas a plan switch from
                // the event bus passes true.
                if (getActivity() instanceof SignActivity) {
                    SignActivity signActivity = (SignActivity) getActivity();
                    signActivity.setPlanDefaultVO(planDefaultVO.getClockVO(), false);
                }
                presenter.loadDetail(true);
            } else if ("noPlan".equals(planDefaultVO.getClockType())) {//未登记实习计划
                // Only the empty-plan panel is shown; its plan list is hidden and no plan info is
                // bound.
                tvPlanEmptyTitle.setText(R.string.no_reg);
                tvPlanEmptyDes.setText(R.string.no_reg_des);
                tvPlanEmptyTitle.setVisibility(View.VISIBLE);
                tvPlanEmptyDes.setVisibility(View.VISIBLE);
                rvPlanEmpty.setVisibility(View.GONE);
                llySignList.setVisibility(View.GONE);
                rlyPlanEmpty.setVisibility(View.VISIBLE);
                evNetError.setVisibility(View.GONE);
                llySignDetail.setVisibility(View.GONE);
            } else if ("notNeedClock".equals(planDefaultVO.getClockType())) {//不需要签到
                // The plan header is filled and the plan row stays visible, so the user can still
                // open the plan list from it, while the empty panel explains why no sign-in is
                // needed.
                bindPlanInfo(planDefaultVO.getClockVO());
                tvPlanEmptyTitle.setText(R.string.no_sign);
                tvPlanEmptyDes.setText(R.string.teacher_is_set_to_do_not_need_to_check_in);
                tvPlanEmptyTitle.setVisibility(View.VISIBLE);
                tvPlanEmptyDes.setVisibility(View.VISIBLE);
                rvPlanEmpty.setVisibility(View.GONE);
                llySignList.setVisibility(View.VISIBLE);
                rlyPlanEmpty.setVisibility(View.VISIBLE);
                tvOtherDes.setVisibility(View.GONE);
                evNetError.setVisibility(View.GONE);
                llySignDetail.setVisibility(View.GONE);
            } else if ("cantClock".equals(planDefaultVO.getClockType())) {//不在签到时间
                // Builds a one- or two-entry list from the start and end VOs. If neither is
                // present the bean is treated like a failed load.
                tvPlanEmptyTitle.setText(R.string.no_sign);
                PlanDefaultVO startVO = planDefaultVO.getStartVO();
                PlanDefaultVO endVO = planDefaultVO.getEndVO();
                if (startVO == null && endVO == null) {
                    showNetError();
                    return;
                }
                List<PlanDefaultVO> planList = new ArrayList<>();
                if (startVO != null && endVO != null) {
                    tvPlanEmptyDes.setText(R.string.internship_has_not_started_yet_internship_is_over);
                    // Each entry gets a fixed label string before it goes to the adapter; the
                    // start entry and the end entry get different labels.
                    startVO.setNoSignPlanType("\u5373\u5c06\u5f00\u59cb");
                    endVO.setNoSignPlanType("\u5df2\u7ed3\u675f");
                    planList.add(startVO);
                    planList.add(endVO);
                    // The top padding of the extra description depends on the list size: 20dp with
                    // two entries and 79dp with one. The bottom padding is 16dp in every case.
                    tvOtherDes.setPadding(0, DensityUtils.dp2px(getContext(), 20), 0, DensityUtils.dp2px(getContext(), 16));
                    tvOtherDes.setVisibility(View.VISIBLE);
                } else if (startVO != null) {
                    tvPlanEmptyDes.setText(R.string.internship_has_not_started_yet);
                    startVO.setNoSignPlanType("\u5373\u5c06\u5f00\u59cb");
                    planList.add(startVO);
                    tvOtherDes.setPadding(0, DensityUtils.dp2px(getContext(), 79), 0, DensityUtils.dp2px(getContext(), 16));
                    tvOtherDes.setVisibility(View.VISIBLE);
                } else if (endVO != null) {
                    tvPlanEmptyDes.setText(R.string.internship_is_over);
                    endVO.setNoSignPlanType("\u5df2\u7ed3\u675f");
                    planList.add(endVO);
                    tvOtherDes.setPadding(0, DensityUtils.dp2px(getContext(), 79), 0, DensityUtils.dp2px(getContext(), 16));
                    tvOtherDes.setVisibility(View.VISIBLE);
                } else {
                    tvOtherDes.setVisibility(View.GONE);
                }
                // A new adapter and layout manager are attached on each call, so repeated
                // cantClock results replace the previous list rather than adding to it.
                NoSignPlanListAdapter noSignPlanListAdapter = new NoSignPlanListAdapter(getContext(), planList);
                rvPlanEmpty.setNestedScrollingEnabled(false);//禁止嵌套滚动
                rvPlanEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvPlanEmpty.setAdapter(noSignPlanListAdapter);

                tvPlanEmptyTitle.setVisibility(View.VISIBLE);
                tvPlanEmptyDes.setVisibility(View.VISIBLE);
                rvPlanEmpty.setVisibility(View.VISIBLE);
                llySignList.setVisibility(View.GONE);
                rlyPlanEmpty.setVisibility(View.VISIBLE);
                evNetError.setVisibility(View.GONE);
                llySignDetail.setVisibility(View.GONE);
            } else {
                showNetError();
            }
        } else {
            showNetError();
        }
    }

    @Override
    public void showDetail(SignPlanDefaultBean signPlanDefaultBean, PlanDefaultVO planDefaultVO, SignDetailVO signDetailVO, int cur
            , SignDetailVO.PostInfo postInfo, SignDetailVO.ClockInfo clockInfo) {
        if (postInfo != null && clockInfo != null) {
            bindPlanInfo(planDefaultVO);
            Date date = new Date();
            // The date line is the date in "yyyy.MM.dd" form, two spaces, then the weekday text
            // from DateUtils.getWeek.
            String dateStr = DateUtils.format(date, "yyyy.MM.dd");
            String week = DateUtils.getWeek(date);
            tvCurrentDate.setText(dateStr + "  " + week);
            String address = postInfo.getAddress();
            // The scope line is shown only for a non-empty post address, which is formatted into
            // the sign_scope string.
            if (StringUtils.isNotEmpty(address)) {
                tvSignScope.setText(String.format(getString(R.string.sign_scope), address));
                tvSignScope.setVisibility(View.VISIBLE);
            } else {
                tvSignScope.setVisibility(View.GONE);
            }
            // The rule type is read through signDetailVO, while the status is read from the
            // clockInfo argument, so signDetailVO must also be non-null here. A rule type other
            // than 0 or 1 toggles neither clock layout.
            switch (signDetailVO.getClockInfo().getClockRuleType()) {
                case 0: {//单次
                    // Single rule: statuses 0 and 1 show the stored result and status 2 shows the
                    // locating row. Any other status leaves the panel's previous contents but
                    // still makes it visible.
                    switch (clockInfo.getStatus()) {
                        case 0:
                        case 1: {
                            showSingleSignResult(clockInfo);
                            break;
                        }
                        case 2: {
                            showSingleLocating();
                            break;
                        }
                    }
                    flySingleSign.setVisibility(View.VISIBLE);
                    llyDoubleSign.setVisibility(View.GONE);
                    break;
                }
                case 1: {//双次
                    // Double rule: status 2 shows only the sign-up row in locating mode, 1 fills
                    // sign-up and puts sign-down in locating mode, and 0 fills both rows.
                    switch (clockInfo.getStatus()) {
                        case 2: {
                            showSignUpLocating();
                            break;
                        }
                        case 1: {
                            showSignUpClockedDownLocating(clockInfo);
                            break;
                        }
                        case 0: {
                            showClockedUpAndDown(clockInfo);
                            break;
                        }
                    }
                    flySingleSign.setVisibility(View.GONE);
                    llyDoubleSign.setVisibility(View.VISIBLE);
                    break;
                }
            }
            // A location fix is requested after every successful detail render, so the location
            // callbacks follow each showDetail.
            presenter.startLocation();
            llySignList.setVisibility(View.VISIBLE);
            llySignDetail.setVisibility(View.VISIBLE);
        } else {
            showNetError();
        }
    }

    private void showSingleSignResult(SignDetailVO.ClockInfo clockInfo) {
        // Hides the sign button, because this layout shows a stored result instead.
        llySignLayout.setVisibility(View.GONE);

        tvSingleResultTime.setText(String.format(getString(R.string.sign_time_), clockInfo.getInTime()));
        // inStatus 0 gives a blue normal label and hides the update button. Any other value gives
        // an orange label, shows the update button and starts an extra location fix, in addition
        // to the one showDetail starts afterwards.
        if (clockInfo.getInStatus() == 0) {
            tvSingleResultState.setText(R.string.normal);
            tvSingleResultState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSingleResultState.setTextColor(Color.parseColor("#0589DD"));
            tvSingleSignUpdate.setVisibility(View.GONE);
        } else {
            tvSingleResultState.setText(R.string.field);
            tvSingleResultState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSingleResultState.setTextColor(Color.parseColor("#FF8803"));
            tvSingleSignUpdate.setVisibility(View.VISIBLE);
            presenter.startLocation();
        }
        tvSingleResultLocation.setText(clockInfo.getInAddress());
        llySingleResult.setVisibility(View.VISIBLE);
        llySingleLocation.setVisibility(View.GONE);
    }

    private void showClockedUpAndDown(SignDetailVO.ClockInfo clockInfo) {
        // Both rows show their stored time, state and address with the done logos, and their
        // refresh icons are hidden because neither row is waiting for a location.
        llySignUp.setVisibility(View.VISIBLE);
        vSignUpLine.setVisibility(View.VISIBLE);
        tvSignUpTime.setVisibility(View.VISIBLE);
        tvSignUpState.setVisibility(View.VISIBLE);
        ivSignUpRefresh.setVisibility(View.GONE);
        ivSignUpLogo.setImageResource(R.drawable.ic_sign_up_ed);
        tvSignUpTime.setText(String.format(getString(R.string.sign_time_), clockInfo.getInTime()));
        if (clockInfo.getInStatus() == 0) {
            tvSignUpState.setText(R.string.normal);
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSignUpState.setTextColor(Color.parseColor("#0589DD"));
        } else {
            tvSignUpState.setText(R.string.field);
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSignUpState.setTextColor(Color.parseColor("#FF8803"));
        }
        tvSignUpLocation.setText(clockInfo.getInAddress());

        llySignDown.setVisibility(View.VISIBLE);
        tvSignDownTime.setVisibility(View.VISIBLE);
        tvSignDownState.setVisibility(View.VISIBLE);
        ivSignDownRefresh.setVisibility(View.GONE);
        ivSignDownLogo.setImageResource(R.drawable.ic_sign_down_ed);
        tvSignDownTime.setText(String.format(getString(R.string.sign_time_), clockInfo.getOutTime()));
        if (clockInfo.getOutStatus() == 0) {
            tvSignDownState.setText(R.string.normal);
            tvSignDownState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSignDownState.setTextColor(Color.parseColor("#0589DD"));
        } else {
            tvSignDownState.setText(R.string.field);
            tvSignDownState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSignDownState.setTextColor(Color.parseColor("#FF8803"));
        }
        tvSignDownLocation.setText(clockInfo.getOutAddress());
        // Widths are zero until layout has run, so the address widths are set in a one-shot global
        // layout listener that removes itself first. Both rows share one view tree, so this single
        // listener sizes both. Example: a 300px row with a 40px icon and 5dp at density 2 (10px)
        // caps the text at 250px.
        llySignUpLocation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llySignUpLocation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int wParent = llySignUpLocation.getWidth();
                int logoW = ivSignUpLocation.getWidth();
                tvSignUpLocation.setMaxWidth(wParent - logoW - DensityUtils.dp2px(getContext(), 5));

                int wParentDown = llySignDownLocation.getWidth();
                int logoWDown = ivSignDownLocation.getWidth();
                tvSignDownLocation.setMaxWidth(wParentDown - logoWDown - DensityUtils.dp2px(getContext(), 5));
            }
        });
    }

    private void showSignUpClockedDownLocating(SignDetailVO.ClockInfo clockInfo) {
        // The sign-up half matches showClockedUpAndDown; only the sign-down half differs.
        llySignUp.setVisibility(View.VISIBLE);
        vSignUpLine.setVisibility(View.VISIBLE);
        tvSignUpTime.setVisibility(View.VISIBLE);
        tvSignUpState.setVisibility(View.VISIBLE);
        ivSignUpRefresh.setVisibility(View.GONE);
        ivSignUpLogo.setImageResource(R.drawable.ic_sign_up_ed);
        tvSignUpTime.setText(String.format(getString(R.string.sign_time_), clockInfo.getInTime()));
        if (clockInfo.getInStatus() == 0) {
            tvSignUpState.setText(R.string.normal);
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSignUpState.setTextColor(Color.parseColor("#0589DD"));
        } else {
            tvSignUpState.setText(R.string.field);
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSignUpState.setTextColor(Color.parseColor("#FF8803"));
        }
        tvSignUpLocation.setText(clockInfo.getInAddress());

        llySignDown.setVisibility(View.VISIBLE);
        // The sign-down row hides its time and state, shows its refresh icon and the in-progress
        // logo, and puts a placeholder in its address until showLocationState fills it.
        tvSignDownTime.setVisibility(View.GONE);
        tvSignDownState.setVisibility(View.GONE);
        ivSignDownRefresh.setVisibility(View.VISIBLE);
        ivSignDownLogo.setImageResource(R.drawable.ic_sign_down_ing);
        tvSignDownLocation.setText(R.string.location);
        llySignUpLocation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llySignUpLocation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int wParent = llySignUpLocation.getWidth();
                int logoW = ivSignUpLocation.getWidth();
                tvSignUpLocation.setMaxWidth(wParent - logoW - DensityUtils.dp2px(getContext(), 5));

                int wParentDown = llySignDownLocation.getWidth();
                int logoWDown = ivSignDownLocation.getWidth();
                int logoDownRefresh = ivSignDownRefresh.getWidth();
                // The down row must also leave room for the visible refresh icon, so 15dp is
                // reserved instead of 5dp. Example: 300px row, 40px icon, 40px refresh icon and
                // 15dp at density 2 (30px) leave 190px.
                tvSignDownLocation.setMaxWidth(wParentDown - logoWDown - logoDownRefresh - DensityUtils.dp2px(getContext(), 15));
            }
        });
    }

    private void showSignUpLocating() {
        // Only the sign-up row is shown, with no divider, time or state, and the sign-down row is
        // removed entirely.
        llySignUp.setVisibility(View.VISIBLE);
        vSignUpLine.setVisibility(View.GONE);
        tvSignUpTime.setVisibility(View.GONE);
        tvSignUpState.setVisibility(View.GONE);
        ivSignUpRefresh.setVisibility(View.VISIBLE);
        ivSignUpLogo.setImageResource(R.drawable.ic_sign_up_ing);
        tvSignUpLocation.setText(R.string.location);

        llySignDown.setVisibility(View.GONE);
        llySignUpLocation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llySignUpLocation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int wParent = llySignUpLocation.getWidth();
                int logoW = ivSignUpLocation.getWidth();
                int logoWDown = ivSignUpRefresh.getWidth();
                // Same sizing rule as the locating down row: row width minus the location icon,
                // the refresh icon and 15dp.
                tvSignUpLocation.setMaxWidth(wParent - logoW - logoWDown - DensityUtils.dp2px(getContext(), 15));
            }
        });
    }

    /**
     * Fills the plan header; planDefaultVO must be non-null because it is dereferenced
     * immediately.
     */
    private void bindPlanInfo(PlanDefaultVO planDefaultVO) {
        tvPlanName.setText(planDefaultVO.getPlanName());
        tvPlanStyle.setText(planDefaultVO.getModule());
        String projectName = planDefaultVO.getProjectName();
        String projectDateName = planDefaultVO.getProjectDateName();
        // A non-empty date name is appended in parentheses, for example project "A" with date name
        // "B" becomes "A(B)"; otherwise the project name is shown alone.
        if (StringUtils.isNotEmpty(projectDateName)) {
            projectName = projectName + "(" + projectDateName + ")";
        }
        tvProjectName.setText(projectName);
        // The date range is built as start + " ~ " + end, with whatever strings the VO holds.
        tvProjectDate.setText(planDefaultVO.getStartDate() + " ~ " + planDefaultVO.getEndDate());
        ivPlanGo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatusCode(int errorcode) {
        llyDoubleSign.setVisibility(View.GONE);
        flySingleSign.setVisibility(View.VISIBLE);
        tvSignUpUpdate.setVisibility(View.GONE);
        tvSignDownUpdate.setVisibility(View.GONE);
        tvSingleSignUpdate.setVisibility(View.GONE);
        llySignLayout.setVisibility(View.GONE);
        llySignError.setVisibility(View.VISIBLE);
        ivSingleLocation.setImageResource(R.drawable.icon_location_error);
        tvSingleLocation.setTextColor(Color.parseColor("#FF0000"));
        tvSingleLocation.setText(R.string.location_error);
        // Codes 4, 5 and 3 each pick a reason string; any other code leaves the previous reason
        // text unchanged.
        switch (errorcode) {
            case 4: {
                tvLocationErrorReason.setText(R.string.location_error_reason_1);
                break;
            }
            case 5: {
                tvLocationErrorReason.setText(R.string.location_error_reason_3);
                break;
            }
            case 3: {
                tvLocationErrorReason.setText(R.string.location_error_reason_2);
                break;
            }
        }
    }

    @Override
    public void showClockStatus(SignDetailVO.ClockInfo clockInfo, int errorcode) {
        llyDoubleSign.setVisibility(View.VISIBLE);
        flySingleSign.setVisibility(View.GONE);
        tvSignUpUpdate.setVisibility(View.GONE);
        tvSignDownUpdate.setVisibility(View.GONE);
        tvSingleSignUpdate.setVisibility(View.GONE);
        llySignLayout.setVisibility(View.GONE);
        llySignError.setVisibility(View.VISIBLE);
        switch (clockInfo.getStatus()) {
            case 2: {
                ivSignUpLocation.setImageResource(R.drawable.icon_location_error);
                tvSignUpLocation.setTextColor(Color.parseColor("#FF0000"));
                tvSignUpLocation.setText(R.string.location_error);
                break;
            }
            case 1: {
                ivSignDownLocation.setImageResource(R.drawable.icon_location_error);
                tvSignDownLocation.setTextColor(Color.parseColor("#FF0000"));
                tvSignDownLocation.setText(R.string.location_error);
                break;
            }
        }
        // Uses the same code-to-reason mapping as showStatusCode.
        switch (errorcode) {
            case 4: {
                tvLocationErrorReason.setText(R.string.location_error_reason_1);
                break;
            }
            case 5: {
                tvLocationErrorReason.setText(R.string.location_error_reason_3);
                break;
            }
            case 3: {
                tvLocationErrorReason.setText(R.string.location_error_reason_2);
                break;
            }
        }
    }

    @Override
    public void showClockDone(SignDetailVO.ClockInfo clockInfo) {
        AnimUtils.stopRotate(ivSingleLocationRefresh);
    }

    @Override
    public void showLocationState(SignDetailVO.ClockInfo clockInfo, LocaitonState8Address locaitonState8Address) {
        updateSignStateView(locaitonState8Address);
        llySignLayout.setVisibility(View.VISIBLE);
        llySignError.setVisibility(View.GONE);
        ivSignDownLocation.setImageResource(R.drawable.icon_location);
        tvSignDownLocation.setTextColor(Color.parseColor("#333333"));
        ivSignUpLocation.setImageResource(R.drawable.icon_location);
        tvSignUpLocation.setTextColor(Color.parseColor("#333333"));
        switch (clockInfo.getStatus()) {
            // Status 0 hides the sign button again and turns the sign-down update button into a
            // clickable re-sign action, reversing the unclickable placeholder set by
            // showClockRule.
            case 0: {
                llySignLayout.setVisibility(View.GONE);
                tvSignUpUpdate.setVisibility(View.GONE);
                tvSignDownUpdate.setText(R.string.re_sign);
                tvSignDownUpdate.setVisibility(View.VISIBLE);
                tvSignDownUpdate.setClickable(true);
                break;
            }
            case 1: {
                // Status 1 puts the fresh address in the sign-down row and offers the sign-up
                // update button; status 2 puts it in the sign-up row with no update buttons.
                tvSignDownLocation.setText(locaitonState8Address.getAddress());
                tvSignUpUpdate.setVisibility(View.VISIBLE);
                tvSignDownUpdate.setVisibility(View.GONE);
                break;
            }
            case 2: {
                tvSignUpLocation.setText(locaitonState8Address.getAddress());
                tvSignUpUpdate.setVisibility(View.GONE);
                tvSignDownUpdate.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void showClock(SignDetailVO.ClockInfo clockInfo) {
        switch (clockInfo.getStatus()) {
            case 1: {
                AnimUtils.stopRotate(ivSignDownRefresh);
                break;
            }
            case 2: {
                AnimUtils.stopRotate(ivSignUpRefresh);
                break;
            }
        }
    }

    @Override
    public void showClockRule(SignDetailVO.ClockInfo clockInfo) {
        llySignLayout.setVisibility(View.GONE);
        llySignError.setVisibility(View.GONE);
        tvSignUpUpdate.setVisibility(View.GONE);
        tvSignDownUpdate.setVisibility(View.GONE);
        switch (clockInfo.getStatus()) {
            case 0: {
                // With both clocks done (status 0), the sign-down update button shows the locating
                // text and is made unclickable until showLocationState re-enables it.
                tvSignDownUpdate.setText(R.string.location);
                tvSignDownUpdate.setVisibility(View.VISIBLE);
                tvSignDownUpdate.setClickable(false);
                break;
            }
            case 1: {
                tvSignDownLocation.setText(R.string.location);
                // The refresh icon spins at 600 ms per turn until showClock stops it for the same
                // status.
                AnimUtils.startRotate(ivSignDownRefresh, 600);
                break;
            }
            case 2: {
                tvSignUpLocation.setText(R.string.location);
                AnimUtils.startRotate(ivSignUpRefresh, 600);
                break;
            }
        }
    }

    @Override
    public void showClockWarning(SignDetailVO.ClockInfo clockInfo) {
        llySignLayout.setVisibility(View.GONE);
        llySignError.setVisibility(View.GONE);
        switch (clockInfo.getStatus()) {
            case 2: {
                tvSingleLocation.setText(R.string.location);
                AnimUtils.startRotate(ivSingleLocationRefresh, 600);
                break;
            }
            case 0:
            case 1: {
                tvSingleSignUpdate.setText(R.string.location);
                tvSingleSignUpdate.setVisibility(View.VISIBLE);
                tvSingleSignUpdate.setClickable(false);
                break;
            }
        }
    }

    @Override
    public void showLocationRule(SignDetailVO.ClockInfo clockInfo, LocaitonState8Address locaitonState8Address) {
        tvSingleSignUpdate.setText(R.string.re_sign);
        tvSingleSignUpdate.setClickable(true);
        llySignError.setVisibility(View.GONE);
        switch (clockInfo.getStatus()) {
            case 0:
            case 1: {
                llySignLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // Only status 2 shows the sign button with the current location state, resets the
                // location row from the red error styling of showStatusCode, and shows the new
                // address.
                llySignLayout.setVisibility(View.VISIBLE);
                updateSignStateView(locaitonState8Address);
                ivSingleLocation.setImageResource(R.drawable.icon_location);
                tvSingleLocation.setTextColor(Color.parseColor("#333333"));
                tvSingleLocation.setText(locaitonState8Address.getAddress());
                break;
            }
        }
    }

    /**
     * 更新签到的范围
     */
    private void updateSignStateView(LocaitonState8Address locaitonState8Address) {
        // The state decides the label colour, the description, the gradient on the sign button and
        // whether the report link is offered. Any value other than 0 or 1 leaves the previous
        // styling in place.
        switch (locaitonState8Address.getLocaitonState()) {
            case 0: {//正常
                tvSignStateLab.setText(R.string.normal);
                tvSignStateLab.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
                tvSignStateLab.setTextColor(Color.parseColor("#0589DD"));
                tvSignStateDes.setText(R.string.the_sign_scope_has_been_entered_);
                rlySign.setBackgroundResource(R.drawable.shape_43c2f8_37a1f6_180);
                tvSignReport.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {//异常
                tvSignStateLab.setText(R.string.field);
                tvSignStateLab.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
                tvSignStateLab.setTextColor(Color.parseColor("#FF8803"));
                tvSignStateDes.setText(R.string.not_currently_in_sign_scope_);
                rlySign.setBackgroundResource(R.drawable.shape_fdb928_ff8803_180);
                tvSignReport.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void showSingleLocating() {
        // Switches the single panel from the result row to the locating row.
        llySignUp.setVisibility(View.VISIBLE);
        llySingleResult.setVisibility(View.GONE);
        llySingleLocation.setVisibility(View.VISIBLE);
        llySingleLocation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llySingleLocation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int wParent = llySingleLocation.getWidth();
                int logoW = ivSingleLocation.getWidth();
                int logoWDown = ivSingleLocationRefresh.getWidth();
                // Reserves 12dp beside both icons. Example: 300px row, 40px icon, 40px refresh
                // icon and 12dp at density 2 (24px) leave 196px.
                tvSingleLocation.setMaxWidth(wParent - logoW - logoWDown - DensityUtils.dp2px(getContext(), 12));
            }
        });
    }

    /**
     * The argument bundle is attached only for a non-null plan, so a null plan makes onCreateView
     * load the plan through the presenter instead.
     */
    public static Sign2Fragment newInstance(PlanDefaultVO planDefaultVO) {
        Sign2Fragment signFragment = new Sign2Fragment();
        if (planDefaultVO != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", planDefaultVO);
            signFragment.setArguments(bundle);
        }
        return signFragment;
    }

    private void subscribeSignEvent() {
        // Registers on the "SIGN_EVENT" channel; onDestroyView unregisters this same observable
        // through the field.
        signEventObservable =
                RxBus.getInstance().register("SIGN_EVENT");
        signEventObservable.subscribe(new Action1<RxSignEvent>() {
            @Override
            public void call(RxSignEvent event) {
                switch (event.getEventType()) {
                    case 3: {
                        // Event 3 carries a newly chosen plan. A null plan is ignored; otherwise
                        // the presenter switches to it and the host activity is told with true.
                        PlanDefaultVO planDefaultVO = event.getPlanDefaultVO();
                        if (planDefaultVO != null) {
                            presenter.changePlan(planDefaultVO);
                            if (getActivity() instanceof SignActivity) {
                                SignActivity signActivity = (SignActivity) getActivity();
                                signActivity.setPlanDefaultVO(planDefaultVO, true);
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Event 4 reloads the detail. It then checks a per-user flag, stored under
                        // the guide prefix plus the user id and defaulting to true. On the first
                        // such event it calls presenter.onResume and stores false, so that call
                        // happens once per user.
                        presenter.loadDetail(true);
                        String keyTrip = PreferenceKeys.SIGN_GUIDE_KEY_PREFIX + UserSession.getUid(getContext());
                        Boolean isOpenSignGuide = SpUtils.get(getContext(), ConfigKeys.appConfigKey, keyTrip, true);
                        if (isOpenSignGuide) {
                            presenter.onResume();
                            SpUtils.put(getContext(), ConfigKeys.appConfigKey, keyTrip, false);
                        }
                        break;
                    }
                }
            }
        });
    }
}
