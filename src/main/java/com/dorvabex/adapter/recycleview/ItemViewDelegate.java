/*
 * One row kind, picked by MultiItemTypeAdapter through isForViewType, then inflated and bound.
 */
package com.dorvabex.adapter.recycleview;

/**
 * 多类型列表中的一种条目：给出布局，判断某条数据是否归它，并把数据绑定到条目上。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
