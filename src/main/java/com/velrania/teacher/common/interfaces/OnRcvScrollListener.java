/*
 * Tracks a RecyclerView's visible item range and turns scroll stops into two overridable hooks.
 * onScrolled detects and caches the layout manager type once, then records the first and last
 * visible positions. onScrollStateChanged reads those cached positions when the state becomes
 * idle: it calls onLoadMore if the last item is visible, then onVisibleItemsChanged with the
 * current range. The two callbacks share state only through these fields, so the hooks always see
 * the range from the most recent onScrolled.
 */
package com.velrania.teacher.common.interfaces;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements OnLoadMoreListener {
    /**
     * Null until the first onScrolled, then kept for the listener's lifetime.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;
    private Context context;
    /**
     * 用于记录StaggeredGridLayoutManager每列最后一个显示的item的位置
     */
    private int[] lastPositions;
    /**
     * 用于记录StaggeredGridLayoutManager每列第一个显示的item的位置
     */
    private int[] firstPositions;


    public OnRcvScrollListener(Context context) {
        this.context = context;
    }

    /**
     * 当前状态
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Adapter positions from the latest onScrolled; both start at 0.
     */
    private int lastVisibleItem;
    private int firstVisibleItem;

    /**
     * 查找StaggeredGridLayoutManager最大值
     */
    private int findMax(int[] lastPositions) {
        // Relies on a non-empty array, which holds because it is sized by the span count. For
        // lastPositions {4, 7, 5} it returns 7, the lowest item across all columns.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    /**
     * 查找StaggeredGridLayoutManager最小值
     */
    private int findMin(int[] lastPositions) {
        // For firstPositions {0, 2, 1} it returns 0, the topmost visible item across columns.
        int min = lastPositions[0];
        for (int value : lastPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only an idle state triggers the hooks below; dragging and settling just update
        // scrollState.
        scrollState = newState;
        //获取可见的最后的项目基于该位置，我们可以判断是否有更多的项目
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();//可见条目
        int totalItemCount = layoutManager.getItemCount();//总条目
        //状态改变的时候
        //状态空闲 && 列表可见条目大于0 && 最后一条可见项目 >= 最后面的项目（适配器中项目的总数 - 1）
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 1) {
            //加载
            onLoadMore();
        }
        // Runs on every idle transition, including right after onLoadMore, with the range cached
        // by the last onScrolled.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 通知当前可见项目范围
            onVisibleItemsChanged(firstVisibleItem, lastVisibleItem);
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManagerType == null) {
            // GridLayoutManager extends LinearLayoutManager, so a grid also passes this test and
            // is read through the LINEAR case, which calls the same position methods.
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                // Any other layout manager throws on the first scroll event, not when the listener
                // is constructed.
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutManagerType) {
            case LINEAR:
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The arrays are allocated once from the span count and refilled on every scroll
                // event.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                if (firstPositions == null) {
                    firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                firstVisibleItem = findMin(firstPositions);
                lastVisibleItem = findMax(lastPositions);
                break;
            default:
                break;

        }
    }

    /**
     * 滚动停止时回调当前可见项目的范围，子类可以覆盖
     */
    public void onVisibleItemsChanged(int firstVisibleItem, int lastVisibleItem) {
    }

    /**
     * Does nothing by default; subclasses override it to react when an idle list shows its final
     * item, which can happen on repeated stops at the end.
     */
    @Override
    public void onLoadMore() {

    }


    /**
     * The three layout manager kinds this listener can read visible positions from.
     */
    public enum LAYOUT_MANAGER_TYPE {
        /**
         * linear
         */
        LINEAR,
        /**
         * grid
         */
        GRID,
        /**
         * staggered grid
         */
        STAGGERED_GRID
    }
}
