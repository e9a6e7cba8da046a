/*
 * Loads the teacher's followed contacts page by page, turns them into inviter rows for an
 * InviterSelectView, and sends one invite when a row is chosen. refresh clears the view and resets
 * listHelper before loading. loadMore reloads through the same path, so paging state lives in
 * listHelper, which is passed into ChatContactApi. Each loaded contact is copied into a DbUser for
 * UserSession and into an InviterData for the list, and already invited users are filtered out
 * before the view is updated.
 */
package com.velrania.teacher.invite.presenter;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.invite.api.ChatContactApi;
import com.velrania.teacher.question.api.InviteApi;
import com.velrania.teacher.question.util.InviterUtils;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviterSelectView;

import java.util.ArrayList;
import java.util.List;

public class ContactInviteListPresenter implements ContactInvitePresenter {

    protected Context context;
    protected InviterSelectView view;
    /**
     * Typed to ChatFollowContact because each response is rewrapped into that item type before
     * handleResponse sees it.
     */
    protected ListHelper<ChatFollowContact> listHelper;

    public ContactInviteListPresenter(Context context, InviterSelectView view, View emptyView, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.view = view;
        listHelper = new ListHelper<>(context, emptyView, refreshLayout);
    }


    @Override
    public void refresh(boolean showLoading) {
        // The rows and the paging state are both cleared before the first request, so the reload
        // starts from an empty list.
        view.clearList();
        listHelper.reset();
        loadList(showLoading);
    }


    @Override
    public void loadList(final boolean showLoading) {
        ChatContactApi.loadFollowContacts(context, listHelper, view, showLoading, new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ChatContactList> response) {
                // Wrap the contact list into a paged list response for ListHelper
                XybJavaResponseBean<XybJavaListBean<ChatFollowContact>> response2 = new XybJavaResponseBean<>();
                // Code and message are carried over unchanged; only the shape of the payload
                // differs.
                response2.setCode(response.getCode());
                response2.setMsg(response.getMsg());
                ChatContactList data = response.getData();
                // When the payload is null, response2 is still passed on with its code and message
                // but no data.
                if (data != null) {
                    XybJavaListBean<ChatFollowContact> list2 = new XybJavaListBean<>();
                    // Field mapping: followList becomes the items, count becomes total, and
                    // maxPage and page are copied as they are.
                    list2.setList(data.getFollowList());
                    list2.setMaxPage(data.getMaxPage());
                    list2.setTotal(data.getCount());
                    list2.setPage(data.getPage());
                    response2.setData(list2);
                }
                listHelper.handleResponse(response2, new ListHelper.DataCallback<ChatFollowContact>() {
                    @Override
                    public void onData(List<ChatFollowContact> dataList) {
                        // A null or empty page skips the conversion and leaves the view untouched.
                        if (dataList != null && dataList.size() > 0) {
                            List<InviterData> inviters = new ArrayList<>();
                            for (ChatFollowContact contact : dataList) {
                                // Each contact yields two objects from the same fields: a DbUser
                                // put into UserSession and an InviterData for the row. Only
                                // InviterData carries the role, taken from followUserAuth.
                                DbUser dbUser = new DbUser();
                                dbUser.setUid(contact.getFollowUserId());
                                dbUser.setUserHxuid(contact.getFollowUserHxuid());
                                dbUser.setNickname(contact.getFollowUsername());
                                dbUser.setUserImgUrl(contact.getFollowUserImgUrl());
                                dbUser.setSchoolName(contact.getFollowUserSchoolName());
                                UserSession.putUser(dbUser, "care them");
                                InviterData inviterData = new InviterData();
                                inviterData.setUid(contact.getFollowUserId());
                                inviterData.setUserName(contact.getFollowUsername());
                                inviterData.setAvatar(contact.getFollowUserImgUrl());
                                inviterData.setSchoolName(contact.getFollowUserSchoolName());
                                inviterData.setRoleType(contact.getFollowUserAuth());
                                inviters.add(inviterData);
                            }
                            // Filtering runs after the whole page is converted and before
                            // updataList, so the view gets the list as removeInvitedUsers leaves
                            // it.
                            InviterUtils.removeInvitedUsers(context, inviters);
                            view.updataList(inviters);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void loadMore() {
        // Same call as loadList; the next page comes from listHelper's state, not from an argument
        // here.
        loadList(false);
    }

    @Override
    public void invite(String data, InviterData item) {
        // The item is marked invited only in onSuccess; if the request fails, it stays unmarked.
        InviteApi.inviteUser(context, data, item, view, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                // Changes the row object held by the list, then upDataRv redraws so the row shows
                // its new state.
                item.setInvited(true);
                view.upDataRv();
            }
        });
    }
}
