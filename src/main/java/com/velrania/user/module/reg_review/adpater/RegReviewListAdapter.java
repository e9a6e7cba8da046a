package com.velrania.user.module.reg_review.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.reg_review.entity.RegReviewModel;

import java.util.List;

/**
 * Shows review entries as rows with an avatar header, student name, plan name and commit date,
 * plus an optional selection icon and an optional trailing footer row. showFooterItem and
 * hideFooterItem flip a flag and refresh the whole list. getItemCount, getItemViewType and
 * onBindViewHolder all apply one rule: the footer exists only when the flag is set and the list is
 * not empty. Taps on a row go to the listener given to setOnItemClickListener.
 */
public class RegReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private List<RegReviewModel> items;
    /**
     * Read by the footer rule; change it only through showFooterItem or hideFooterItem so the list
     * is refreshed.
     */
    private boolean showFooter = false;
    private OnItemClickListener<RegReviewModel> itemClickListener;
    /**
     * When true, every row shows a selection icon drawn from the entry's selected flag.
     */
    private boolean choosable = false;

    /**
     * Two-argument form: selection icons stay hidden.
     */
    public RegReviewListAdapter(Context context, List<RegReviewModel> list) {
        this(context, list, false);
    }

    public RegReviewListAdapter(Context context, List<RegReviewModel> list, boolean choosable) {
        inflater = LayoutInflater.from(context);
        items = list;
        this.choosable = choosable;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Example: 5 items with the footer on gives a count of 6, and position 5 is the footer. An
        // empty list never gets a footer, even with the flag set.
        if (showFooter && items.size() > 0 && getItemCount() - 1 == position) {
            type = TYPE_FOOTER;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            default:
                holder = new ItemViewHolder(inflater.inflate(R.layout.item_reg_review_list, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Same test as getItemViewType. The footer has nothing to bind, and items.get at that
        // position would be out of range.
        if (showFooter && items.size() > 0 && position == getItemCount() - 1) return;
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final RegReviewModel model = items.get(position);

            itemHolder.headerLayout.setUid(model.getStudent().getId());
            itemHolder.headerLayout.setName(model.getStudent().getName());
            itemHolder.headerLayout.setHeaderUrl(model.getPicUrl());
            itemHolder.nameView.setText(model.getStudent().getName());
            itemHolder.schoolView.setText(model.getPlanName());
            itemHolder.timeView.setText(model.getCommitDate());
            // The listener field is read at tap time, so a listener set after binding still gets
            // taps. The position passed is the one captured at bind.
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, model);
                    }
                }
            });

            if (choosable) {
                itemHolder.chooseIcon.setVisibility(View.VISIBLE);
                // Both icon states are set explicitly because a reused holder may still show the
                // other one.
                if (model.isSelected()) {
                    itemHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_selected);
                }
                else {
                    itemHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_default);
                }
            }
            else {
                itemHolder.chooseIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // items must not be null: size() is called without a check.
        return showFooter && items.size() > 0 ? items.size() + 1 : items.size();
    }

    public void showFooterItem() {
        showFooter = true;
        // Refreshes the whole list, since the count changes by one.
        notifyDataSetChanged();
    }

    public void hideFooterItem() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<RegReviewModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The footer shows only its static layout and has no views to fill.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
        }
    }

    /**
     * Caches the row's views so binding does no lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView chooseIcon;
        HeaderLayout headerLayout;
        TextView nameView;
        TextView timeView;
        TextView schoolView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly);
            chooseIcon = (ImageView) view.findViewById(R.id.iv_choose);
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);
            nameView = (TextView) view.findViewById(R.id.tv_nick);
            schoolView = (TextView) view.findViewById(R.id.tv_school);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
