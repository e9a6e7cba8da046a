/*
 * Pages system messages of one type, which is fixed at construction, through a ListHelper that
 * keeps the page number and refresh-layout state. refresh clears the view, resets the helper and
 * reloads. loadMore loads without the dialog. Each request sends the helper's current page
 * together with the type. After every successful response, the helper first handles the page and
 * then the unread count is fetched again, whatever the helper did with the data.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.message.api.SystemMsgRequest;
import com.velrania.teacher.message.view.SystemMsgBaseView;
import com.velrania.teacher.message.view.SystemMsgListView;
import com.velrania.teacher.module.msg.entity.SystemMsgVO;

import java.util.List;

import okhttp3.Call;

/**
 * 系统消息列表子webImpl
 */
public class SystemMsgListPresenter implements SystemMsgBaseView {

    private Activity activity;
    private SystemMsgListView systemMsgListWebView;
    /**
     * Sent with every request and never changed, so one presenter serves one message type.
     */
    private int type;
    private ListHelper<SystemMsgVO> listHelper;

    public SystemMsgListPresenter(Activity activity,
                                  SystemMsgListView systemMsgListWebView,
                                  View rootView,
                                  SmartRefreshLayout refreshLayout,
                                  int type) {
        this.activity = activity;
        this.systemMsgListWebView = systemMsgListWebView;
        this.type = type;
        this.listHelper = new ListHelper<>(activity, rootView, refreshLayout);
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // The view is cleared before the helper is reset, so the reload starts from an empty list
        // and the helper's reset page.
        systemMsgListWebView.clearList();
        listHelper.reset();
        loadList(isShowDialog);
    }

    @Override
    public void loadList(boolean isShowDialog) {
        // The page is read from listHelper when the request is sent. The type is the one given to
        // the constructor.
        SystemMsgRequest.loadSystemMsgs(activity, systemMsgListWebView, isShowDialog, listHelper.getPage(), type,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<SystemMsgVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<SystemMsgVO>> response) {
                        // After the helper passes the items to the view, the unread count is
                        // fetched again. This happens on every successful page, including
                        // load-more pages.
                        listHelper.handleResponse(response, new ListHelper.DataCallback<SystemMsgVO>() {
                            @Override
                            public void onData(List<SystemMsgVO> data) {
                                systemMsgListWebView.updataList(data);
                            }
                        });
                        // 刷新角标
                        MessageHelper.fetchUnreadCount(activity, systemMsgListWebView);
                    }

                    @Override
                    public void onFailure(Call call, Exception exception) {
                        super.onFailure(call, exception);
                        // After the superclass's failure handling, the load-more footer is
                        // stopped. The unread count is not fetched again on failure.
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The refresh header closes as soon as the request starts.
                        listHelper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Paging passes false, so loading another page never shows the dialog.
        loadList(false);
    }
}
