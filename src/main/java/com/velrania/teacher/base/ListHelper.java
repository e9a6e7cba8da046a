/*
 * Drives a paged list screen. Callers pass each server response to handleResponse for paged
 * results or to handleListResponse for a single full list. The helper gives non-empty data to a
 * DataCallback and otherwise shows the empty view. The page counter starts at 1, goes up by one
 * for each paged body it handles, and goes back to 1 through reset. It also tells the optional
 * SmartRefreshLayout when loading has finished and whether more pages remain.
 */
package com.velrania.teacher.base;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.common.utils.UiHelper;

import java.util.List;

public class ListHelper<T> {

    private Context context;
    private View emptyView; // 空视图
    private SmartRefreshLayout refreshLayout;  // 刷新
    /**
     * Page the next request should ask for: 1 before any data, then incremented after each handled
     * page body.
     */
    private int page = 1;

    /**
     * Overriding onEmpty is optional; onData must be implemented and only ever receives non-empty
     * lists.
     */
    public abstract static class DataCallback<T> {
        public void onEmpty() { }

        public abstract void onData(List<T> data);
    }

    public int getPage() { return page; }

    public ListHelper(Context context) {
        this(context, null, null);
    }

    public ListHelper(Context context, View emptyView) {
        this(context, emptyView, null);
    }

    public ListHelper(Context context, View emptyView, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Call before a fresh load. It returns to page 1, hides the empty view, and turns load-more
     * back on after a previous last page had turned it off.
     */
    public void reset() {
        page = 1;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Code 200 passes the page body on, and 404 counts as no data with no message. Any other code
     * shows empty and an error toast, and a null response shows empty without a toast.
     */
    public void handleResponse(XybJavaResponseBean<XybJavaListBean<T>> response, DataCallback<T> callback) {
        if (response != null) {
            switch (response.getCode()) {
                case 200:
                    handlePageResponse(response.getData(), callback);
                    break;
                case 404:
                    showEmpty(callback);
                    break;
                default:
                    showEmpty(callback);
                    UiHelper.showErrorToast(context, response);
                    break;
            }
        } else {
            showEmpty(callback);
        }
    }

    // 处理返回list
    public void handleListResponse(XybJavaResponseBean<List<T>> response, DataCallback<T> callback) {
        // Uses the same code handling as handleResponse, but the whole list arrives at once, so
        // load-more always ends with no more data afterwards.
        if (response != null) {
            switch (response.getCode()) {
                case 200:
                    List<T> data = response.getData();
                    if (data != null && data.size() > 0) {
                        callback.onData(data);
                    } else {
                        showEmpty(callback);
                    }
                    break;
                case 404:
                    showEmpty(callback);
                    break;
                default:
                    showEmpty(callback);
                    UiHelper.showErrorToast(context, response);
                    break;
            }
        } else {
            showEmpty(callback);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    // 处理分页列表的响应
    public void handlePageResponse(XybJavaListBean<T> body, DataCallback<T> callback) {
        // A null body counts as empty and leaves the page counter unchanged.
        if (body != null) {
            List<T> data = body.getList();
            if (data != null && data.size() > 0) {
                callback.onData(data);
            } else {
                showEmpty(callback);
            }
            // The page advances even when this page's list was empty. Example: on page 1 with
            // maxPage 1, page becomes 2, which is past maxPage, so load-more ends with no more
            // data; with maxPage 3, page becomes 2 and load-more just finishes.
            page++;
            if (page > body.getMaxPage()) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            showEmpty(callback);
        }
    }

    private void showEmpty(DataCallback<T> callback) {
        // In handlePageResponse this runs before page is incremented, so an empty first page still
        // shows the empty view, while a later empty page leaves the rows already shown.
        if (page == 1 && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (callback != null) {
            callback.onEmpty();
        }
    }
}
