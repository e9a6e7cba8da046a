/*
 * Variant of InviterSelectPresenter that loads all inviters from AllInvitersApi as one plain list
 * instead of pages. Only loadList is replaced. refresh, loadMore and onInviterSelected come from
 * the parent, and they run this loadList.
 */
package com.velrania.teacher.invite.presenter;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.invite.api.AllInvitersApi;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviterSelectView;

import java.util.List;

import okhttp3.Call;

public class GroupInviterSelectPresenter extends InviterSelectPresenter {

    public GroupInviterSelectPresenter(Context context, InviterSelectView view, View emptyView, SmartRefreshLayout refreshLayout) {
        super(context, view, emptyView, refreshLayout);
    }

    @Override
    public void loadList(final boolean showLoading) {
        AllInvitersApi.loadAllInviters(context, listHelper, view, showLoading, new ResultCallback<XybJavaResponseBean<List<InviterData>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<InviterData>> response) {
                // handleListResponse takes the unpaged List<InviterData> response. The parent's
                // handleResponse takes an XybJavaListBean instead.
                listHelper.handleListResponse(response, new ListHelper.DataCallback<InviterData>() {
                    @Override
                    public void onData(List<InviterData> dataList) {
                        view.updataList(dataList);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                listHelper.finishRefresh();
            }
        });
    }

}
