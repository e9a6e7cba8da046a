// Stand-in for SmartRefreshLayout 1.1.x's api.RefreshInternal (not served by any registry): what a header or
// footer view does when the layout starts and ends its refresh or load-more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** @return how long the finished state stays shown, in milliseconds */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
