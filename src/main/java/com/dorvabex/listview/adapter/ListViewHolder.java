/*
 * Wraps one row view and remembers findViewById results by id in a SparseArray, so repeated binds
 * of a recycled row skip the tree search. Each setter fetches its view through getView and returns
 * the holder, so calls can be chained.
 */
package com.dorvabex.listview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView / GridView 等普通列表的通用 ViewHolder：按 id 缓存一行里的子 View。
 */
public class ListViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * 通过 id 取子 View，第一次查找后缓存。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found is stored as null, so later calls search again instead of
        // caching the miss.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public ListViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ListViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ListViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ListViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
