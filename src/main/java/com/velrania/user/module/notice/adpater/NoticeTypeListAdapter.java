/*
 * Lists notice types, as Id8Name entries, in a RecyclerView with an optional footer row. The
 * footer adds one last position only while showFooter is set and the list is non-empty.
 * getItemViewType, getItemCount and onBindViewHolder share that test, so they agree on which
 * position is the footer. Each type row shows the entry's name and passes taps, with position and
 * entry, to the item click listener.
 */
package com.velrania.user.module.notice.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;

import java.util.List;

public class NoticeTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes. Any code other than TYPE_FOOTER builds a type row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<Id8Name> items;
    private OnItemClickListener<Id8Name> itemClickListener;
    private LayoutInflater inflater;
    private boolean showFooter = false;

    public NoticeTypeListAdapter(Context context, List<Id8Name> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 types with the footer on give 4 items; position 3 is the footer.
        return showFooter && items.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER: {
                holder = new NoticeTypeFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            }
            default: {
                holder = new NoticeTypeViewHolder(inflater.inflate(R.layout.item_notice_type_list, null));
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position returns before items.get, which would otherwise read one past the
        // end of the list.
        if (showFooter && items.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof NoticeTypeViewHolder) {
            NoticeTypeViewHolder viewHolder = (NoticeTypeViewHolder) holder;
            final Id8Name item = items.get(position);
            viewHolder.nameText.setText(item.getName());
            // A listener is set on every bind, so a recycled row reports its current position and
            // entry.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // items is read with size() directly, so it must be non-null.
        return showFooter && items.size() > 0 ? items.size() + 1 : items.size();
    }

    /**
     * Each toggle rebinds the whole list so the footer row appears or disappears. Turning it on
     * with an empty list changes nothing visible.
     */
    public void enableFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void disableFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<Id8Name> listener) {
        this.itemClickListener = listener;
    }

    class NoticeTypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameText;    // 类型
        TextView lineText;    // 分隔线

        public NoticeTypeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            lineText = (TextView) view.findViewById(R.id.tv_line);
        }
    }

    /**
     * The footer has no views to look up.
     */
    class NoticeTypeFooterViewHolder extends RecyclerView.ViewHolder {
        public NoticeTypeFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
        }
    }
}
