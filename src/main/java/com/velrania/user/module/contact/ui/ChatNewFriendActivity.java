/*
 * Shows the paged list of new-friend contacts with their total in the title, and keeps that count
 * in step with deletions made elsewhere. onCreate builds the list, requests page 1 and then
 * subscribes to the USER_EVENT bus channel. Tapping a row stores it in selectedContact and opens
 * that person's profile. When a type-1 event arrives later, the stored contact is removed from
 * friends and the title count drops by one. page advances after each non-empty page, noMore stops
 * paging after a short or empty one, and pull-to-refresh clears the list and reloads from page 1.
 */
package com.velrania.user.module.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.adapter.ChatNewFriendAdapter;
import com.velrania.teacher.module.contact.entity.ContactInfo;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.net.contact.ContactInfoListApi;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class ChatNewFriendActivity extends XybActivity implements View.OnClickListener{

    LinearLayout                 emptyLayout;
    TextView titleView;
    RecyclerView                 recyclerView;
    SmartRefreshLayout           refreshLayout;
    ChatNewFriendAdapter         adapter;
    int                          page    = 1;
    boolean                      noMore  = false;
    ArrayList<ContactInfo>       friends = new ArrayList<>();

    /**
     * The row tapped last. It is not cleared after use, so it stays set until another row is
     * tapped.
     */
    ContactInfo selectedContact;
    Observable<RxUser> eventObservable;
    /**
     * Total reported by the server, lowered here by one for each removal. The next successful
     * response with data overwrites it with the server's total.
     */
    int newFriendCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_new_friend);
        initViews();
        loadData(false);

        // Registered under "USER_EVENT". onDestroy unregisters with the same key and this same
        // observable, so the two must stay in step.
        eventObservable = RxBus.getInstance().register("USER_EVENT");
        // initViews has already run at this point, so handleEvent always finds adapter and
        // titleView set.
        eventObservable .subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser o)
            {
                handleEvent(o);
            }public void handleEvent(RxUser event)
            {
                // Only event type 1 does anything; every other type is ignored.
                switch (event.getEventType())
                {
                    case 1:
                        //删除
                        if(selectedContact!=null)
                        {
                            // remove uses equals and returns false when no equal element is in the
                            // list, so the count and title change only when a row actually went
                            // away. Example: with a total of 5, one removal makes the title show
                            // 4.
                            if (friends.remove(selectedContact)) {
                                adapter.notifyDataSetChanged();
                                newFriendCount--;
                                titleView.setText("新的朋友("+newFriendCount+")");
                            }
                        }

                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        RxBus.getInstance().unregister("USER_EVENT",eventObservable);
    }

    private void initViews()
    {
        setupToolbar();
        setupList();
    }

    private void setupList()
    {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatNewFriendAdapter(this, friends, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!noMore) {
                    loadData(false);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemResultListener<ContactInfo>() {

            @Override
            public void onItemResult(int position, ContactInfo contactInfo) {
                // Stored before the profile screen starts, so a later type-1 event knows which row
                // to remove.
                selectedContact = contactInfo;
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID",contactInfo.getUid());
                startActivity(intent);
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // noMore is left as it is and recomputed from the page-1 response. That response's
                // total also replaces the count in the title.
                page = 1;
                friends.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });

    }

    /**
     * Fetches the current page for the signed-in user. A 200 response with data updates the total
     * in the title even when the page itself is empty.
     */
    private void loadData(boolean showLoading) {
        String uid = UserSession.getUid(context);
        ContactInfoListApi.fetchContactInfos(context, uid, page, this, showLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<ContactInfo>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<ContactInfo>> response) {
                switch (response.getCode()) {
                    case 200:
                        // Hidden first on every 200 response, then shown again below only if page
                        // 1 came back empty.
                        emptyLayout.setVisibility(View.GONE);
                        if (response.getData() != null) {
                            // The total can exceed friends.size() while more pages remain; the
                            // title shows the total, not the number of loaded rows.
                            newFriendCount = response.getData().getTotal();
                            titleView.setText("新的朋友("+newFriendCount+")");
                        }
                        if (response.getData()!=null&&response.getData().getList() != null && response.getData().getList().size() > 0) {
                            friends.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                            // Example: 20 items on page 1 give page 2 and keep load-more on. 3
                            // items give page 2, hide the footer and end paging.
                            page++;
                            //没有更多数据
                            if (response.getData().getList().size() < 20) {
                                adapter.hideFooter();
                                noMore = true;
                            } else {
                                adapter.showFooter();
                                noMore = false;
                            }
                        } else {
                            adapter.hideFooter();
                            noMore = true;
                            // page is still 1 only if nothing has been appended since the last
                            // reset.
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // A non-200 code keeps the previous noMore, title and list. Only an empty
                    // first page shows the empty view.
                    default:
                        if ( page == 1 ) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Ends the refresh indicator from the callback's onStart, for every request,
                // load-more included.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        titleView = (TextView)findViewById(R.id.tv_title);
        // Title without a count until the first 200 response with data sets the total.
        titleView.setText("新的朋友");

        LinearLayout llyBack = (LinearLayout)this.findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lly_back:
                goBack();
                break;

            default:

                break;
        }
    }

    private void goBack()
    {
        finish();
    }

}
