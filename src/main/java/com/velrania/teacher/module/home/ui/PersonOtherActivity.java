/*
 * Shows another user's profile as one list: an entry of type "66" carrying a shared DbUser,
 * followed by pages of items fetched from the server. onCreate reads the viewed user's id from the
 * "ID" extra, and initView wires the adapter and refresh callbacks. loadUserInfo then fills that
 * DbUser, stores it through UserSession and chains into loadBangDiList for paging. The fields
 * bangDiInfos, pageNum and user are shared by every callback, and pull-to-refresh resets the first
 * two before running the same chain again. Follow, chat and the "more" screen act on the loaded
 * user, and the more screen's result can show the follow button again.
 */
package com.velrania.teacher.module.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.api.FollowUserRequest;
import com.velrania.teacher.api.PraiseListRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.bean.DbBangDiInfo;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.BangDiInfoMapper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.adapter.PersonAdapter;
import com.velrania.teacher.module.home.entity.BangDiListInfo;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Call;

/**
 * 个人主页
 */
public class PersonOtherActivity extends XybActivity implements
        RequestTag {
    /**
     * The view fields below are assigned by PersonOtherActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and unbind sets them back to null, so they are only usable between those
     * two points.
     */
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_talk)
    LinearLayout llyTalk;
    @BindView(R.id.lly_follow)
    LinearLayout llyFollow;
    @BindView(R.id.lly_bottom_bar)
    LinearLayout llyBottomBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter receives this same list, so adding or clearing here and then calling
     * notifyDataSetChanged is how the screen updates; after a refresh clears it, index 0 is the
     * type "66" entry that loadReminderNews adds.
     */
    private ArrayList<DbBangDiInfo> bangDiInfos = new ArrayList<>();
    private String userId;
    private PersonAdapter adapter;
    /**
     * Next page to request: it starts at 1, grows only after a non-empty page arrives and goes
     * back to 1 on refresh.
     */
    private int pageNum = 1;//页数
    /**
     * One instance is filled in place by loadUserInfo and placed inside the list entry, so the
     * adapter sees the new values after a notify; the follow, chat and more actions read it as
     * well.
     */
    private DbUser user = new DbUser();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the request code openMoreActivity uses; on RESULT_OK the user is marked as not
        // followed (state 0) and the follow button is shown again.
        if (requestCode == 116) {
            if (resultCode == Activity.RESULT_OK) {
                user.setFollowState(0);
                llyFollow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_other);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, true, Color.WHITE);
        // The id is null if the extra is absent, and initView then shows the error state.
        userId = getIntent().getStringExtra("ID");
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText("用户中心");
        // With an empty id no adapter is created, no refresh listeners are set and nothing is
        // loaded; only the empty view with its message stays, and the bottom bar is hidden.
        if (StringUtils.isNotEmpty(userId)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("");
            tvRight.setBackgroundResource(R.drawable.top_more_dot_icon);

            // A staggered grid with one span lays the items out as a plain vertical list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//单列纵向排列
            adapter = new PersonAdapter(this, userId, bangDiInfos, this);
            recyclerView.setAdapter(adapter);
            adapter.setTabListener(new PersonAdapter.OnTabSelectListener() {
                @Override
                public void onTabSelected(int index) {
                    // Tab 1 keeps load-more on unless the list holds exactly one entry, i.e. only
                    // the user entry with no fetched items; tab 2 turns it off; any other index
                    // leaves the setting as it was.
                    switch (index) {
                        case 1:
                            if (bangDiInfos.size() != 1) {
                                refreshLayout.setEnableLoadMore(true);// 打开加载功能
                            } else {
                                refreshLayout.setEnableLoadMore(false);// 相应列表没有内容才关闭加载功能
                            }
                            break;
                        case 2:
                            refreshLayout.setEnableLoadMore(false);// 关闭加载功能
                            break;
                    }
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh reloads only on the main tab, in this order: hide the footer, reset
                    // the page to 1, empty the list, then loadUserInfo, which re-adds the user
                    // entry before the page load; on other tabs it just stops the spinner.
                    if (adapter.isMainTab()) {
                        adapter.hideFooter();
                        pageNum = 1;
                        bangDiInfos.clear();
                        loadUserInfo(false);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Requests the current pageNum without a progress indicator; pageNum has
                    // already been advanced past the last page that succeeded.
                    loadBangDiList(false);
                }
            });
            loadUserInfo(true);
        } else {
            tvEmpty.setText("获取数据失败");
            llyEmpty.setVisibility(View.VISIBLE);
            llyBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Appends an entry of type "66" holding the shared user; loadUserInfo calls it on every run,
     * so it sits at index 0 only because refresh empties the list first.
     */
    private void loadReminderNews() {
        DbBangDiInfo bangDiInfo = new DbBangDiInfo();
        bangDiInfo.setType("66");
        bangDiInfo.setUser(user);
        bangDiInfos.add(bangDiInfo);
    }

    /**
     * 分页加载列表
     */
    private void loadBangDiList(final boolean progress) {
        // The progress flag only decides whether onResponse shows the loading indicator; onStart
        // dismisses it and ends any running refresh animation.
        PraiseListRequest.getPraiseList(this, userId, pageNum, "2", this, progress, new ResultCallback<XybJavaResponseBean<XybJavaListBean<BangDiListInfo>>>() {
            @Override
            public void onResponse(Request response) {
                super.onResponse(response);
                if (progress) {
                    showLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<BangDiListInfo>> bean) {
                if (bean != null) {
                    // Any code other than 200 ends paging with no more data.
                    if (bean.getCode() != 200) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        XybJavaListBean<BangDiListInfo> listBean = bean.getData();
                        if (listBean != null) {
                            List<BangDiListInfo> list = listBean.getList();
                            if (list != null && list.size() > 0) {
                                bangDiInfos.addAll(BangDiInfoMapper.convertBangDiList(list, true));
                                adapter.notifyDataSetChanged();
                                // Example: with pageNum 1 and maxPage 3, after page 1 pageNum is
                                // 2, which is not above 3, so load-more stays on; after page 3 it
                                // is 4, which is above 3, so paging ends.
                                pageNum++;
                                int maxPage = listBean.getMaxPage();
                                if (pageNum > maxPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                return;
                            }
                        }
                        // Reached when the data or its list is null or empty, which is treated as
                        // the end of the pages.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure keeps load-more on and leaves pageNum unchanged, so the next pull asks
                // for the same page again.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                dissLoading();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * 获取用户信息
     */
    private void loadUserInfo(final boolean progress) {
        // The user entry is added and shown before the request, so on the first load it shows a
        // still-empty DbUser until the response fills it.
        loadReminderNews();
        adapter.notifyDataSetChanged();
        // Requests the viewed user's profile together with the logged-in uid from UserSession; the
        // loading indicator follows the progress flag in onResponse.
        FollowUserRequest.followUser(this, userId, UserSession.getUid(this), this, false, new ResultCallback<XybJavaResponseBean<UserCenterMain>>() {
            @Override
            public void onResponse(Request response) {
                super.onResponse(response);
                if (progress) {
                    showLoading();
                }
            }

            @Override
            public void onSuccess(XybJavaResponseBean<UserCenterMain> bean) {
                // On a non-200 code the list keeps only the user entry and no page load starts.
                if (bean.getCode() != 200) {
                    UiHelper.showErrorToast(context, bean);
                    dissLoading();
                    refreshLayout.finishRefresh();
                } else {
                    UserCenterMain centerMain = bean.getData();
                    user.setAuth(centerMain.getAuth());
                    String nickname = centerMain.getNickname();
                    // When the top-level nickname is empty, the one in the detail info is used
                    // instead.
                    if (StringUtils.isEmpty(nickname))
                        nickname = centerMain.getDetailInfo().getNickname();
                    user.setNickname(nickname);
                    user.setTrueName(centerMain.getDetailInfo().getTrueName());
                    user.setUid(userId);
                    user.setUserImgUrl(centerMain.getUserImgUrl());
                    user.setSex(centerMain.getSex());
                    user.setFollowState(centerMain.getFollowState());
                    user.setDefriendState(centerMain.getDefriendState());
                    user.setBlogCount(centerMain.getBlogCount());
                    user.setQuestionCount(centerMain.getQuestionCount());
                    user.setAnswerCount(centerMain.getAnswerCount());
                    user.setAuthId(centerMain.getDetailInfo().getAuthId());
                    user.setBirthday(centerMain.getDetailInfo().getBirthday());
                    user.setSchoolId(centerMain.getDetailInfo().getSchoolId());
                    user.setFacultyId(centerMain.getDetailInfo().getFacultyId());
                    user.setSpecialtyId(centerMain.getDetailInfo().getSpecialtyId());
                    user.setGradeId(centerMain.getDetailInfo().getGradeId());
                    user.setClassId(centerMain.getDetailInfo().getClassId());
                    user.setStudentNumber(centerMain.getDetailInfo().getStudentNumber());
                    user.setState(centerMain.getDetailInfo().getState());
                    user.setProvinceId(centerMain.getDetailInfo().getProvinceId());
                    user.setProvinceName(centerMain.getDetailInfo().getProvinceName());
                    user.setCityId(centerMain.getDetailInfo().getCityId());
                    user.setCityName(centerMain.getDetailInfo().getCityName());
                    user.setFacultyName(centerMain.getDetailInfo().getFacultyName());
                    user.setSpecialtyName(centerMain.getDetailInfo().getSpecialtyName());
                    user.setGradeName(centerMain.getDetailInfo().getGradeName());
                    user.setClassName(centerMain.getDetailInfo().getClassName());
                    user.setSchoolName(centerMain.getDetailInfo().getSchoolName());
                    user.setUserHxuid(centerMain.getDetailInfo().getUserHxuid());
                    user.setFansUsersCount(centerMain.getFansUsersCount());
                    user.setFollowUsersCount(centerMain.getFollowUsersCount());
                    user.setRoleType(centerMain.getRoleType());
                    // The filled user is saved through UserSession.putUser with the tag "other
                    // person", then the list is redrawn so the entry shows the new values.
                    UserSession.putUser(user, "other person");
                    adapter.notifyDataSetChanged();
                    // The page list loads only after the profile succeeds; after a refresh pageNum
                    // is 1 again here.
                    loadBangDiList(false);
                    // Only state 1 hides the follow button; this code never shows it again, which
                    // happens only in onActivityResult.
                    if(centerMain.getFollowState() == 1) {//已经关注
                        llyFollow.setVisibility(View.GONE);
                    }
                    int defriendState = user.getDefriendState();
                    // Defriend state 1 hides the whole bottom bar, so both chat and follow become
                    // unreachable.
                    if (defriendState == 1) {//已屏蔽
                        llyBottomBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the page list is not loaded and only the user entry remains.
                dissLoading();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The binding class sends clicks here through debounced listeners on these four views.
     */
    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_talk, R.id.lly_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right://更多
                openMoreActivity();
                break;
            case R.id.lly_talk:
                startChat();
                break;
            case R.id.lly_follow:
                followUser();
                break;
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        finish();
    }

    /**
     * 关注用户
     */
    private void followUser() {
        // Without a login the request is skipped and the login screen opens with TYPE 2.
        if (UserSession.isLoggedIn(this)) {
            FollowStateRequest.setFollowState(this, UserSession.getUid(this),
                    userId, "1",
                    this, true,
                    new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> bean) {
                            // Codes 1 and 2 show their own toasts, 200 means success, and any
                            // other code is ignored without feedback.
                            int code = bean.getCode();
                            switch (code) {
                                case 1:
                                    ToastUtil.show(context, "关注失败");
                                    break;
                                case 2:
                                    ToastUtil.show(context, "不能关注自己");
                                    break;
                                case 200://成功
                                    MobclickAgent.onEvent(context,"Tea_Fans_NumberFollowing");
                                    user.setFollowState(1);
                                    llyFollow.setVisibility(View.GONE);//关注隐藏
                                    // Posts RxUser(1) under "USER_EVENT" for RxBus subscribers
                                    // elsewhere; the local follow state and button were already
                                    // updated just above.
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(1));
                                    break;
                            }
                        }
                    });
        } else {
            Intent intent = new Intent(PersonOtherActivity.this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }

    /**
     * 更多
     */
    private void openMoreActivity() {
        // Hands over the id, defriend state, follow state and chat id, and starts the screen with
        // request code 116 so onActivityResult can react to its result.
        Intent intent = new Intent(this, PersonOtherMoreActivity.class);
        intent.putExtra("ID", userId);
        intent.putExtra("TYPE", user.getDefriendState());
        intent.putExtra("DATA", user.getFollowState());
        intent.putExtra("HX_UID", user.getUserHxuid());
        startActivityForResult(intent, 116);
    }


    /**
     * 打开聊天页面
     */
    private void startChat() {
        // The chat id only exists once loadUserInfo succeeds, so taps before that, or for a user
        // without one, do nothing.
        if (StringUtils.isEmpty(user.getUserHxuid())) return;
        ChatActivity.startSingleActivity(context, UserSession.getCurrentUser(context), user.getUserHxuid());
    }
}
