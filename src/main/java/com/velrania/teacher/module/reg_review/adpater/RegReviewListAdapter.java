/*
 * Drives the review list, one row per RegReviewModel showing the student's header, name, plan name
 * and commit date, with an optional footer row appended while more items load. showLoadMore and
 * hideLoadMore toggle the footer flag and refresh the list. getItemCount, getItemViewType and
 * onBindViewHolder apply the same footer test, so the extra position is never read from the list.
 * Rows can also show a selection icon, chosen at construction, and they report taps through the
 * listener set by setItemClickListener.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.List;

/**
 * 注册号审核列表适配器
 */

public class RegReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<RegReviewModel> list;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * When true and the list is non-empty, one footer row is appended after the data rows.
     */
    private boolean showFooter = false;
    private OnItemResultListener<RegReviewModel> itemClickListener;

    public RegReviewListAdapter(Context context, List<RegReviewModel> list) {
        // Defaults to a list without selection icons.
        this(context, list, false);
    }

    public RegReviewListAdapter(Context context, List<RegReviewModel> list, boolean selectable) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.selectable = selectable;
    }

    /**
     * Set only by the constructor; when true every data row shows a choose icon that reflects the
     * model's selected state.
     */
    private boolean selectable;

    public void showLoadMore() {
        showFooter = true;
        // Adding or removing the footer shifts the item count, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void hideLoadMore() {
        showFooter = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer only counts when there is data: 10 items with the footer on give 11, while an
        // empty list gives 0 even if showFooter is set.
        return showFooter && list.size() > 0 ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, e.g. position 10 of 11; every other position is a
        // data row.
        if (showFooter && list.size() > 0 && (this.getItemCount() - 1 == position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has nothing to bind, and returning here keeps list.get from being called with
        // an index one past the end.
        if (showFooter && list.size() > 0 && (position == this.getItemCount() - 1)) {
            return;
        }
        if (holder instanceof RegReviewViewHolder) {
            final RegReviewViewHolder viewHolder = (RegReviewViewHolder) holder;
            final RegReviewModel model = list.get(position);
            viewHolder.header.setUid(model.getStudent().getId());
            viewHolder.header.setName(model.getStudent().getName());
            viewHolder.header.setHeaderUrl(model.getPicUrl());
            viewHolder.nickText.setText(model.getStudent().getName());
            viewHolder.schoolText.setText(model.getPlanName());
            viewHolder.timeText.setText(model.getCommitDate());
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The listener receives the position captured at bind time together with
                        // the bound model.
                        itemClickListener.onItemResult(position, model);
                    }
                }
            });
            if (selectable) {
                viewHolder.chooseIcon.setVisibility(View.VISIBLE);
                // The icon is chosen only here, so a change to the model's selected flag appears
                // once the row is rebound.
                if (model.isSelected()){
                    viewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_selected);
                }else {
                    viewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_default);
                }
            } else {
                viewHolder.chooseIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows get the item_footer layout; every other view type gets a review row.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        } else {
            return new RegReviewViewHolder(inflater.inflate(R.layout.item_reg_review_list, null));
        }
    }

    class RegReviewViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        ImageView chooseIcon;
        HeaderLayout header;
        TextView nickText;
        TextView schoolText;
        TextView timeText;

        public RegReviewViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            rootLayout= view.findViewById(R.id.rly);
            chooseIcon = view.findViewById(R.id.iv_choose);
            header = view.findViewById(R.id.hl);
            nickText = view.findViewById(R.id.tv_nick);
            schoolText = view.findViewById(R.id.tv_school);
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {

        }
    }

    public void setItemClickListener(OnItemResultListener<RegReviewModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
