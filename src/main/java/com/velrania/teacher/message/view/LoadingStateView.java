/*
 * Load-state hooks for loading, paging state with total count, empty, error and clearing.
 */
package com.velrania.teacher.message.view;

public interface LoadingStateView {
    void showLoading();
    void setState(boolean isMore, int totalCount);
    void hideLoading();
    void showEmpty();
    void showError();
    void clearAll();
}
