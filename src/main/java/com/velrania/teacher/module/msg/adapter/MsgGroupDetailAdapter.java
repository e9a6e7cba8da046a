/*
 * Lists MsgGroupDetailEntity items as item_msg_group_detail rows with an avatar built from the
 * head picture URL and name, plus the name as text. There is one view type, and a tap on a row
 * passes its position and entity to the listener set by setItemClickListener.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.msg.entity.MsgGroupDetailEntity;

import java.util.List;

public class MsgGroupDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then returns 0, so no row is bound.
     */
    private List<MsgGroupDetailEntity> items;
    private OnItemResultListener<MsgGroupDetailEntity> itemClickListener;


    public MsgGroupDetailAdapter(Context context, List<MsgGroupDetailEntity> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout, so viewType is not read.
        return new DetailViewHolder(inflater.inflate(R.layout.item_msg_group_detail, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only DetailViewHolder is ever created here, so this check always passes.
        if(holder instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            final MsgGroupDetailEntity item = items.get(position);
            viewHolder.headerView.setHeaderUrl(item.getHeadPic());
            viewHolder.headerView.setName(item.getName());
            viewHolder.nameView.setText(item.getName());
            // The closure keeps the position and item from this bind; the listener itself is read
            // at click time, and a null listener makes the tap do nothing.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setItemClickListener(OnItemResultListener<MsgGroupDetailEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Finds the row's views once per holder so binding only sets values.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        HeaderLayout headerView;
        TextView nameView;

        public DetailViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            layout = (LinearLayout) v.findViewById(R.id.lly);
            headerView = (HeaderLayout) v.findViewById(R.id.hl);
            nameView = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
