package com.velrania.user.module.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.eventBus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.contact.contactApi.ContactHomeApi;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.contact.entity.ContactHome;
import com.velrania.user.module.contact.entity.ContactHomeNet;
import com.velrania.user.module.contact.entity.ContactInfo;
import com.velrania.user.module.contact.entity.ContactOtherInfo;
import com.velrania.user.module.msg.adapter.ChatContactsAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Contact home list. Item 0 is always the counts header (type 1) and the rest are contacts (type
 * 2). Any CONSTACT_EVENT reloads the list from page 1.
 */
public class ChatContactsActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ChatContactsAdapter contactsAdapter;
    PtrClassicFrameLayout refreshLayout;
    TextView contactNumView;

    int pageNum = 1;
    boolean noMoreData = false;
    ArrayList<ContactHome> contactHomes = new ArrayList<>();

    Observable<ConstactEvent> eventObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_contacts);
        // The header goes in before the adapter is built, so position 0 is the header.
        // loadContacts reads contactHomes.get(0), which would throw on an empty list.
        addSelfHome();
        initViews();
        // Only the first load shows a dialog. Scroll and pull loads do not.
        loadContacts(true);
        eventObservable = RxBus.get().register("CONSTACT_EVENT");
        eventObservable.subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                ConstactEvent event = (ConstactEvent) obj;
                handleEvent(event);
            }
            public void handleEvent(ConstactEvent event) {
                // Every event type triggers a full reload.
                refreshList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("CONSTACT_EVENT", eventObservable);
    }

    // The first list item (type 1) holds the contact counts
    private void addSelfHome() {
        ContactHome contactHome = new ContactHome();
        contactHome.setType(1);
        contactHome.setContactOtherInfo(new ContactOtherInfo());
        contactHomes.add(contactHome);
    }

    private void initViews() {
        initToolbar();
        initList();
    }

    private void initList() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        contactsAdapter = new ChatContactsAdapter(this, contactHomes);
        recyclerView.setAdapter(contactsAdapter);
        recyclerView.a(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!noMoreData) {
                    loadContacts(false);
                }
            }
        });

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view2);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshList();
            }
        });
        contactNumView = (TextView) findViewById(R.id.tv_contact_num);
    }

    /**
     * The order matters: reset the page, clear, put the header back, notify, then load. Without
     * addSelfHome, get(0) in the callback would hit an empty list or a contact row.
     */
    private void refreshList() {
        pageNum = 1;
        contactHomes.clear();
        addSelfHome();
        contactsAdapter.f();
        loadContacts(false);
    }

    private void loadContacts(boolean isShowDialog) {
        ContactHomeApi.getContactHome(context,
                UserSession.getUid(context),
                pageNum,
                new ResponseCallback<BaseResponse<ContactHomeNet>>(context, isShowDialog) {
            @Override
            public void onResponse(BaseResponse<ContactHomeNet> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:
                        // Counts are written only if item 0 is still the type 1 header.
                        ContactHome itemHome = contactHomes.get(0);
                        if (response.getData() != null && itemHome != null && itemHome.getType() == 1) {
                            // A count of 12 puts 12 inside the parentheses of this label.
                            contactNumView.setText("通讯录好友(" + response.getData().getContacts_users_count() + "位)");
                            // The header's info object is changed in place. The single notify
                            // after the switch redraws it.
                            ContactOtherInfo otherInfo = itemHome.getContactOtherInfo();
                            otherInfo.setClass_count(response.getData().getClass_count());
                            otherInfo.setContacts_users_count(response.getData().getContacts_users_count());
                            otherInfo.setFans_users_count(response.getData().getFans_users_count());
                            otherInfo.setFollow_users_count(response.getData().getFollow_users_count());
                            otherInfo.setNew_friend_count(response.getData().getNew_friend_count());
                            otherInfo.setBlack_list_count(response.getData().getBlack_list_count());
                        }
                        // An empty or missing list ends paging, but the header counts above are
                        // still updated.
                        if (response.getData() == null || response.getData().getContacts_users_list() == null || response.getData().getContacts_users_list().size() <= 0) {
                            contactsAdapter.showNoMore();
                            noMoreData = true;
                        } else {
                            List<ContactInfo> contactInfos = response.getData().getContacts_users_list();
                            ContactHome contactHome;
                            for (ContactInfo info : contactInfos) {
                                // Each contact is wrapped as a type 2 item and appended after the
                                // existing rows.
                                contactHome = new ContactHome();
                                contactHome.setType(2);
                                contactHome.setContactInfo(info);
                                contactHomes.add(contactHome);
                            }
                            // Only a non-empty page advances pageNum.
                            pageNum++;
                            // A full page of 20 means there may be more to load
                            if (response.getData().getContacts_users_list().size() >= 20) {
                                contactsAdapter.showLoadMore();
                                noMoreData = false;
                            } else {
                                contactsAdapter.showNoMore();
                                noMoreData = true;
                            }
                        }
                        // One notify covers the header counts, the new rows and the no-more
                        // footer.
                        contactsAdapter.f();
                        break;
                    // Other states leave the rows, page and noMoreData unchanged.
                    default:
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

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("通讯录");

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.lly_back);
        backBtn.setOnClickListener(this);

        ImageView rightView = (ImageView) findViewById(R.id.iv_right);
        // The right icon is made visible here and opens contact search.
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(this);
        rightView.setImageResource(R.drawable.chat_add_red);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                closePage();
                break;
            case R.id.iv_right:
                openSearch();
                break;
        }
    }

    private void openSearch() {
        startActivity(new Intent(context, ChatSearchContactActivity.class));
    }

    private void closePage() {
        finish();
    }
}
