/*
 * Shows a flat list of IndystryInfoItemVO sub-items, one row per entry, using the same
 * item_area_list layout as the area and industry lists. A tap on a row sends its position and
 * entry to an optional OnItemResultListener. The list is kept by reference, and a null list shows
 * no rows.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.IndystryInfoItemVO;

import java.util.ArrayList;

public class IndustryListItem2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    ArrayList<IndystryInfoItemVO> items;
    /**
     * Optional. The click handler reads it at tap time, so a listener set late still works, and
     * while it is null taps are ignored.
     */
    OnItemResultListener<IndystryInfoItemVO> itemClickListener;

    public IndustryListItem2Adapter(Context context, ArrayList<IndystryInfoItemVO> items) {
        this.items = items;
        this.context = context;
    }

    public void setItemClickListener(OnItemResultListener<IndystryInfoItemVO> listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never calls get on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is fetched before the type check. Only IndustryItemViewHolder is ever created
        // here, so the check always passes.
        final IndystryInfoItemVO item = items.get(position);
        if(holder instanceof IndustryItemViewHolder) {
            IndustryItemViewHolder vh = (IndustryItemViewHolder)holder;
            vh.nameText.setText(item.getName());
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position and item were captured when the row was last bound.
                        itemClickListener.onItemResult(position, item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_area_list. The ids lly_area and tv_area are looked up by the holder below.
        View view = View.inflate(context, R.layout.item_area_list, null);
        return new IndustryItemViewHolder(view);
    }

    /**
     * Caches the tappable row container and its name text.
     */
    class IndustryItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameText;
        public IndustryItemViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            layout = (LinearLayout) root.findViewById(R.id.lly_area);
            nameText = (TextView) root.findViewById(R.id.tv_area);
        }
    }
}
