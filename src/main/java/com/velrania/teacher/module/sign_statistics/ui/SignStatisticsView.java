/*
 * List view contract that adds a separate init step.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import com.dorvabex.base.view.BaseListView;

public interface SignStatisticsView extends BaseListView {
    void init();
}
