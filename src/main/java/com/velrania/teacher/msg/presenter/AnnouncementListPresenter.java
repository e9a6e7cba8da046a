/*
 * Pages through announcements, with a ListHelper that is built from the root view and refresh
 * layout and keeps the page number. refresh clears the view's list, resets the helper and loads
 * again. loadMore loads without the dialog. Each request reads the helper's current page when it
 * is sent. On success the helper parses the response and passes the items it extracts to the view.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.message.api.AnnouncementPageApi;
import com.velrania.teacher.message.view.AnnouncementBaseView;
import com.velrania.teacher.message.view.AnnouncementListView;
import com.velrania.teacher.module.msg.entity.AnnouncementVO;

import java.util.List;

import okhttp3.Call;

/**
 * 小秘书公告列表implPresenter
 */
public class AnnouncementListPresenter implements AnnouncementBaseView {

    private Activity activity;
    private AnnouncementListView view;
    private ListHelper<AnnouncementVO> listHelper;

    public AnnouncementListPresenter(Activity activity,
                                     AnnouncementListView view,
                                     View rootView,
                                     SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        this.listHelper = new ListHelper<>(activity, rootView, refreshLayout);
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // The view is cleared and the helper reset before the request goes out, so old rows and
        // the old page number are gone when the first page arrives.
        view.clearList();
        listHelper.reset();
        loadList(isShowDialog);
    }

    @Override
    public void loadList(boolean isShowDialog) {
        // The page is read from listHelper when the request is sent, so it follows whatever reset
        // or paging state the helper holds at that moment.
        AnnouncementPageApi.fetchAnnouncementPage(activity, view, isShowDialog, listHelper.getPage(),
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<AnnouncementVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<AnnouncementVO>> response) {
                        listHelper.handleResponse(response, new ListHelper.DataCallback<AnnouncementVO>() {
                            @Override
                            public void onData(List<AnnouncementVO> data) {
                                view.updataList(data);
                            }
                        });
                    }

                    // The superclass runs its own failure handling first. Then the load-more
                    // footer is stopped, so the layout does not keep waiting after an error.
                    @Override
                    public void onFailure(Call call, Exception exception) {
                        super.onFailure(call, exception);
                        listHelper.finishLoadMore();
                    }

                    // The pull-to-refresh header closes when the request starts, not when the data
                    // arrives. Only the load-more state waits for the result.
                    @Override
                    public void onStart() {
                        super.onStart();
                        listHelper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Paging always passes false, so a load-more never shows the blocking dialog.
        loadList(false);
    }

}
