/*
 * Lists InsOrderDate entries, each with a formatted amount and its content text, plus an optional
 * trailing footer row toggled by showFooterItem and hideFooterItem. getItemCount, getItemViewType
 * and onBindViewHolder share one rule: the footer exists only while showFooter is true and dates
 * is non-empty, and it always takes the last position. Row taps go to an optional listener along
 * with the position and the date.
 */
package com.velrania.user.module.insurance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.entity.InsOrderDate;

import java.util.List;

public class InsOrderDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private List<InsOrderDate> dates;
    private boolean showFooter = false;
    private OnItemClickListener<InsOrderDate> listener;

    public InsOrderDateAdapter(Context context, List<InsOrderDate> dates) {
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, three dates with the footer on give a count of 4, so position 3 is the
        // footer and positions 0 to 2 are items. An empty list never shows a footer, even when
        // showFooter is true.
        return showFooter && dates.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_ITEM:
            default:
                viewHolder = new DateViewHolder(inflater.inflate(R.layout.item_ins_order_date, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the inverse of the footer test. Footer rows have nothing to bind, and skipping them
        // keeps dates.get from being called with an index equal to dates.size().
        if (!showFooter || dates.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof DateViewHolder) {
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                final InsOrderDate date = dates.get(position);
                dateViewHolder.amountView.setText(StringUtils.formatAmount(date.getAmount()));
                dateViewHolder.contentView.setText(date.getContent());
                // A new listener per bind captures this row's date and position, while the
                // listener field is read at tap time.
                dateViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(position, date);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // dates is dereferenced without a null check, so the list passed in must be non-null.
        return showFooter && dates.size() > 0 ? dates.size() + 1 : dates.size();
    }

    public void showFooterItem() {
        showFooter = true;
        // Toggling changes the count by one at the end, and the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void hideFooterItem() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<InsOrderDate> listener) {
        this.listener = listener;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView contentView;
        TextView amountView;

        public DateViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rly);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            amountView = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
