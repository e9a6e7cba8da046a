/*
 * Shows another user's profile as a list led by a profile entry and followed by that user's
 * content pages, with pull-to-refresh, paged loading, follow, chat and a more menu. That user's
 * uid arrives as the "ID" intent extra. initView wires the list, scroll listener, load-state
 * listener and refresh header, then calls loadUserInfo; without an ID it shows an empty state
 * instead. loadUserInfo fills the shared userInfo from OtherUserApi and only then starts
 * loadBangDiList. page and noMoreData are shared by the scroll listener, load-state listener,
 * refresh handler and loadBangDiList, and together they gate further page requests.
 */
package com.velrania.user.module.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.BangDiConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbBangDiInfo;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.api.BangDiApi;
import com.velrania.user.module.home.api.FollowApi;
import com.velrania.user.module.home.api.OtherUserApi;
import com.velrania.user.module.home.adapter.PersonAdapter;
import com.velrania.user.module.home.entity.BangDiList;
import com.velrania.user.module.home.entity.UserCenterMain;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.msg.ui.ChatActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * description：他人的个人主页
 */

public class PersonOtherActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.lly_bottom_bar)
    LinearLayout llyBottomBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.lly_follow)
    LinearLayout llyFollow;
    @BindView(R.id.lly_talk)
    LinearLayout llyTalk;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private PersonAdapter adapter;
    /**
     * Entries given to the adapter: index 0 is the profile entry added by addUserInfoItem, and the
     * converted content items are appended after it page by page.
     */
    private ArrayList<DbBangDiInfo> bangDiInfos = new ArrayList<>();
    private String userId;//用户用户ID
    /**
     * Next content page to request; reset to 1 on refresh and incremented after each non-empty
     * page.
     */
    private int page = 1;
    /**
     * While true, onLoadMore requests nothing; loadBangDiList sets it before each request so that
     * scrolling cannot start a second one while the first is pending.
     */
    private boolean noMoreData = false;
    /**
     * One DbUser reused across reloads; loadUserInfo overwrites its fields, and its follow and
     * defriend states are what the follow button, more menu and onActivityResult read and change.
     */
    private DbUser userInfo = new DbUser();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_other);
        ButterKnife.bind(this);
        // May be null or empty; initView checks this before building anything that needs it.
        userId = getIntent().getStringExtra("ID");
        initView();
    }
    /**
     * usage: 拉取某个人信息（整个个人资料中头部内容）
     */
    private void loadUserInfo(final boolean isLoading) {
        // The profile entry is added and adapter.f() called before the request is sent; callers
        // clear bangDiInfos first so that this entry lands at index 0.
        addUserInfoItem();//先加入default个人资料项
        adapter.f();
        OtherUserApi.getUserCenter(this, userId, UserSession.getUid(this), new ResponseCallback<BaseResponse<UserCenterMain>>(context, isLoading) {

            @Override
            public void onSuccess(BaseResponse<UserCenterMain> response) {
                super.onSuccess(response);
                // States 0 fills the profile, 3 means the user does not exist, and any other value
                // is reported as a fetch failure.
                switch (response.getStates()) {
                    case 0:
                        final UserCenterMain main = response.getData();
                        userInfo.setAuth(main.getAuth());
                        String nickname = main.getNickname();
                        // An empty top-level nickname falls back to the one in detail_info; for
                        // example, "" at top level with "x" in detail_info stores "x".
                        if (StringUtils.isEmpty(nickname)) {
                            nickname = main.getDetail_info().getNickname();
                        }
                        userInfo.setNickname(nickname);
                        userInfo.setTrueName(main.getDetail_info().getTrue_name());
                        // The uid is taken from the intent extra, not from the response.
                        userInfo.setUid(userId);
                        userInfo.setUser_img_url(main.getUser_img_url());
                        userInfo.setSex(main.getSex());
                        userInfo.setFollow_state(main.getFollow_state());//关注状态
                        userInfo.setDefriend_state(main.getDefriend_state());
                        userInfo.setBlog_count(main.getBlog_count());
                        userInfo.setQuestion_count(main.getQuestion_count());
                        userInfo.setAnswer_count(main.getAnswer_count());
                        userInfo.setAuth_id(main.getDetail_info().getAuth_id());
                        userInfo.setBirthday(main.getDetail_info().getBirthday());
                        userInfo.setSchool_id(main.getDetail_info().getSchool_id());
                        userInfo.setFaculty_id(main.getDetail_info().getFaculty_id());
                        userInfo.setSpecialty_id(main.getDetail_info().getSpecialty_id());
                        userInfo.setGrade_id(main.getDetail_info().getGrade_id());
                        userInfo.setClass_id(main.getDetail_info().getClass_id());
                        userInfo.setStudent_number(main.getDetail_info().getStudent_number());
                        userInfo.setState(main.getDetail_info().getState());
                        userInfo.setProvince_id(main.getDetail_info().getProvince_id());
                        userInfo.setProvince_name(main.getDetail_info().getProvince_name());
                        userInfo.setCity_id(main.getDetail_info().getCity_id());
                        userInfo.setCity_name(main.getDetail_info().getCity_name());
                        userInfo.setFaculty_name(main.getDetail_info().getFaculty_name());
                        userInfo.setSpecialty_name(main.getDetail_info().getSpecialty_name());
                        userInfo.setGrade_name(main.getDetail_info().getGrade_name());
                        userInfo.setClass_name(main.getDetail_info().getClass_name());
                        userInfo.setSchool_name(main.getDetail_info().getSchool_name());
                        userInfo.setUser_hxuid(main.getDetail_info().getUser_hxuid());
                        userInfo.setFans_users_count(main.getFans_users_count());
                        userInfo.setFollow_users_count(main.getFollow_users_count());
                        userInfo.setRole_type(main.getRole_type());
                        UserSession.saveUser(userInfo,"other person");//更新，存储在session中
                        adapter.f();
                        // Content is requested only after the profile succeeds, starting from the
                        // current page, which a refresh has reset to 1.
                        loadBangDiList(false);
                        // Follow state 1 hides the follow button; other values leave its
                        // visibility unchanged, so a button hidden earlier stays hidden.
                        if (main.getFollow_state() == 1) {
                            llyFollow.setVisibility(View.GONE);
                        }
                        // Defriend state 1 hides the whole bottom bar; 0 and any other value
                        // change nothing.
                        switch (userInfo.getDefriend_state()) {
                            case 0:
                                break;
                            case 1:
                                llyBottomBar.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    case 3:
                        ToastUtil.show(PersonOtherActivity.this.context, "该用户不存在");
                        break;
                    default:
                        ToastUtil.show(PersonOtherActivity.this.context, "数据获取失败");
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ptrFrame.d();
            }

        });

    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("");

        // Everything that depends on the uid is set up only when the ID extra is non-empty.
        if (StringUtils.isNotEmpty(userId)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("");
            tvRight.setBackgroundResource(R.drawable.top_more_dot_icon);
            //设置recyclerView
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapter = new PersonAdapter(this, userId, bangDiInfos);
            recyclerView.setAdapter(adapter);//设置adapter
            // onLoadMore is honoured only while noMoreData is false, so it cannot overlap a
            // pending loadBangDiList call or run past the last page.
            recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
                @Override
                public void onLoadMore() {
                    super.onLoadMore();
                    if (!noMoreData)
                        loadBangDiList(false);
                }
            });
            adapter.setOnLoadStateListener(new PersonAdapter.LoadStateListener() {
                @Override
                public void onLoadState(int loadState) {
                    switch (loadState) {
                        case 1:
                            // Load state 1 checks whether the content after the profile entry
                            // fills whole 20-item pages. 41 entries leave 40 items, and 40 % 20 ==
                            // 0, so more may follow. 28 entries leave 27, and 27 % 20 == 7, so
                            // paging stops. A lone profile entry means there is no content at all.
                            if (bangDiInfos.size() == 1 || (bangDiInfos.size() - 1) % 20 != 0) {
                                adapter.showNoMore();//初始化为无更多数据
                                noMoreData = true;
                                break;
                            }
                            adapter.showLoadMore();//初始化为有更多数据
                            noMoreData = false;
                            break;
                        // Load state 2 always ends paging.
                        case 2:
                            adapter.showNoMore();//初始化为无更多数据
                            noMoreData = true;
                            break;
                    }
                }
            });

            ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
            final PtrClassicDefaultHeader mPtrHeader = new PtrClassicDefaultHeader(this);
            ptrFrame.setHeaderView(mPtrHeader);
            ptrFrame.a(mPtrHeader);
            //设置下拉刷新的监听
            ptrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // When adapter.canRefresh() is false, nothing is cleared or reloaded; only
                    // ptrFrame.d() is called.
                    if (adapter.canRefresh()) {
                        adapter.showNoMore();//初始化为无更多数据
                        // Paging is reset and the list emptied before loadUserInfo, so its profile
                        // entry lands at index 0 and content restarts from page 1.
                        page = 1;
                        bangDiInfos.clear();
                        loadUserInfo(false);
                    }else {
                        ptrFrame.d();
                    }
                }
            });
            // The first load passes true as ResponseCallback's isLoading flag; refreshes and later
            // pages pass false.
            loadUserInfo(true);
        } else {
            // Without a uid no adapter is created, so the empty view is shown and the bottom bar
            // hidden instead.
            tvEmpty.setText("获取数据失败");
            llyEmpty.setVisibility(View.VISIBLE);
            llyBottomBar.setVisibility(View.GONE);
            ArrayList activities = ActivityStackManager.getInstance().getActivities();
            // With more than one activity in ActivityStackManager's list, the class name of the
            // last one is reported to MobclickAgent with a note that the follow_uid passed in was
            // empty.
            if (activities != null && activities.size() > 1) {
                MobclickAgent.reportError(context, "自定义错误跟踪："+((Activity) activities.get(activities.size() - 1)).getClass().getSimpleName() + "传递的follow_uid为空");
            }
        }

    }
    /**
     * usage:添加了个人资料当作第一个项目到广场
     */
    private void addUserInfoItem(){

        DbBangDiInfo dbBangDiInfo = new DbBangDiInfo();
        dbBangDiInfo.setType("66");
        dbBangDiInfo.setUser(userInfo);
        bangDiInfos.add(dbBangDiInfo);
    }
    /**
     * usage: 申请广场内容数据
     */
    private void loadBangDiList(boolean isLoading) {
        // Set before the request so that onLoadMore ignores scrolls while this page is pending;
        // only a states 0 reply with content can set it back to false.
        noMoreData = true;
        BangDiApi.getBangDiList(this, userId, page, "2", new ResponseCallback<BaseResponse<BangDiList>>(context, isLoading) {

            @Override
            public void onSuccess(BaseResponse<BangDiList> response) {
                super.onSuccess(response);
                if (response.getStates() == 0) { //正确请求
                    // A null or empty contents list ends paging without changing page.
                    if (response.getData().getContents() != null && response.getData().getContents().size() > 0) {
                        bangDiInfos.addAll(BangDiConverter.toDbList(response.getData().getContents(), true));
                        adapter.f();//更新数据
                        page++;
                        // A page shorter than 20 marks the end. If page 1 returns 20 items, page
                        // becomes 2 and more is offered. If page 2 then returns 7, page becomes 3
                        // but paging stops.
                        if (response.getData().getContents().size() < 20) {
                            adapter.showNoMore();//初始化为无更多数据
                            noMoreData = true;
                        } else {
                            adapter.showLoadMore();//初始化为有更多数据
                            noMoreData = false;
                        }
                    } else {
                        adapter.showNoMore();//初始化为无更多数据
                        noMoreData = true;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ptrFrame.d();
            }
        });
    }
    /**
     * 打开个人主页更多弹出菜单
     */
    private void openMoreActivity() {
        Intent intent = new Intent(this, PersonOtherMoreActivity.class);
        intent.putExtra("ID", userId);
        // The more menu gets the defriend state as "TYPE" and the follow state as "DATA" from the
        // last loaded userInfo; request code 116 links its result to onActivityResult.
        intent.putExtra("TYPE", userInfo.getDefriend_state());
        intent.putExtra("DATA", userInfo.getFollow_state());
        intent.putExtra("HX_UID", userInfo.getUser_hxuid());
        startActivityForResult(intent, 116);
    }
    /**
     * 关注
     */
    private void followUser() {
        // Logged-out users are sent to LoginForTeacherActivity with TYPE 2 instead of calling the
        // API.
        if (UserSession.isLogin(this)) {
            FollowApi.follow(this, UserSession.getUid(this), userId, "1", new ResponseCallback<BaseResponse<String>>(context, true) {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    super.onSuccess(response);
                    switch (response.getStates()) {
                        case 0:
                            // On success the local state and button are updated without a reload,
                            // and a ConstactEvent(1) is posted on "CONSTACT_EVENT"; states other
                            // than 0, 1 and 2 give no feedback.
                            userInfo.setFollow_state(1);
                            llyFollow.setVisibility(View.GONE);
                            RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(1));
                            break;
                        case 1:
                            ToastUtil.show(PersonOtherActivity.this.context, "关注失败");
                            break;
                        case 2:
                            ToastUtil.show(PersonOtherActivity.this.context, "不能关注自己");
                            break;
                    }
                }
            });

        } else {
            Intent intent = new Intent(this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }
    /**
     * usage: 开启聊天
     */
    private void startChat() {
        // Does nothing until a profile load has set a non-empty chat id, so tapping talk before
        // then has no effect.
        if (StringUtils.isEmpty(userInfo.getUser_hxuid())) {
            return;
        }
        startActivity(new Intent(context, ChatActivity.class).putExtra("userId",userInfo.getUser_hxuid()));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK reply from the more menu sets the follow state to 0 and shows the follow
        // button again; other results change nothing.
        if (requestCode == 116 && resultCode == Activity.RESULT_OK) {
            userInfo.setFollow_state(0);
            llyFollow.setVisibility(View.VISIBLE);
        }
    }

    private void finishActivity() {
        finish();
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_follow, R.id.lly_talk})
    public void onViewClicked(View view) {
        // Each of the four bound click ids maps to exactly one action.
        switch (view.getId()) {
            case R.id.lly_back:
                finishActivity();
                break;
            case R.id.lly_talk:
                startChat();
                break;
            case R.id.lly_follow:
                followUser();
                break;
            case R.id.tv_right:
                openMoreActivity();
                break;
        }
    }
}
