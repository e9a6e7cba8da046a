/*
 * Searches inviters by keyword and lets the user invite one from the results. loadData stores the
 * search key, so refresh and loadMore repeat the last search through loadList. The source data
 * comes from the DATA extra of the launching intent, which InviteSubmitPresenterImpl.openSearch
 * sets.
 */
package com.velrania.teacher.invite.presenter;

import android.app.Activity;
import android.view.View;

import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.question.api.InviteApi;
import com.velrania.teacher.question.api.InviterSearchApi;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviterListView;

import java.util.List;

import okhttp3.Call;

/**
 * @Description 邀请 Presenter
 */
public class InviterSearchPresenter implements InviterPresenter {
    private Activity activity;
    private InviterListView view;

    private ListHelper<InviterData> listHelper;
    /**
     * Null until loadData first runs; loadList checks it before sending any request.
     */
    private String keyword;
    private String sourceData;

    public InviterSearchPresenter(Activity activity, InviterListView view, View emptyView, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        this.view.init();
        listHelper = new ListHelper<>(activity, emptyView, refreshLayout);
        // Read once here. It is null if the intent has no DATA extra, and in that case it is
        // passed as is to inviteUser.
        sourceData = activity.getIntent().getStringExtra("DATA");
    }

    @Override
    public void refresh(boolean showLoading) {
        view.clearList();
        listHelper.reset();
        loadList(showLoading);
    }

    @Override
    public void loadList(boolean showLoading) {
        // With no keyword yet, refresh still clears the list and resets listHelper but sends no
        // request, and loadMore does nothing.
        if (StringUtils.isNotEmpty(keyword)) {
            loadData(showLoading, this.keyword);
        }
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void loadData(boolean showLoading, String key) {
        // Stored before the request so that later loadMore calls page through the same search.
        // loadData alone does not clear the list or reset listHelper; refresh does both before
        // calling loadList.
        this.keyword = key;
        InviterSearchApi.searchInviters(activity, listHelper, view, showLoading, key, new ResultCallback<XybJavaResponseBean<List<InviterData>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<InviterData>> response) {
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

    @Override
    public void invite(InviterData inviter) {
        InviteApi.inviteUser(activity, sourceData, inviter, view, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                // The inviter is marked invited only after the server call succeeds, then upDataRv
                // redraws the list.
                inviter.setInvited(true);
                view.upDataRv();
            }
        });
    }
}
