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
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.contact.contactApi.ChatContactApi;
import com.velrania.user.module.contact.adapter.ChatContactFansListAdapter;
import com.velrania.user.module.contact.entity.ChatContactList;
import com.velrania.user.module.contact.entity.ChatFansContact;
import com.velrania.user.module.msg.ui.ChatActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Paged list of the user's fans. Tapping a fan opens a chat using the fan's hxuid.
 */
public class ChatFansFragment extends BaseFragment {

    ArrayList<ChatFansContact> fans = new ArrayList<>();

    int pageNum = 1;
    boolean noMoreData = false;

    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    ChatContactFansListAdapter fansAdapter;

    LinearLayout emptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(v);
        loadFans(true);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the existing rows on return. Nothing is loaded again here.
        if (fansAdapter != null) {
            fansAdapter.f();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Requests page pageNum of the "fans" list and appends it to fans.
     */
    private void loadFans(boolean isShowDialog) {
        // Blocks further load-more calls while this request runs
        noMoreData = true;
        ChatContactApi.getContactList(getContext(),
                UserSession.getUid(getContext()),
                "fans",
                pageNum,
                new ResponseCallback<BaseResponse<ChatContactList>>(getContext(), isShowDialog) {
                    @Override
                    public void onResponse(BaseResponse<ChatContactList> response) {
                        super.onResponse(response);
                        switch (response.getStates()) {
                            case 0:
                                // Only a non-empty page is appended and advances pageNum.
                                if (response.getData() != null && response.getData().getFans_list() != null && response.getData().getFans_list().size() > 0) {
                                    fans.addAll(response.getData().getFans_list());
                                    fansAdapter.f();
                                    pageNum++;
                                    // A full page of 20 means there may be more to load
                                    if (response.getData().getFans_list().size() >= 20) {
                                        // A full page calls enterEditMode and re-enables
                                        // load-more. A short or empty page calls exitEditMode and
                                        // leaves it blocked.
                                        fansAdapter.enterEditMode();
                                        noMoreData = false;
                                    } else {
                                        fansAdapter.exitEditMode();
                                        noMoreData = true;
                                    }
                                } else {
                                    fansAdapter.exitEditMode();
                                    noMoreData = true;
                                }
                                break;
                            default:
                                // noMoreData stays true from the start of loadFans. After a failed
                                // later page, load-more stays off until a pull refresh.
                                if (pageNum == 1) {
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

    private void initViews(View v) {
        emptyLayout = (LinearLayout) v.findViewById(R.id.lly_empty);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        fansAdapter = new ChatContactFansListAdapter(getContext(), fans);
        recyclerView.setAdapter(fansAdapter);
        recyclerView.a(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!noMoreData) {
                    loadFans(false);
                }
            }
        });

        refreshLayout = (PtrClassicFrameLayout) v.findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The empty layout is hidden before the reset, so a failed first page can show it
                // again.
                emptyLayout.setVisibility(View.GONE);
                pageNum = 1;
                fans.clear();
                fansAdapter.f();
                loadFans(false);
            }
        });

        fansAdapter.setListener(new OnItemClickListener<ChatFansContact>() {
            @Override
            public void onItemClick(int position, ChatFansContact contact) {
                // The chat is opened with the fan's hxuid under the "userId" extra.
                startActivity(new Intent(getContext(), ChatActivity.class).putExtra("userId", contact.getFans_user_hxuid()));
            }
        });
    }

}
