/*
 * Declares a refresh request, a loading-flag setter and a completion hook for a tab view.
 */
package com.velrania.teacher.presenter.contract;

public interface MainTabView {

    void refresh();

    void setLoading(boolean number);

    void onRefreshDone();
}
