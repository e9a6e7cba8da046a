/*
 * Loads paged inviters for an InviterSelectView and invites the one the user picks through the
 * InviterCallback contract. refresh empties the view and resets listHelper before loadList, and
 * loadMore calls loadList(false). The page requested therefore depends on listHelper, which
 * InviterListApi receives. onInviterSelected takes the source data on each call rather than
 * storing it, and it marks the picked row invited only after InviteApi reports success.
 */
package com.velrania.teacher.invite.presenter;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.invite.api.InviterListApi;
import com.velrania.teacher.question.api.InviteApi;
import com.velrania.teacher.question.api.InviterCallback;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviterSelectView;

import java.util.List;

import okhttp3.Call;

/**
 * Loads paged inviters and invites the one the user selects. GroupInviterSelectPresenter replaces
 * only loadList.
 */
public class InviterSelectPresenter implements InviterCallback {

    protected Context context;
    protected InviterSelectView view;
    /**
     * These fields are protected so that GroupInviterSelectPresenter can reuse them in its own
     * loadList.
     */
    protected ListHelper<InviterData> listHelper;

    public InviterSelectPresenter(Context context, InviterSelectView view, View emptyView, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.view = view;
        // Built from the emptyView and refreshLayout that the screen passes in; subclasses reuse
        // it through the protected field.
        listHelper = new ListHelper<>(context, emptyView, refreshLayout);
    }

    @Override
    public void refresh(boolean showLoading) {
        view.clearList();
        // The view is cleared first, then the paging state is reset, then the first page is
        // requested with the caller's loading flag.
        listHelper.reset();
        loadList(showLoading);
    }


    @Override
    public void loadList(final boolean showLoading) {
        InviterListApi.loadInviters(context, view, showLoading, listHelper, new ResultCallback<XybJavaResponseBean<XybJavaListBean<InviterData>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<InviterData>> response) {
                listHelper.handleResponse(response, new ListHelper.DataCallback<InviterData>() {
                    @Override
                    public void onData(List<InviterData> dataList) {
                        // Each page is appended; the view then reapplies its selection marks.
                        view.updataList(dataList);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure, the load-more state is closed after the default failure handling.
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // finishRefresh is called when the request starts, not when it ends.
                listHelper.finishRefresh();
            }
        });
    }

    @Override
    public void loadMore() {
        // Paging never shows the loading indicator.
        loadList(false);
    }

    @Override
    public void onInviterSelected(String sourceData, InviterData inviter) {
        InviteApi.inviteUser(context, sourceData, inviter, view, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                // setInvited changes the InviterData held by the list, then upDataRv redraws the
                // list to show it.
                inviter.setInvited(true);
                view.upDataRv();
            }
        });
    }

}
