/*
 * Renders a list of Id8Name items as choosable rows, each showing the item's name, a selected or
 * default circle icon read from isSelected, and a divider line hidden on the last row.
 * onCreateViewHolder inflates every row as a ChooseViewHolder, and onBindViewHolder fills it in. A
 * tap on a row is passed, with its position and item, to the listener set through
 * setItemClickListener. The adapter never changes selection itself, so whoever handles the tap
 * must update isSelected and notify the adapter before the icon changes.
 */
package com.velrania.user.module.set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;

import java.util.List;

public class SelectDaysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, and may be null, which getItemCount reports as
     * zero rows.
     */
    private List<Id8Name>               items;
    private LayoutInflater              inflater;
    private OnItemClickListener<Id8Name> itemClickListener;

    public SelectDaysListAdapter(Context context, List<Id8Name> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseViewHolder(inflater.inflate(R.layout.item_choose_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is always true here, because onCreateViewHolder builds nothing but
        // ChooseViewHolder.
        if (holder instanceof ChooseViewHolder) {
            final ChooseViewHolder chooseViewHolder = (ChooseViewHolder) holder;
            final Id8Name id8Name = items.get(position);
            chooseViewHolder.nameText.setText(id8Name.getName());
            if (id8Name.isSelected()) {
                chooseViewHolder.icon.setImageResource(R.drawable.circle_choose_icon_selected);
            } else {
                chooseViewHolder.icon.setImageResource(R.drawable.circle_choose_icon_default);
            }
            // With 7 items only position 6 hides its divider. The else branch is needed because a
            // recycled holder may still have the line hidden from an earlier last row.
            if (position == getItemCount() - 1) {
                chooseViewHolder.line.setVisibility(View.GONE);
            } else {
                chooseViewHolder.line.setVisibility(View.VISIBLE);
            }
            chooseViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps; with none set, taps are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, id8Name);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener<Id8Name> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ChooseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView    icon;
        TextView     nameText;
        View         line;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lly);
            icon = (ImageView) view.findViewById(R.id.iv_choose);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            line = view.findViewById(R.id.v_line);
        }
    }
}
