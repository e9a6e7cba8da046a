/*
 * Hooks for a list screen's load-more, retry and general view clicks.
 */
package com.velrania.teacher.message.view;

import android.view.View;

public interface ViewActionListener {
    void onLoadMore();
    void onRetry();
    void onViewClick(View v);
}
