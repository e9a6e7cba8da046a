/*
 * Backs the paged notice list. A ListHelper holds the paging state plus the loading and
 * pull-to-refresh views. refresh clears the view and resets the helper before reloading, while
 * loadMore reuses loadList without the loading indicator. Each successful response goes through
 * the helper, which passes the parsed notices to the view through updataList. openWrite starts the
 * writing screen.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.module.notice.entity.NoticeInfo;
import com.velrania.teacher.module.notice.ui.NoticeInfoView;
import com.velrania.teacher.module.notice.ui.NoticeWriteActivity;
import com.velrania.teacher.notice.request.NoticeListRequest;

import java.util.List;

import okhttp3.Call;

public class NoticeListPresenterImpl implements NoticeListPresenter {

    private Activity activity;
    private NoticeInfoView view;
    /**
     * Shared paging state: NoticeListRequest reads its page number for every request, so it is
     * reset before a fresh load.
     */
    private ListHelper<NoticeInfo> helper;

    public NoticeListPresenterImpl(Activity activity, NoticeInfoView view,
                                   View loadingView, SmartRefreshLayout smartRefreshLayout) {
        this.activity = activity;
        this.view = view;
        this.view.init();
        helper = new ListHelper<>(activity, loadingView, smartRefreshLayout);
    }

    @Override
    public void openWrite() {
        Intent intent = new Intent(activity, NoticeWriteActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void refresh(boolean isShowLoading) {
        // The list is cleared and the helper reset before loading, so the next request uses the
        // helper's reset page instead of continuing the old paging.
        view.clearList();
        helper.reset();
        loadList(isShowLoading);
    }

    @Override
    public void loadList(boolean isShowLoading) {

        NoticeListRequest.requestNoticeList(activity, helper, view, isShowLoading,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<NoticeInfo>>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<NoticeInfo>> bean) {
                        helper.handleResponse(bean, new ListHelper.DataCallback<NoticeInfo>() {
                            @Override
                            public void onData(List<NoticeInfo> list) {
                                view.updataList(list);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // Ends the load-more state after the base failure handling has run.
                        super.onFailure(call, e);
                        helper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        helper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Requests with the helper's current page and no loading view. No reset happens here,
        // unlike refresh.
        loadList(false);
    }
}
