/*
 * Base adapter for lists whose rows all share one layout. getView inflates a row only when no
 * recycled view is offered and stores a fresh ListViewHolder in that view's tag. On every bind it
 * passes the holder, the item and its position to the subclass's convert.
 */
package com.dorvabex.listview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的 ListView / GridView 适配器：行 View 复用时沿用其 ListViewHolder，子类只需实现 convert。
 */
public abstract class ListCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public ListCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        this.layoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and convert are never reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled views here come from this adapter's single layout, and the code relies on
            // their tag being the holder set in the branch above.
            holder = (ListViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    protected abstract void convert(ListViewHolder holder, T t, int position);
}
