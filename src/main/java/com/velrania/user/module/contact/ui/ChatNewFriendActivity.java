package com.velrania.user.module.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.rx.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.contact.api.NewFriendApi;
import com.velrania.user.module.contact.adapter.ChatNewFriendAdapter;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.contact.entity.ContactInfo;
import com.velrania.user.module.contact.entity.ContactList;
import com.velrania.user.module.home.ui.PersonOtherActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Lists new friend entries with their total in the title. Tapping one opens that person's profile.
 * A type-1 contact event on the bus removes the last tapped entry.
 */
public class ChatNewFriendActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout                 emptyLayout;
    TextView titleView;
    RecyclerView                 recyclerView;
    PtrClassicFrameLayout        refreshLayout;
    ChatNewFriendAdapter         adapter;
    int                          page    = 1;
    boolean                      noMore  = false;
    ArrayList<ContactInfo>       friends = new ArrayList<>();

    /**
     * The row tapped most recently. A type-1 event removes this row, and it is null until the
     * first tap.
     */
    ContactInfo selectedContact;
    Observable<ConstactEvent> eventObservable;
    /**
     * Taken from the server's count on each successful response and lowered by one on each type-1
     * event. It drives the title text.
     */
    int newFriendCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_new_friend);
        initViews();
        loadData(false);

        // Registered under "CONSTACT_EVENT". onDestroy unregisters with the same key and this same
        // observable, so the two must stay in step.
        eventObservable = RxBus.getInstance().register("CONSTACT_EVENT");
        eventObservable .subscribe(new Action1() {
            @Override
            public void call(Object o)
            {
                handleEvent((ConstactEvent) o);
            }public void handleEvent(ConstactEvent event)
            {
                switch (event.getEvent_type())
                {
                    // Type 1 removes the remembered row and updates the count in the title. All
                    // other types are ignored.
                    case 1:
                        //删除
                        if(selectedContact!=null)
                        {
                            // The row is found with ArrayList.remove(Object), so the match depends
                            // on ContactInfo equality.
                            friends.remove(selectedContact);
                            adapter.notifyDataSetChanged();
                            newFriendCount--;
                            titleView.setText("新的朋友("+newFriendCount+")");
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
        // Unregisters with the key and observable used in onCreate, so events stop reaching this
        // screen's views after it is destroyed.
        RxBus.getInstance().unregister("CONSTACT_EVENT",eventObservable);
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
        adapter = new ChatNewFriendAdapter(this, friends);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Skipped once the last page has been seen.
                if (!noMore) {
                    loadData(false);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<ContactInfo>() {

            @Override
            public void onItemClick(int position, ContactInfo contactInfo) {
                // Remembered before the profile opens, so a later type-1 event knows which row to
                // remove.
                selectedContact = contactInfo;
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID",contactInfo.getUid());
                startActivity(intent);
            }
        });

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets come before loadData, so page 1 is requested and its rows replace the old
                // ones.
                page = 1;
                friends.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });

    }

    private void loadData(boolean showLoading) {
        String uid = UserSession.getUid(context);
        NewFriendApi.getNewFriendList(context, uid, page, new ResponseCallback<BaseResponse<ContactList>>(context, showLoading) {
            @Override
            public void onResponse(BaseResponse<ContactList> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:
                        // The count is taken from any successful reply, even one with an empty
                        // list, so the title is refreshed on every page.
                        if (response.getData() != null) {
                            newFriendCount = response.getData().getCount();
                            titleView.setText("新的朋友("+newFriendCount+")");
                        }
                        // A null body, a null list or an empty list ends paging.
                        if (response.getData()!=null&&response.getData().getNew_friend() != null && response.getData().getNew_friend().size() > 0) {
                            friends.addAll(response.getData().getNew_friend());
                            adapter.notifyDataSetChanged();
                            page++;
                            //没有更多数据
                            if (response.getData().getNew_friend().size() < 20) {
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
                        // The empty view shows only if no page has been added yet, since page is
                        // still 1.
                        if ( page == 1 ) {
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

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        titleView = (TextView)findViewById(R.id.tv_title);
        // The title has no count until the first successful response sets one.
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
