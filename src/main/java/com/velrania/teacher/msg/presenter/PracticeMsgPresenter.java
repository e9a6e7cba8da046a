/*
 * Pages through practice messages, with a ListHelper built from the root view and refresh layout
 * that keeps the page number. refresh clears the view's list, resets the helper and loads again.
 * loadMore loads without the dialog. Each request reads the helper's current page when it is sent.
 * On success the helper parses the response and passes the extracted items to the view.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.message.api.PracticeMsgPageApi;
import com.velrania.teacher.message.view.MsgBaseView;
import com.velrania.teacher.message.view.PracticeMsgListView;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;

import java.util.List;

import okhttp3.Call;

/**
 * 实习消息列表
 */
public class PracticeMsgPresenter implements MsgBaseView {

    private Activity activity;
    private PracticeMsgListView view;
    private ListHelper<PracticeMsgVO> listHelper;

    public PracticeMsgPresenter(Activity activity,
                                PracticeMsgListView view,
                                View rootView,
                                SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        this.listHelper = new ListHelper<>(activity, rootView, refreshLayout);
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // Clearing the view and resetting the helper before the request keeps rows and the page
        // number from the old list out of the reload.
        view.clearList();
        listHelper.reset();
        loadList(isShowDialog);
    }

    @Override
    public void loadList(boolean isShowDialog) {
        // The page comes from listHelper at the moment the request is sent, after any reset done
        // by refresh.
        PracticeMsgPageApi.fetchPracticeMsgPage(activity, view, isShowDialog, listHelper.getPage(),
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>> response) {
                        listHelper.handleResponse(response, new ListHelper.DataCallback<PracticeMsgVO>() {
                            @Override
                            public void onData(List<PracticeMsgVO> data) {
                                view.updataList(data);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, Exception exception) {
                        // After the superclass's failure handling, the load-more footer is stopped
                        // so the layout does not keep waiting.
                        super.onFailure(call, exception);
                        listHelper.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The pull-to-refresh header closes when the request starts. Only the
                        // load-more state waits for the result.
                        listHelper.finishRefresh();
                    }
                });
    }

    @Override
    public void loadMore() {
        // Load-more passes false, so paging never shows the blocking dialog.
        loadList(false);
    }
}
