/*
 * Lists the user's group chats page by page, with a ListHelper that keeps the paging and
 * refresh-layout state. refresh clears the view, resets the helper and reloads. loadMore reloads
 * without the dialog. The helper is passed to the request itself together with a null keyword, so
 * the request can read paging from it. GroupSearchPresenter uses the same request with its search
 * text. refreshList does not reload anything; it opens the group search screen.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.message.api.HxGroupPageApi;
import com.velrania.teacher.message.view.HxGroupBaseView;
import com.velrania.teacher.message.view.RefreshableView;
import com.velrania.teacher.module.msg.ui.MsgGroupSearchActivity;

import java.util.List;

import okhttp3.Call;

/**
 * 我的聊天里群聊列表
 */
public class GroupListPresenter implements RefreshableView {

    private Activity activity;
    private HxGroupBaseView view;
    private ListHelper<DbHxGroupVO> listHelper;

    public GroupListPresenter(Activity activity,
                              HxGroupBaseView view,
                              View rootView,
                              SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        this.listHelper = new ListHelper<>(activity, rootView, refreshLayout);
    }

    @Override
    public void refreshList() {
        // This only starts the search screen; the current list and helper state are not touched.
        Intent intent = new Intent(activity, MsgGroupSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // The view is cleared before the helper is reset and the first page requested, so no rows
        // from the old list remain.
        view.clearList();
        listHelper.reset();
        loadList(isShowDialog);
    }

    @Override
    public void loadList(boolean isShowDialog) {
        // null goes in the keyword slot, which GroupSearchPresenter fills with its search text.
        HxGroupPageApi.fetchHxGroupPage(activity, listHelper, view, isShowDialog, null, new ResultCallback<XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>> response) {
                listHelper.handleResponse(response, new ListHelper.DataCallback<DbHxGroupVO>() {
                    @Override
                    public void onData(List<DbHxGroupVO> data) {
                        view.updataList(data);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                // After the superclass has handled the failure, the load-more footer is stopped so
                // paging does not stay in its loading state.
                super.onFailure(call, exception);
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                // The refresh header is closed as soon as the request starts. Only the load-more
                // state depends on how the request ends.
                super.onStart();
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
