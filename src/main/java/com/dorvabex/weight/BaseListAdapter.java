/*
 * Single-layout list adapter that adds getItemCount and notifyDataChanged as aliases for
 * ListCommonAdapter's getCount and notifyDataSetChanged.
 */
package com.dorvabex.weight;

import android.content.Context;

import com.dorvabex.listview.adapter.ListCommonAdapter;

import java.util.List;

/**
 * 给 ListInScrollForLinear 这类一次排出全部行的线性列表用的单一布局适配器。
 */
public abstract class BaseListAdapter<T> extends ListCommonAdapter<T> {

    public BaseListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Returns the same value as getCount.
     */
    public int getItemCount() {
        return getCount();
    }

    /**
     * 数据变化后调用，列表据此重新排出所有行。
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
