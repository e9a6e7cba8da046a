/*
 * Actions a plan list screen calls: open help, load the list, and refresh it.
 */
package com.velrania.teacher.sign.view;

public interface SignPlanListActions {

    void openHelp();

    void loadList(boolean showLoading);

    void refresh(boolean showLoading);
}
