/*
 * Turns a list of SelectData entries into RecyclerView rows, each built from the
 * item_notice_type_list layout. The row count follows the list, and the view holder looks up the
 * row's container, name and line views once per inflated view.
 */
package com.velrania.teacher.module.notice.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

/**
 * A holder keeps a listener field that callers can set; the bind step below does not write any row
 * content.
 */
public class ChooseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<SelectData> items;
    private OnItemResultListener<SelectData> itemClickListener;

    public ChooseListAdapter(Context context, List<SelectData> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItemClickListener(OnItemResultListener<SelectData> l) {
        itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ChooseViewHolder instances are bound, and onCreateViewHolder always produces that
        // type.
        if (holder instanceof ChooseViewHolder) {
            final ChooseViewHolder viewHolder = (ChooseViewHolder) holder;
            SelectData select = items.get(position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseViewHolder(inflater.inflate(R.layout.item_notice_type_list, null));
    }

    /**
     * Caches the three child views so that later binds of a recycled row skip repeated
     * findViewById lookups.
     */
    class ChooseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView nameView;
        TextView lineView;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            container = v.findViewById(R.id.rly);
            nameView = v.findViewById(R.id.tv_name);
            lineView = v.findViewById(R.id.tv_line);
        }
    }

}
