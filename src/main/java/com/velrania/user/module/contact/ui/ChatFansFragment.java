/*
 * Loads the current user's fans page by page from ChatContactApi with the "fans" type and shows
 * them in a pull-to-refresh list backed by the shared fans list. noMoreData does double duty:
 * loadFans sets it before each request so scrolling cannot start a second one, and the response
 * clears it only when a full page of 20 arrives. Pull-to-refresh resets paging and empties the
 * list before reloading, and tapping a fan opens a single chat with that fan.
 */
package com.velrania.user.module.contact.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.adapter.ChatContactFansListAdapter;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFansContact;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.net.contact.ChatContactApi;

import java.util.ArrayList;

public class ChatFansFragment extends XybFragment {

    /**
     * The adapter is given this same list, and each page is appended to it.
     */
    ArrayList<ChatFansContact> fans = new ArrayList<>();

    /**
     * Next page to request; it moves on only after a non-empty page arrives.
     */
    int pageNum = 1;
    boolean noMoreData = false;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ChatContactFansListAdapter fansAdapter;

    LinearLayout emptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(v);
        // Only this first load shows the dialog; loads started by scrolling or refreshing pass
        // false.
        loadFans(true);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the current fans list each time the fragment comes back to the
        // front.
        if (fansAdapter != null) {
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to super, so nothing reloads when the fragment is shown or hidden.
        super.onHiddenChanged(hidden);
    }

    private void loadFans(boolean isShowDialog) {
        // Blocks further load-more calls while this request runs
        noMoreData = true;
        ChatContactApi.fetchContacts(getContext(),
                UserSession.getUid(getContext()),
                "fans",
                pageNum,
                this,
                isShowDialog,
                new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<ChatContactList> response) {
                        switch (response.getCode()) {
                            case 200:
                                // Example: 20 fans on page 1 move pageNum to 2 and enable
                                // load-more. If page 2 is then empty, the footer is hidden,
                                // noMoreData stays true and the empty view stays hidden because
                                // pageNum is 2.
                                if (response.getData() != null && response.getData().getFansList() != null && response.getData().getFansList().size() > 0) {
                                    fans.addAll(response.getData().getFansList());
                                    fansAdapter.notifyDataSetChanged();
                                    pageNum++;
                                    // A full page of 20 means there may be more to load
                                    if (response.getData().getFansList().size() >= 20) {
                                        // A full page shows the footer and re-enables load-more.
                                        // A short or empty page hides it and leaves load-more
                                        // blocked.
                                        fansAdapter.showFooter();
                                        noMoreData = false;
                                    } else {
                                        fansAdapter.hideFooter();
                                        noMoreData = true;
                                    }
                                } else {
                                    fansAdapter.hideFooter();
                                    noMoreData = true;
                                    if (pageNum == 1) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            default:
                                // noMoreData is still true from the start of loadFans, so
                                // scrolling will not retry after a non-200 code; only a refresh
                                // loads again.
                                if (pageNum == 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The refresh indicator is closed in the callback's onStart, so it does
                        // not wait for onSuccess.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void initViews(View v) {
        emptyLayout = (LinearLayout) v.findViewById(R.id.lly_empty);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // A staggered grid with one span lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        fansAdapter = new ChatContactFansListAdapter(getContext(), fans, this);
        recyclerView.setAdapter(fansAdapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // This check also skips requests while one is already running, because loadFans
                // sets the flag before it sends.
                if (!noMoreData) {
                    loadFans(false);
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The empty view is hidden before reloading; an empty first page shows it again.
                emptyLayout.setVisibility(View.GONE);
                // Paging restarts at page 1 and the list is emptied first, so the first page does
                // not append to old rows.
                pageNum = 1;
                fans.clear();
                fansAdapter.notifyDataSetChanged();
                loadFans(false);
            }
        });

        fansAdapter.setOnItemClickListener(new OnItemResultListener<ChatFansContact>() {
            @Override
            public void onItemResult(int position, ChatFansContact contact) {
                // The chat is opened with the fan's hxuid as the member id.
                ChatActivity.startSingleActivity(getContext(), UserSession.getCurrentUser(getContext()), contact.getFansUserHxuid());
            }
        });
    }

}
