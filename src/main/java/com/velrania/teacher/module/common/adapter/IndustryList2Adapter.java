/*
 * Shows a flat list of IndystryInfoVO entries, one row per entry, with the entry's name in the
 * item_area_list layout. A tap passes the row's position and entry to an optional
 * OnItemResultListener. The list is held by reference, and a null list simply shows no rows.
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
import com.velrania.teacher.module.common.entity.IndystryInfoVO;

import java.util.ArrayList;

public class IndustryList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    ArrayList<IndystryInfoVO> items;
    /**
     * Optional. It is read when a tap happens, so it may be set before or after rows are bound.
     */
    OnItemResultListener<IndystryInfoVO> itemClickListener;

    public IndustryList2Adapter(Context context, ArrayList<IndystryInfoVO> items) {
        this.items = items;
        this.context = context;
    }

    public void setItemClickListener(OnItemResultListener<IndystryInfoVO> listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never called for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is read before the holder type is checked. This adapter only ever creates
        // AreaViewHolder, so the check always passes.
        final IndystryInfoVO item = items.get(position);
        if(holder instanceof AreaViewHolder) {
            AreaViewHolder vh = (AreaViewHolder)holder;
            vh.areaText.setText(item.getName());
            vh.areaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Reports the position and item captured at bind time.
                        itemClickListener.onItemResult(position, item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root inflates item_area_list without parent layout parameters.
        View view = View.inflate(context, R.layout.item_area_list, null);
        return new AreaViewHolder(view);
    }

    /**
     * Caches the row container that takes taps and the name text.
     */
    class AreaViewHolder extends RecyclerView.ViewHolder {
        LinearLayout areaLayout;
        TextView areaText;
        public AreaViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            areaLayout = (LinearLayout) root.findViewById(R.id.lly_area);
            areaText = (TextView) root.findViewById(R.id.tv_area);
        }
    }
}
