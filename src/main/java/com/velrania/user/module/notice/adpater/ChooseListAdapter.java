/*
 * Adapts a list of SelectData entries to a RecyclerView, giving each row the item_notice_type_list
 * layout. The view holder looks up the row's root, name and divider views once, when it is
 * created. The item count falls back to zero when the list is null, and an item click listener can
 * be stored through a setter.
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
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

public class ChooseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectData> items;
    private OnItemClickListener<SelectData> itemClickListener;
    private LayoutInflater inflater;

    public ChooseListAdapter(Context context, List<SelectData> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseViewHolder(inflater.inflate(R.layout.item_notice_type_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseViewHolder) {
            ChooseViewHolder viewHolder = (ChooseViewHolder) holder;
            SelectData item = items.get(position);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView gets zero rows instead of a
        // NullPointerException from size().
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener<SelectData> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the three child views of a row, so binding a recycled holder does not repeat the
     * findViewById lookups.
     */
    class ChooseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameText;
        TextView lineView;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            // The casts assume item_notice_type_list declares rly as a RelativeLayout and tv_name
            // and tv_line as TextViews. Any other view type there throws ClassCastException when
            // the holder is built.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rly);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            lineView = (TextView) itemView.findViewById(R.id.tv_line);
        }
    }
}
