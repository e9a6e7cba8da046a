/*
 * Shows a paged list fetched as the "fans" contact list for the uid from UserSession, kept in
 * fansList and drawn by ChatCareMeAdapter. onCreate binds views, subscribes to the USER_EVENT bus
 * and requests page 1 with the progress flag on. Pull-to-refresh clears the list and restarts from
 * page 1, and load-more asks for the next page. Each page that arrives is appended, cached user by
 * user through UserSession, and moves page forward. A type 1 user event sets the last tapped
 * contact's mutual state to 1 and redraws the list.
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
import com.velrania.teacher.module.contact.adapter.ChatCareMeAdapter;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFansContact;
import com.velrania.teacher.net.contact.ChatContactApi;

import java.util.ArrayList;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

/**
 * 聊天中-关注我的粉丝列表界面
 */
public class ChatCareMeActivity extends XybActivity implements RequestTag {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter at construction; every add or clear here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ChatFansContact> fansList = new ArrayList<>();
    private ChatCareMeAdapter adapter;
    private Observable<RxUser> userEventObservable;
    /**
     * Next page to request, starting at 1. It grows only after a non-empty page arrives, so page 1
     * means nothing has loaded since the last reset.
     */
    private int page = 1;
    /**
     * Contact from the latest item tap, or null if nothing was tapped; the USER_EVENT handler
     * updates this object.
     */
    private ChatFansContact selectedContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_care_me);
        ButterKnife.bind(this);
        initView();
        loadReminderNews();
        loadFans(true);
    }

    private void initView() {
        tvTitle.setText(R.string.follow_me);
        // One span in vertical orientation lays items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatCareMeAdapter(this, fansList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<ChatFansContact>() {
            @Override
            public void onItemResult(int position, ChatFansContact chatFansContact) {
                selectedContact = chatFansContact;
                UiHelper.openPersonPage(context, chatFansContact.getUserId());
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
                loadFans(false);
            }
        });
    }

    /**
     * 订阅用户事件
     */
    private void loadReminderNews() {
        // Kept so onDestroy can unregister this same observable under the same tag.
        userEventObservable = RxBus.getInstance().register("USER_EVENT");
        userEventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                // The event is ignored until a contact has been tapped. The whole list is redrawn
                // because the tapped item's position is not stored.
                if (rxUser.getEventType() == 1 && selectedContact != null) {
                    selectedContact.setFansMutualState(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Order matters: page returns to 1 and the list is emptied and redrawn before the request, so
     * page 1 is appended to an empty list. setNoMoreData(false) reopens load-more after an earlier
     * no-more-data finish.
     */
    private void reloadList() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        fansList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadFans(false);
    }

    /**
     * The empty view appears only when no page has loaded since the last reset. In every case
     * load-more closes with no more data, so paging stops until a refresh.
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
     * 分页加载关注我的人列表
     */
    private void loadFans(boolean isLoadingProgress) {
        // isLoadingProgress is passed through as given: true for the first load from onCreate,
        // false for refresh and load-more.
        ChatContactApi.fetchContacts(context, UserSession.getUid(context), "fans", page,
                this, isLoadingProgress, new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<ChatContactList> bean) {
                        if (bean != null) {
                            // A null body, a code other than 200, null data and an empty list all
                            // end in showLoadError.
                            if (bean.getCode() != 200) {
                                showLoadError();
                            } else {
                                ChatContactList chatContactList = bean.getData();
                                if (chatContactList != null) {
                                    // The title count comes from getCount on each response, not
                                    // from the size of fansList.
                                    tvTitle.setText(String.format(getString(R.string.follow_me_), chatContactList.getCount()));
                                    ArrayList<ChatFansContact> newFansList = chatContactList.getFansList();
                                    if (newFansList != null && newFansList.size() > 0) {
                                        fansList.addAll(newFansList);
                                        adapter.notifyDataSetChanged();
                                        page += 1;
                                        // 缓存关注我的人
                                        for (ChatFansContact chatFansContact : newFansList) {
                                            // Each contact becomes a new DbUser holding its id,
                                            // hxuid, name, image and school, stored with the "care
                                            // me" tag.
                                            DbUser dbUser = new DbUser();
                                            dbUser.setUid(chatFansContact.getUserId());
                                            dbUser.setUserHxuid(chatFansContact.getFansUserHxuid());
                                            dbUser.setNickname(chatFansContact.getFansUsername());
                                            dbUser.setUserImgUrl(chatFansContact.getFansUserImgUrl());
                                            dbUser.setSchoolName(chatFansContact.getFansUserSchoolName());
                                            UserSession.putUser(dbUser, "care me");
                                        }
                                        // Example: with getMaxPage 3, loading page 3 leaves page
                                        // at 4, and 4 > 3 closes load-more. After page 2, page is
                                        // 3, which is not greater, so load-more stays open.
                                        int totalPageCount = chatContactList.getMaxPage();
                                        if (page > totalPageCount) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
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
                        // page is left unchanged and no-more-data is not set, so the next
                        // load-more asks for the same page again.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The refresh indicator stops as soon as the request starts. Load-more is
                        // finished in onSuccess or onFailure instead.
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
