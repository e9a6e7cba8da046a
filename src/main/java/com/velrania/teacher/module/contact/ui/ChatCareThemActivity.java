/*
 * Shows a paged list fetched as the "follow" contact list for the uid from UserSession, kept in
 * followList and drawn by ChatCareThemAdapter. onCreate binds views, subscribes to USER_EVENT and
 * requests page 1 with the progress flag on. Refresh restarts from page 1, and load-more requests
 * the next page. Each page that arrives is appended and cached through UserSession. followCount
 * holds the server total and is lowered locally by the adapter's unfollow callback and by type 2
 * user events, and the title is rewritten each time.
 */
package com.velrania.teacher.module.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.contact.adapter.ChatCareThemAdapter;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;
import com.velrania.teacher.net.contact.ChatContactApi;

import java.util.ArrayList;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

/**
 * 聊天中-关注的人列表界面
 */
public class ChatCareThemActivity extends XybActivity implements RequestTag {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ArrayList<ChatFollowContact> followList = new ArrayList<>();
    private ChatCareThemAdapter adapter;
    private Observable<RxUser> userEventObservable;
    /**
     * Next page to request. It starts at 1 and moves forward only after a non-empty page, so page
     * 1 means nothing has loaded since the last reset.
     */
    private int page = 1;
    /**
     * Reset from getCount on every successful response, so local decrements last only until the
     * next page or refresh arrives.
     */
    private int followCount;
    /**
     * Contact from the latest item tap, or null before any tap; type 2 events remove this object
     * from followList.
     */
    private ChatFollowContact selectedContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_care_them);
        ButterKnife.bind(this);
        initView();
        loadReminderNews();
        loadFollows(true);
    }

    private void initView() {
        tvTitle.setText(R.string.i_follow);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatCareThemAdapter(this, followList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<ChatFollowContact>() {
            @Override
            public void onItemResult(int position, ChatFollowContact chatFollowContact) {
                // Stored before opening the person page so that a later USER_EVENT can refer to
                // this contact.
                selectedContact = chatFollowContact;
                UiHelper.openPersonPage(context, chatFollowContact.getFollowUserId());
            }
        });
        adapter.setOnUnfollowListener(new ChatCareThemAdapter.OnUnfollowListener() {
            @Override
            public void onUnfollow() {
                // Only the count and title change here. followList is not touched in this method.
                followCount--;
                tvTitle.setText("我关注的(" + followCount + ")");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFollows(false);
            }
        });
    }

    /**
     * 订阅用户事件
     */
    private void loadReminderNews() {
        // Kept so onDestroy can unregister the same observable under USER_EVENT.
        userEventObservable = RxBus.getInstance().register("USER_EVENT");
        userEventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                // remove returns false when the contact is already gone, so a repeated type 2
                // event does not lower the count a second time. A null selectedContact skips the
                // event before remove is reached.
                if (rxUser.getEventType() == 2 && selectedContact != null
                        && followList.remove(selectedContact)) {
                    adapter.notifyDataSetChanged();
                    followCount --;
                    tvTitle.setText("我关注的(" + followCount + ")");
                }
            }
        });
    }

    /**
     * page is reset and the list is emptied and redrawn before the request, so the new page 1 is
     * appended to an empty list. setNoMoreData(false) reopens load-more if an earlier response
     * closed it.
     */
    private void reloadList() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        followList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadFollows(false);
    }

    /**
     * The empty view shows only while page is still 1. Load-more is always closed with no more
     * data, which stops paging until a pull-to-refresh.
     */
    private void showLoadError() {
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("USER_EVENT", userEventObservable);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 分页加载关注的人列表
     */
    private void loadFollows(boolean isLoadingProgress) {
        // The progress flag is true only for the first load from onCreate. Refresh and load-more
        // pass false.
        ChatContactApi.fetchContacts(context, UserSession.getUid(context), "follow", page,
                this, isLoadingProgress, new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<ChatContactList> bean) {
                        if (bean != null) {
                            // A code other than 200, like a null body, null data or an empty list,
                            // goes to showLoadError.
                            if (bean.getCode() != 200) {
                                showLoadError();
                            } else {
                                ChatContactList chatContactList = bean.getData();
                                if (chatContactList != null) {
                                    followCount = chatContactList.getCount();
                                    // The title is formatted from the server total, not from the
                                    // size of followList.
                                    tvTitle.setText(String.format(getString(R.string.i_follow_), followCount));
                                    ArrayList<ChatFollowContact> newFollowList = chatContactList.getFollowList();
                                    if (newFollowList != null && newFollowList.size() > 0) {
                                        followList.addAll(newFollowList);
                                        adapter.notifyDataSetChanged();
                                        // Advanced only after items were added, so a failed or
                                        // empty response does not skip a page.
                                        page += 1;
                                        // 缓存关注的人
                                        for (ChatFollowContact chatFollowContact : newFollowList) {
                                            // Each contact's follow-user id, hxuid, name, image
                                            // and school are copied into a new DbUser and stored
                                            // with the "care them" tag.
                                            DbUser dbUser = new DbUser();
                                            dbUser.setUid(chatFollowContact.getFollowUserId());
                                            dbUser.setUserHxuid(chatFollowContact.getFollowUserHxuid());
                                            dbUser.setNickname(chatFollowContact.getFollowUsername());
                                            dbUser.setUserImgUrl(chatFollowContact.getFollowUserImgUrl());
                                            dbUser.setSchoolName(chatFollowContact.getFollowUserSchoolName());
                                            UserSession.putUser(dbUser, "care them");
                                        }
                                        int totalPageCount = chatContactList.getMaxPage();
                                        // Example: with getMaxPage 2, loading page 2 makes page 3,
                                        // and 3 > 2 closes load-more. After page 1, page is 2, so
                                        // more loading is allowed.
                                        if (page > totalPageCount) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        // An empty later page closes paging but leaves earlier
                                        // items and hides no content, because page is above 1.
                                        showLoadError();
                                    }
                                } else {
                                    showLoadError();
                                }
                            }
                        } else {
                            showLoadError();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Leaves page and the no-more-data state unchanged, so the user can
                        // load-more to retry the same page.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The refresh indicator is stopped when the request starts. Load-more
                        // completion is left to onSuccess and onFailure.
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
