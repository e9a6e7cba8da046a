/*
 * Shows a paged contact list for the uid in UserSession, under a header row of counts, and keeps
 * it in step with contact changes. onCreateView binds the views, puts the header row into
 * contactHomes, sets up the adapter and the scroll and pull-to-refresh listeners, loads page 1
 * with isShowDialog true and subscribes to the USER_EVENT bus. Each page arrives in the
 * loadContacts callback. It updates the header counts in place, appends contact rows, advances
 * pageNum and sets noMoreData. The adapter reads contactHomes directly, so each change to that
 * list is followed by notifyDataSetChanged.
 */
package com.velrania.teacher.module.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ContactHome;
import com.velrania.teacher.module.contact.entity.ContactHomeNet;
import com.velrania.teacher.module.contact.entity.ContactInfo;
import com.velrania.teacher.module.contact.entity.ContactOtherInfo;
import com.velrania.teacher.module.msg.adapter.ChatContactsAdapter;
import com.velrania.teacher.net.contact.ContactHomeApi;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Contact home list. Item 0 is always the counts header (type 1) and the rest are contacts (type
 * 2). Any change of a contact (USER_EVENT 1 to 4: follow, unfollow, blacklist add and remove)
 * reloads the list from page 1.
 */
public class InteractionFragment extends XybFragment implements RequestTag {

    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    ChatContactsAdapter contactsAdapter;

    /**
     * Page the next fetch asks for. It starts at 1, moves on only after a page that has rows, and
     * refreshList sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Set when a page comes back with fewer than 20 rows or none. Only a later full page clears
     * it, and while it is set, load-more fetches nothing.
     */
    boolean noMoreData = false;
    /**
     * Rows the adapter shows: index 0 is the header (type 1), then contacts (type 2) in the order
     * they arrived. The adapter holds this same list, so it is cleared and refilled but never
     * replaced.
     */
    ArrayList<ContactHome> contactHomes = new ArrayList<>();

    /**
     * Kept so that onDestroyView can unregister the same observable under the same tag.
     */
    Observable<RxUser> eventObservable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction, null);
        unbinder = ButterKnife.bind(this, view);
        // The header has to be in the list before the adapter and the first fetch, because
        // onSuccess reads contactHomes.get(0).
        addSelfHome();
        initList();
        loadContacts(true);
        eventObservable = RxBus.getInstance().register("USER_EVENT");
        eventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser event) {
                // Event types other than 1 to 4 are ignored.
                switch (event.getEventType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        refreshList();
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister("USER_EVENT", eventObservable);
        unbinder.unbind();
        super.onDestroyView();
    }

    // The first list item (type 1) holds the contact counts
    private void addSelfHome() {
        ContactHome contactHome = new ContactHome();
        contactHome.setType(1);
        contactHome.setContactOtherInfo(new ContactOtherInfo());
        contactHomes.add(contactHome);
    }

    private void initList() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        contactsAdapter = new ChatContactsAdapter(getActivity(), contactHomes);
        recyclerView.setAdapter(contactsAdapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // The check prevents another fetch after the last page. It is also skipped while a
                // refresh is running, until page 1 arrives.
                if (!noMoreData) {
                    loadContacts(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshList();
            }
        });
    }

    private void refreshList() {
        // Drops every contact row and redraws at once, keeping only a fresh header, so old rows
        // are gone before the reload. Example: after three pages pageNum is 4; this sets it to 1,
        // and the reply moves it to 2.
        pageNum = 1;
        contactHomes.clear();
        addSelfHome();
        contactsAdapter.notifyDataSetChanged();
        // Unlike the first load in onCreateView, this passes false for isShowDialog.
        loadContacts(false);
    }

    private void loadContacts(boolean isShowDialog) {
        // Asks for page pageNum for the session uid, with this fragment as the RequestTag.
        ContactHomeApi.fetchContactHome(context,
                UserSession.getUid(context),
                pageNum,
                this,
                isShowDialog,
                new ResultCallback<XybJavaResponseBean<ContactHomeNet>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ContactHomeNet> response) {
                // Other codes leave the rows, page and noMoreData unchanged.
                if (response.getCode() != 200) {
                    return;
                }
                ContactHomeNet data = response.getData();
                // Index 0 always exists: the only place the list is cleared is refreshList, and it
                // adds the header back right away.
                ContactHome itemHome = contactHomes.get(0);
                if (data != null && itemHome != null && itemHome.getType() == 1) {
                    // Rewritten on every page, so it shows the count from the latest reply.
                    tvContactNum.setText("通讯录好友(" + data.getContactsUsersCount() + "位)");
                    // The header's info object is changed in place. The single notify at the end
                    // redraws it.
                    ContactOtherInfo otherInfo = itemHome.getContactOtherInfo();
                    otherInfo.setClassCount(data.getClassCount());
                    otherInfo.setContactsUsersCount(data.getContactsUsersCount());
                    otherInfo.setFansUsersCount(data.getFansUsersCount());
                    otherInfo.setFollowUsersCount(data.getFollowUsersCount());
                    otherInfo.setNewFriendCount(data.getNewFriendCount());
                    otherInfo.setBlackListCount(data.getBlackListCount());
                    otherInfo.setGroupCount(data.getGroupCount());
                }
                // A missing or empty page ends paging, and pageNum is not advanced.
                if (data == null || data.getContactsUsersList() == null || data.getContactsUsersList().size() <= 0) {
                    contactsAdapter.hideFooter();
                    noMoreData = true;
                } else {
                    List<ContactInfo> contactInfos = data.getContactsUsersList();
                    ContactHome contactHome;
                    for (ContactInfo info : contactInfos) {
                        contactHome = new ContactHome();
                        contactHome.setType(2);
                        contactHome.setContactInfo(info);
                        contactHomes.add(contactHome);
                    }
                    pageNum++;
                    // A full page of 20 means there may be more to load
                    if (contactInfos.size() >= 20) {
                        // Example: 20 rows show the footer and leave paging on; 7 rows hide it and
                        // stop.
                        contactsAdapter.showFooter();
                        noMoreData = false;
                    } else {
                        contactsAdapter.hideFooter();
                        noMoreData = true;
                    }
                }
                // One notify covers the header counts, the new rows and the footer.
                contactsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStart() {
                super.onStart();
                // ResultCallback calls onStart when the request is over, so this stops the
                // pull-to-refresh spinner, including after the first load.
                refreshLayout.finishRefresh();
            }
        });
    }
}
