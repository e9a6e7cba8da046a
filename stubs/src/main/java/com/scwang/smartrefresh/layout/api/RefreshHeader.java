// Stand-in for SmartRefreshLayout 1.1.x's api.RefreshHeader (not served by any registry): the view above the
// content, shown while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
