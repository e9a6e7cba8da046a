/*
 * Row holder for the RecyclerView adapters: it inflates a row layout and forwards view lookups and
 * the chainable setters to a ListViewHolder built over the row.
 */
package com.dorvabex.adapter.recycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.listview.adapter.ListViewHolder;

/**
 * RecyclerView 通用 ViewHolder：按 id 缓存条目里的子 View（查找与缓存同 ListViewHolder）。
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final ListViewHolder views;

    public ViewHolder(View itemView) {
        super(itemView);
        views = new ListViewHolder(itemView);
    }

    public static ViewHolder createViewHolder(ViewGroup parent, int layoutId) {
        // The parent supplies layout params for the row root, while attachToRoot stays false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public <T extends View> T getView(int viewId) {
        return views.getView(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        views.setText(viewId, text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        views.setVisibility(viewId, visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        views.setOnClickListener(viewId, listener);
        return this;
    }
}
