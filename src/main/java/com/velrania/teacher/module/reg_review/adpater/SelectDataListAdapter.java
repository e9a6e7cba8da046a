/*
 * Lists selectable names, with an optional footer row after the last item. Selection is not
 * changed here. Items already flagged as selected are drawn in blue with a blue divider, and a
 * click only reports the position and item to the listener, so the caller must update the flags
 * and notify. showFooter and hideFooter switch the footer on or off and redraw.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.List;

public class SelectDataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;  //说明是带有Footer的
    /**
     * Set by showFooter and hideFooter; the footer is counted only while the list has at least one
     * item.
     */
    private boolean footerShown = false;
    private LayoutInflater inflater;
    private OnItemResultListener<Id8NameListObj> listener; // 列表项点击事件
    /**
     * Held by reference and read without a null check, so it must not be null.
     */
    private List<Id8NameListObj> items;

    public SelectDataListAdapter(Context activity, List<Id8NameListObj> items) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with the footer on give 6 rows, with the footer at position 5; with
        // 0 items the count stays 0 even when the footer is on.
        return footerShown && items.size() > 0 ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes the footer, under the same conditions that add it to the
        // count.
        return footerShown && items.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer rows return before items.get, which would otherwise index one past the end of the
        // list.
        if (footerShown && items.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final Id8NameListObj item = items.get(position);
            itemHolder.name.setText(item.getName());
            // Colors come only from the item's flag, so a click shows as a selection only after
            // the caller sets the flag and notifies.
            if (item.isSelected()) {
                itemHolder.name.setTextColor((Color.parseColor("#1e82d2")));
                itemHolder.divider.setBackgroundColor(Color.parseColor("#1e82d2"));
            } else {
                itemHolder.name.setTextColor(Color.parseColor("#111111"));
                itemHolder.divider.setBackgroundColor(Color.parseColor("#dddddd"));
            }
            // Reports the position captured at bind time along with the item.
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemResult(position, item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.item_footer, null));
            case TYPE_ITEM:
            default:
                return new ItemHolder(inflater.inflate(R.layout.item_select_data, null));
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Nothing to bind; the footer shows only its static layout.
         */
        private void bindViews(View footerView) {
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView name;
        View divider;

        public ItemHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = (LinearLayout) view.findViewById(R.id.lly);
            name = (TextView) view.findViewById(R.id.tv_name);
            divider = view.findViewById(R.id.v_line);
        }
    }

    /**
     * Without a listener, item clicks do nothing.
     */
    public void setListener(OnItemResultListener<Id8NameListObj> listener) {
        this.listener = listener;
    }
}
