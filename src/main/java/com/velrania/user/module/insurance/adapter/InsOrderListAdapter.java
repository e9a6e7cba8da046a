/*
 * Lists insurance orders with the insured name, policy number, effective and end dates and a
 * status icon, plus an optional trailing footer row. getItemCount, getItemViewType and
 * onBindViewHolder share one footer rule: the footer appears only while showFooter is true and
 * orders is non-empty, and it is always the last position. The icon is chosen first by order
 * status id, and for id "1" then by policy status id. Row taps reach an optional
 * OnItemClickListener.
 */
package com.velrania.user.module.insurance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.entity.InsOrder;

import java.util.List;

public class InsOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private List<InsOrder> orders;
    private boolean showFooter = false;
    private OnItemClickListener<InsOrder> listener;

    public InsOrderListAdapter(Context context, List<InsOrder> orders) {
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, two orders with the footer on give a count of 3, where position 2 is the
        // footer. With no orders, every position is an item and the count is 0.
        return showFooter && orders.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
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
                viewHolder = new OrderViewHolder(inflater.inflate(R.layout.item_ins_order_list, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer positions skip binding, which also keeps orders.get from receiving an index equal
        // to orders.size().
        if (!showFooter || orders.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof OrderViewHolder) {
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                final InsOrder order = orders.get(position);
                // getInsuredInfo, getOrderStatus and getPolicyStatus results are dereferenced
                // without checks, so every order needs all three set.
                orderViewHolder.nameView.setText(order.getInsuredInfo().getName());
                // The policy number is written only when it is not empty. Otherwise the number
                // view is cleared.
                if (StringUtils.isNotEmpty(order.getPolicyNumber())) {
                    orderViewHolder.orderNumView.setText(order.getPolicyNumber());
                } else {
                    orderViewHolder.orderNumView.setText("");
                }
                orderViewHolder.startTimeView.setText("生效期限：" + order.getEffectiveDate());
                orderViewHolder.endTimeView.setText("失效期限：" + order.getDeadline());
                // Ids are compared with the literal first, so a null id matches no branch. When no
                // branch matches, no icon is set, and a reused holder keeps the icon of the order
                // it showed before. Order ids "0" and "2" map to one icon each, and order id "1"
                // picks by policy ids "0", "1" and "2".
                if ("0".equals(order.getOrderStatus().getId())) {
                    orderViewHolder.stateIcon.setImageResource(R.drawable.insurance_details_list_icon_weizhifu);
                } else if ("1".equals(order.getOrderStatus().getId())) {
                    if ("0".equals(order.getPolicyStatus().getId())) {
                        orderViewHolder.stateIcon.setImageResource(R.drawable.insurance_details_list_icon_pink);
                    } else if ("1".equals(order.getPolicyStatus().getId())) {
                        orderViewHolder.stateIcon.setImageResource(R.drawable.insurance_details_list_icon_red);
                    } else if ("2".equals(order.getPolicyStatus().getId())) {
                        orderViewHolder.stateIcon.setImageResource(R.drawable.insurance_details_list_icon_black);
                    }
                } else if ("2".equals(order.getOrderStatus().getId())) {// 关闭
                    orderViewHolder.stateIcon.setImageResource(R.drawable.insurance_details_list_icon_close);
                }
                // Each bind attaches a new listener that captures this order and position. The
                // listener field is read at tap time, so a null listener makes taps do nothing.
                orderViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(position, order);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // orders is used without a null check here, so the list passed to the constructor must be
        // non-null.
        return showFooter && orders.size() > 0 ? orders.size() + 1 : orders.size();
    }

    public void showFooterItem() {
        // The count grows by one at the end, and the whole list is redrawn.
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooterItem() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<InsOrder> listener) {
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

    class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        TextView orderNumView;
        ImageView stateIcon;
        TextView startTimeView;
        TextView endTimeView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            orderNumView = (TextView) itemView.findViewById(R.id.tv_order_num);
            stateIcon = (ImageView) itemView.findViewById(R.id.iv_order_state);
            startTimeView = (TextView) itemView.findViewById(R.id.tv_start_time);
            endTimeView = (TextView) itemView.findViewById(R.id.tv_end_time);
        }
    }
}
