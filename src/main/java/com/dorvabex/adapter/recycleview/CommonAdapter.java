/*
 * Single-layout adapter: the constructor registers one delegate that accepts every item and
 * forwards binding to the subclass's convert, so every row inflates layoutId and every view type
 * is 0.
 */
package com.dorvabex.adapter.recycleview;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类只需实现 convert 绑定每条数据。
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item; since the first matching delegate wins, any delegate added
                // after this one is never chosen.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
