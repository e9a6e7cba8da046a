/*
 * Shows a list of Id8NameVO rows, each with its name, a circle icon drawn as selected or default
 * from the item's isSelected flag, and a divider line hidden under the last row. The adapter never
 * changes selection itself. A tap on a row's layout only reports the bound position and item to
 * the listener set through setItemClickListener. The caller must update the item and refresh the
 * rows for the icon to change.
 */
package com.velrania.teacher.module.set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class SelectDaysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Stored as passed in, not copied, so the caller's own changes to this list show up after a
     * refresh.
     */
    private List<Id8NameVO> items;
    private OnItemResultListener<Id8NameVO> itemClickListener;

    public SelectDaysListAdapter(Context context, List<Id8NameVO> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and items.get is never reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final Id8NameVO id8NameVO = items.get(position);
            itemViewHolder.nameView.setText(id8NameVO.getName());
            if (id8NameVO.isSelected()) {
                itemViewHolder.icon.setImageResource(R.drawable.circle_choose_icon_selected);
            } else {
                itemViewHolder.icon.setImageResource(R.drawable.circle_choose_icon_default);
            }
            // The divider is set both ways because holders are recycled; with 7 items, position 6
            // hides it and positions 0 to 5 show it.
            if (position == getItemCount() - 1) {
                itemViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                itemViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            // The closure keeps the position and item from this bind, while itemClickListener is
            // read at tap time, so a listener set after binding still receives taps; with no
            // listener the tap is ignored.
            itemViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemResult(position, id8NameVO);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the item_choose_list layout, so only ItemViewHolder is ever created and
        // the type check in onBindViewHolder always passes.
        return new ItemViewHolder(inflater.inflate(R.layout.item_choose_list, null));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView icon;
        TextView nameView;
        View dividerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {
            layout = (LinearLayout) itemView.findViewById(R.id.lly);
            icon = (ImageView) itemView.findViewById(R.id.iv_choose);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            dividerView = itemView.findViewById(R.id.v_line);
        }
    }

    public void setItemClickListener(
        OnItemResultListener<Id8NameVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
