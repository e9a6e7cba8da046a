/*
 * Shows the current user's followed contacts as a paged, single-column list with pull-to-refresh
 * and loading on scroll. onCreateView builds the views and then requests page 1. Each successful
 * response appends to contacts, the list given to the adapter, and advances page. The page and
 * noMore fields are shared by the scroll listener, the refresh listener and the response handler,
 * so refresh must reset page before it calls loadData. Tapping a row opens a single chat with that
 * contact.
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
import com.velrania.teacher.module.contact.adapter.ChatContactFollowListAdapter;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.net.contact.ChatContactApi;

import java.util.ArrayList;

public class ChatFollowFragment extends XybFragment {

    LinearLayout                     emptyLayout;
    RecyclerView                     recyclerView;
    SmartRefreshLayout               refreshLayout;
    ChatContactFollowListAdapter     adapter;
    /**
     * Grows across pages and is cleared only by pull-to-refresh.
     */
    ArrayList<ChatFollowContact>     contacts = new ArrayList<>();
    /**
     * Next page number to request, starting at 1. It is incremented only after a non-empty
     * successful page, so a failed response leaves it pointing at the same page.
     */
    int                              page     = 1;
    /**
     * True whenever loading on scroll must not fire: while a request runs, and after a short,
     * empty or non-200 response. Only a full page of 20 items sets it back to false.
     */
    boolean                          noMore   = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(view);
        // Only this first request passes true as showLoading; refresh and load-more pass false.
        loadData(true);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The adapter is null until initViews runs. This redraws the rows from whatever contacts
        // already holds, without refetching.
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Requests the current page of followed contacts for the signed-in uid and appends them. page
     * advances only after a non-empty page, and noMore reopens only after a full page of 20.
     */
    private void loadData(boolean showLoading) {
        // blocks further load-more requests while this one is running
        noMore = true;
        String uid = UserSession.getUid(getContext());
        ChatContactApi.fetchContacts(getContext(), uid, "follow", page, this, showLoading, new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ChatContactList> response) {
                switch (response.getCode()) {
                    case 200:
                        // Null data, a null list and an empty list all take the else branch.
                        if (response.getData()!=null&&response.getData().getFollowList() != null && response.getData().getFollowList().size() > 0) {
                            contacts.addAll(response.getData().getFollowList());
                            adapter.notifyDataSetChanged();
                            // Example: if page 1 returns 20 items, page becomes 2 and noMore is
                            // false, so scrolling fetches page 2. If it returns 7 items, page
                            // becomes 2, the footer is hidden and further loading stops.
                            page++;
                            //没有更多数据
                            if (response.getData().getFollowList().size() < 20) {
                                adapter.hideFooter();
                                noMore = true;
                            } else {
                                adapter.showFooter();
                                noMore = false;
                            }
                        } else {
                            adapter.hideFooter();
                            noMore = true;
                            // page is still 1 here only when the very first page came back empty,
                            // so only that case shows the empty view. An empty later page just
                            // ends paging.
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // A non-200 code leaves noMore true from the start of loadData, so scrolling
                    // cannot load more until a pull-to-refresh.
                    default:
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }

            }
            @Override
            public void onStart() {
                super.onStart();
                // Ends the pull-to-refresh indicator from the callback's onStart, for every
                // request this method makes.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A staggered grid with one span gives a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatContactFollowListAdapter(getContext(), contacts, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // noMore also guards against a second request, because loadData sets it before
                // each request.
                if (!noMore) {
                    loadData(false);
                }
            }
        });
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Order matters: the empty view is hidden and page reset before the list is
                // cleared and page 1 refetched. The new response is then appended to an empty list
                // and counted as the first page.
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                contacts.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }

        });
        adapter.setOnItemClickListener(new OnItemResultListener<ChatFollowContact>() {
            @Override
            public void onItemResult(int pos, ChatFollowContact chatContact) {
                // The chat screen is given the contact's hxuid as the member id.
                ChatActivity.startSingleActivity(getContext(), UserSession.getCurrentUser(getContext()), chatContact.getFollowUserHxuid());


            }
        });
    }
}
