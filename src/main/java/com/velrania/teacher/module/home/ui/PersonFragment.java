/*
 * Drives the profile tab. It inflates and binds the layout, creates a presenter that fills the
 * views through the UserInfoView callbacks, and switches between a logged-in header with menu
 * items and a login prompt. The starting state comes from the session in initView. Later changes
 * arrive as user and feedback events on the bus; the fragment subscribes to them after initView
 * and drops them in onDestroyView before the views are unbound. Every tap on a bound view goes
 * through onViewClicked, which forwards it to one presenter navigation call.
 */
package com.velrania.teacher.module.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CompatToolbar;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.common.rx.RxFeedback;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.presenter.contract.MyTabContract;
import com.velrania.teacher.presenter.contract.UserInfoView;
import com.velrania.teacher.home.presenter.MyPresenter;

import rx.Observable;
import rx.functions.Action1;

public class PersonFragment extends XybFragment implements UserInfoView {

    /**
     * Holds the handle from ButterKnife.bind in onCreateView; onDestroyView calls unbind on it,
     * and after that every bound view field below is null.
     */
    Unbinder unbinder;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_teacher_role)
    ImageView ivTeacherRole;
    @BindView(R.id.tv_teacher_role)
    TextView tvTeacherRole;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.rly_person_info)
    RelativeLayout rlyPersonInfo;
    @BindView(R.id.rly_head_login)
    RelativeLayout rlyHeadLogin;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @BindView(R.id.lly_item_content)
    LinearLayout llyItemContent;


    @BindView(R.id.iv_question_ask)
    ImageView ivQuestionAsk;
    @BindView(R.id.tv_question_ask)
    TextView tvQuestionAsk;
    @BindView(R.id.rly_question_ask)
    RelativeLayout rlyQuestionAsk;
    @BindView(R.id.iv_question_answer)
    ImageView ivQuestionAnswer;
    @BindView(R.id.tv_practice_evaluate)
    TextView tvPracticeEvaluate;
    @BindView(R.id.rly_question_answer)
    RelativeLayout rlyQuestionAnswer;
    @BindView(R.id.lly_question)
    LinearLayout llyQuestion;

    @BindView(R.id.iv_help_center)
    ImageView ivHelpCenter;
    @BindView(R.id.tv_help_center)
    TextView tvHelpCenter;
    @BindView(R.id.rtv_msg_tip_help_center)
    MsgView rtvMsgTipHelpCenter;
    @BindView(R.id.iv_help_center_go)
    ImageView ivHelpCenterGo;
    @BindView(R.id.rly_help_center)
    RelativeLayout rlyHelpCenter;


    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_setting_go)
    ImageView ivSettingGo;
    @BindView(R.id.rly_set)
    RelativeLayout rlySet;
    @BindView(R.id.lly_set)
    LinearLayout llySet;


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.lly_teacher_role)
    LinearLayout llyTeacherRole;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    /**
     * Created in onCreateView before initView runs, because initView may already call loadUserInfo
     * and loadUnreadCount.
     */
    private MyTabContract presenter;
    /**
     * Read from the TYPE argument in onCreateView, and it stays 0 when there are no arguments. The
     * back row is therefore INVISIBLE unless newInstance was given a non-zero value.
     */
    private int type;// 0 时隐藏返回按钮
    /**
     * Kept so onDestroyView can pass the same streams back to RxBus.unregister under the tags they
     * were registered with.
     */
    private Observable<RxUser> userSubscription;
    private Observable<RxFeedback> feedbackSubscription;


    /**
     * Empty role text removes the whole role row with GONE. Any other text is shown as given and
     * makes the row visible again.
     */
    private void showTeacherRole(String teacherRoleType) {
        if (StringUtils.isNotEmpty(teacherRoleType)) {
            tvTeacherRole.setText(teacherRoleType);
            // Only the two fixed role names pick an icon. Any other non-empty role keeps whatever
            // icon the ImageView already shows, which may be the one from an earlier call.
            if ("管理员".equals(teacherRoleType)) {
                ivTeacherRole.setImageResource(R.drawable.icon_teacher_manager);
            } else if ("指导老师".equals(teacherRoleType)) {
                ivTeacherRole.setImageResource(R.drawable.icon_teacher_guide);
            }
            llyTeacherRole.setVisibility(View.VISIBLE);
        } else {
            llyTeacherRole.setVisibility(View.GONE);
        }
    }

    // 订阅事件：用户登录、用户注销、未读消息
    private void subscribeEvents() {
        // 登入、登出、更新
        userSubscription = RxBus.getInstance().register("USER_EVENT");
        userSubscription.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                // Only event types 5 to 8 change the screen; any other type falls through the
                // switch and is ignored.
                switch (rxUser.getEventType()) {
                    // Shows the profile header but hides llyContent and leaves llyItemContent as
                    // it was. Both become visible only when showUser later receives a non-null
                    // user.
                    case 5:
                        llyContent.setVisibility(View.GONE);
                        rlyPersonInfo.setVisibility(View.VISIBLE);
                        rlyHeadLogin.setVisibility(View.GONE);
                        presenter.loadUserInfo(true);
                        presenter.loadUnreadCount(false);
                        break;
                    case 6:
                        // Hides the menu items but shows llyContent together with the login
                        // header. This is the reverse of case 5, which hid llyContent.
                        rlyPersonInfo.setVisibility(View.GONE);
                        rlyHeadLogin.setVisibility(View.VISIBLE);
                        llyItemContent.setVisibility(View.GONE);
                        llyContent.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        // Re-renders from the session copy instead of the event payload, so
                        // showUser receives whatever UserSession holds, possibly null, in which
                        // case nothing changes.
                        showUser(UserSession.getCurrentUser(getContext()));
                        break;
                    case 8:
                        // The event's otherUid value is used as the role text here. For example,
                        // an empty value hides the role row.
                        showTeacherRole(rxUser.getOtherUid());
                        break;
                }
            }
        });
        // 帮助中心未读消息
        feedbackSubscription = RxBus.getInstance().register("FEEDBACK_EVENT");
        feedbackSubscription.subscribe(new Action1<RxFeedback>() {
            @Override
            public void call(RxFeedback rxFeedback) {
                // Only feedback type 1 acts, and it can only hide the help-center badge. Showing
                // the badge is left to the presenter's showUnreadBadge(true) call.
                if (rxFeedback.getEventType() == 1) {
                    showUnreadBadge(false);
                }
            }
        });
    }

    /**
     * Sets the first layout from the session alone. When logged in, it shows the header and menu
     * items before any data arrives and starts both loads; otherwise it shows only the login
     * header. llyContent is not touched here.
     */
    private void initView() {
        tvTitle.setText(R.string.my);
        tvTitle.setTextColor(Color.WHITE);
        // INVISIBLE rather than GONE, so the back row still takes its space in the toolbar and the
        // title does not shift.
        if (type == 0) {
            llyBack.setVisibility(View.INVISIBLE);
        } else {
            llyBack.setVisibility(View.VISIBLE);
        }
        if (UserSession.isLoggedIn(getContext())) {
            rlyPersonInfo.setVisibility(View.VISIBLE);
            rlyHeadLogin.setVisibility(View.GONE);
            llyItemContent.setVisibility(View.VISIBLE);
            presenter.loadUserInfo(true);
            presenter.loadUnreadCount(false);
        } else {
            llyItemContent.setVisibility(View.GONE);
            rlyPersonInfo.setVisibility(View.GONE);
            rlyHeadLogin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The badge is hidden with INVISIBLE, so its slot in the help-center row keeps its size. When
     * shown, the count passed to UnreadMsgUtils is fixed at 0.
     */
    @Override
    public void showUnreadBadge(boolean isShow) {
        if (isShow) {
            com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils.show(rtvMsgTipHelpCenter, 0);
        } else {
            rtvMsgTipHelpCenter.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. Binding must come before anything touches a view field. The presenter
        // must exist before initView, and TYPE must be read before initView checks type.
        View mv = inflater.inflate(R.layout.fragment_person, null);
        unbinder = ButterKnife.bind(this, mv);
        presenter = new MyPresenter(getActivity(), this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
        }
        initView();
        // Subscribing after initView means bus events can only change the state that initView has
        // already set.
        subscribeEvents();
        return mv;
    }

    @Override
    public void onDestroyView() {  // 解绑
        // The bus listeners are removed before unbind. An event delivered after unbind would find
        // every view field null.
        super.onDestroyView();
        RxBus.getInstance().unregister("USER_EVENT", userSubscription);
        RxBus.getInstance().unregister("FEEDBACK_EVENT", feedbackSubscription);
        unbinder.unbind();
    }


    /**
     * ButterKnife's listeners route all ten ids here. Each case forwards to exactly one presenter
     * call, and an unlisted id does nothing.
     */
    @OnClick({R.id.lly_back, R.id.hl, R.id.lly_head_login, R.id.tv_fans, R.id.tv_follow,
            R.id.rly_question_ask, R.id.rly_question_answer, R.id.rly_person_info,
            R.id.rly_help_center, R.id.rly_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.hl:
                presenter.showPhotoPreview();
                break;
            case R.id.lly_head_login:
                presenter.openLogin();
                break;
            case R.id.tv_fans:
                presenter.openCareMe();
                break;
            case R.id.tv_follow:
                presenter.openCareThem();
                break;
            case R.id.rly_question_ask:
                presenter.openQuestionList();
                break;
            case R.id.rly_question_answer:
                presenter.openAnswerList();
                break;
            case R.id.rly_help_center:
                presenter.openHelpCenter();
                break;
            case R.id.rly_set:
                presenter.openSettings();
                break;
            case R.id.rly_person_info:
                presenter.openPersonEdit();
                break;
        }
    }

    /**
     * Only this path sets TYPE. A fragment made with the plain constructor has no arguments and
     * behaves as type 0.
     */
    public static PersonFragment newInstance(int type) {
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null user is ignored, leaving the current layout unchanged. Otherwise it fills the header
     * and counts and makes the profile, items and content sections visible together, undoing the
     * llyContent hiding done by event 5.
     */
    @Override
    public void showUser(DbUser dbSchool) {
        if (dbSchool != null) {
            hl.setName(dbSchool.getNickname());
            hl.setHeaderUrl(dbSchool.getUserImgUrl());
            tvName.setText(dbSchool.getNickname());
            showTeacherRole(dbSchool.getTeacherLoginRoleType());
            // Counts are inserted through the string resource's format pattern, so the surrounding
            // text comes from R.string.fans_num and R.string.follow_num.
            tvFans.setText(String.format(getString(R.string.fans_num), dbSchool.getFansUsersCount()));
            tvFollow.setText(String.format(getString(R.string.follow_num), dbSchool.getFollowUsersCount()));
            rlyPersonInfo.setVisibility(View.VISIBLE);
            rlyHeadLogin.setVisibility(View.GONE);
            llyItemContent.setVisibility(View.VISIBLE);
            llyContent.setVisibility(View.VISIBLE);
        }
    }
}
