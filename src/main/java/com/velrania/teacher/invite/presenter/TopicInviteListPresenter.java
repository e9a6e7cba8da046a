/*
 * Loads the paged list of topic invites for a TopicInviteView, with pull-to-refresh and load-more
 * driven by one ListHelper. The constructor initialises the view before the helper is created.
 * refresh clears the view and resets the helper before loading. loadMore goes through the same
 * loadList, so paging state stays in the helper that is passed to TopicInviteApi.
 */
package com.velrania.teacher.invite.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.invite.api.TopicInviteApi;
import com.velrania.teacher.module.topic_invite.entity.TopicInviteInfo;
import com.velrania.teacher.module.topic_invite.ui.TopicInviteView;

import java.util.List;

import okhttp3.Call;

public class TopicInviteListPresenter implements TopicInviteBasePresenter {

    protected Activity activity;
    protected TopicInviteView view;
    /**
     * Private, so a subclass cannot reach the paging state, unlike the protected helpers in the
     * other list presenters.
     */
    private ListHelper<TopicInviteInfo> listHelper;

    public TopicInviteListPresenter(Activity activity, TopicInviteView topicView, View emptyView, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = topicView;
        this.view.initView();
        listHelper = new ListHelper<>(activity, emptyView, refreshLayout);
    }


    @Override
    public void loadList(final boolean showLoading) {
        TopicInviteApi.loadTopicInvites(activity, listHelper, view, showLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>> response) {
                // handleResponse receives the XybJavaListBean page, and the items it hands to
                // onData go straight to updataList.
                listHelper.handleResponse(response, new ListHelper.DataCallback<TopicInviteInfo>() {
                    @Override
                    public void onData(List<TopicInviteInfo> dataList) {
                        view.updataList(dataList);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Closes load-more after the default failure handling.
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // finishRefresh runs when the request starts, not when it completes.
                listHelper.finishRefresh();
            }
        });
    }


    @Override
    public void refresh(boolean showLoading) {
        view.clearList();
        listHelper.reset();
        loadList(showLoading);
    }

    @Override
    public void loadMore() {
        // loadMore reuses loadList. listHelper is passed to the API, so the next page follows its
        // state.
        loadList(false);
    }
}
