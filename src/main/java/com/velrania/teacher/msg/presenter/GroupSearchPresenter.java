/*
 * Searches groups by name. showResult stores the keyword and requests a page of matching groups,
 * using the same group-page request as the plain group list and passing the ListHelper for paging.
 * loadList, and through it refresh and loadMore, only repeat the search with the stored keyword.
 * They send nothing until a non-empty keyword has been stored. The view is initialised in the
 * constructor before the helper is built.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.view.View;

import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.message.api.HxGroupPageApi;
import com.velrania.teacher.message.view.HxGroupListView;
import com.velrania.teacher.message.view.ResultView;

import java.util.List;

import okhttp3.Call;

/**
 * 群名称模糊查询
 */
public class GroupSearchPresenter implements ResultView {

    private Activity activity;
    private HxGroupListView view;
    private ListHelper<DbHxGroupVO> listHelper;
    private String keyword;

    public GroupSearchPresenter(Activity activity,
                                HxGroupListView view,
                                View rootView,
                                SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.view = view;
        // init runs before listHelper exists, so nothing the view does during init can reach the
        // helper.
        this.view.init();
        this.listHelper = new ListHelper<>(activity, rootView, refreshLayout);
    }

    @Override
    public void refresh(boolean isShowDialog) {
        // refresh always clears the list and resets the helper, even when no keyword is stored yet
        // and loadList then sends nothing.
        view.clearList();
        listHelper.reset();
        loadList(isShowDialog);
    }

    @Override
    public void loadList(boolean isShowDialog) {
        // Until showResult has stored a keyword, loadList does nothing. For example, a loadMore
        // before any search sends no request.
        if (StringUtils.isNotEmpty(keyword)) {
            showResult(isShowDialog, keyword);
        }
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void showResult(boolean isShowDialog, String s) {
        // The keyword is stored before the request, so later refresh and loadMore calls repeat
        // this same search.
        keyword = s;
        HxGroupPageApi.fetchHxGroupPage(activity, listHelper, view, isShowDialog, s, new ResultCallback<XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>>>() {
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
                super.onFailure(call, exception);
                // After the superclass has handled the failure, the load-more footer is stopped so
                // it is not left spinning.
                listHelper.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The refresh header closes when the request starts, not when results arrive.
                listHelper.finishRefresh();
            }
        });
    }
}
