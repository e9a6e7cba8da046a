/*
 * No-argument hook that OnRcvScrollListener fires when scrolling stops at the list end.
 */
package com.velrania.teacher.common.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
