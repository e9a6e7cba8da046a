// Stand-in for SmartRefreshLayout 1.1.x's api.RefreshFooter (not served by any registry): the view below the
// content, shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** @return whether the footer shows the no-more-data state itself */
    boolean setNoMoreData(boolean noMoreData);
}
