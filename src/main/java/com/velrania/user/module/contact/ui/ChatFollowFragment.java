package com.velrania.user.module.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.contact.api.ChatContactApi;
import com.velrania.user.module.contact.adapter.ChatContactFollowListAdapter;
import com.velrania.user.module.contact.entity.ChatContactList;
import com.velrania.user.module.contact.entity.ChatFollowContact;
import com.velrania.user.module.msg.ui.ChatActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Shows the contacts the user follows, loaded a page at a time, with pull-to-refresh and load-more
 * on scroll. Tapping a row opens a chat with that contact.
 */
public class ChatFollowFragment extends BaseFragment {

    LinearLayout                     emptyLayout;
    RecyclerView                     recyclerView;
    PtrClassicFrameLayout            refreshLayout;
    ChatContactFollowListAdapter     adapter;
    /**
     * The adapter is built on this same list, so it is changed in place, and every change is
     * followed by notifyDataSetChanged.
     */
    ArrayList<ChatFollowContact>     contacts = new ArrayList<>();
    /**
     * Pages start at 1. This is the next page to request, and it moves forward only after a
     * non-empty page arrives.
     */
    int                              page     = 1;
    /**
     * Gates the load-more listener. It is true while a request is running and once the last page
     * has been seen.
     */
    boolean                          noMore   = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(view);
        loadData(true);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void loadData(boolean showLoading) {
        // blocks further load-more requests while this one is running
        noMore = true;
        String uid = UserSession.getUid(getContext());
        ChatContactApi.getContactList(getContext(), uid, "follow", page, new ResponseCallback<BaseResponse<ChatContactList>>(getContext(), showLoading) {
            @Override
            public void onResponse(BaseResponse<ChatContactList> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:
                        // A null body, a null list and an empty list all count as the end of the
                        // list.
                        if (response.getData()!=null&&response.getData().getFollow_list() != null && response.getData().getFollow_list().size() > 0) {
                            contacts.addAll(response.getData().getFollow_list());
                            adapter.notifyDataSetChanged();
                            page++;
                            //没有更多数据
                            if (response.getData().getFollow_list().size() < 20) {
                                adapter.showNoMore();
                                noMore = true;
                            } else {
                                adapter.showLoadMore();
                                noMore = false;
                            }
                        } else {
                            adapter.showNoMore();
                            noMore = true;
                        }
                        break;
                    default:
                        // The empty view appears only if the first page has not loaded. Since
                        // noMore stays true from the start of loadData, scrolling sends nothing
                        // more until a refresh.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }

            }
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.d();
            }
        });
    }

    private void initViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatContactFollowListAdapter(getContext(), contacts);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Skipped while a request is running or after the last page, so the same page is
                // not asked for twice.
                if (!noMore) {
                    loadData(false);
                }
            }
        });
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list is scrolled to its top. It checks
                // recyclerView itself rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // These resets must come before loadData, so the request asks for page 1 and its
                // rows replace the old ones instead of being added after them.
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                contacts.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }

        });
        adapter.setOnItemClickListener(new OnItemClickListener<ChatFollowContact>() {
            @Override
            public void onItemClick(int pos, ChatFollowContact chatContact) {
                // The chat screen is given the contact's follow_user_hxuid under the "userId" key.
                startActivity(new Intent(getContext(), ChatActivity.class).putExtra("userId", chatContact.getFollow_user_hxuid()));


            }
        });
    }
}
