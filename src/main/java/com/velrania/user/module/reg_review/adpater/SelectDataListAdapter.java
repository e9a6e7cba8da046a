/*
 * Lists Id8Name entries by name and can add one footer row after the data. enableFooter and
 * disableFooter flip showFooter and redraw. getItemCount, getItemViewType and onBindViewHolder all
 * test the same condition, footer on and list not empty, so the footer sits at index size() and is
 * not shown when the list is empty. A tap on a data row sends its position and item to the
 * listener, if one is set.
 */
package com.velrania.user.module.reg_review.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;

import java.util.List;

public class SelectDataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * View type for a data row, and also the fallback for any type the switch in
     * onCreateViewHolder does not match.
     */
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * View type for the trailing row that inflates item_footer.
     */
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Starts off. Change it only through enableFooter or disableFooter, because those also refresh
     * the row count.
     */
    private boolean showFooter = false;
    /**
     * The caller's list is kept as it is, so changes made from outside show only after a notify
     * call.
     */
    private List<Id8Name> dataList;
    private LayoutInflater inflater;
    private OnItemClickListener<Id8Name> listener;


    public SelectDataListAdapter(Context context, List<Id8Name> list) {
        inflater = LayoutInflater.from(context);
        dataList = list;
    }

    /**
     * Example: with 5 items and the footer on there are 6 rows, and position 5 is the footer. With
     * 0 items there is no footer row at all.
     */
    @Override
    public int getItemViewType(int position) {
        // the footer is the last row, and only shown when there is data
        return (showFooter && dataList.size()>0 && getItemCount()-1 ==
                position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            default:
                holder = new ItemViewHolder(inflater.inflate(R.layout.item_select_data, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same test as getItemViewType. This keeps the footer position, which equals
        // dataList.size(), from reaching dataList.get, where it would be past the end.
        if (showFooter && dataList.size()>0 && position == (getItemCount() - 1)){
            // the footer row has nothing to bind
        }else if(holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The footer was handled above, so each position here matches a list index one to one.
            final Id8Name item = dataList.get(position);
            itemViewHolder.nameView.setText(item.getName());
            itemViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemClick(position, item);
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Adds one row only when the footer is on and the list has data. For example, 3 items
        // gives 4 rows, and 0 items gives 0 rows either way.
        return showFooter && dataList.size() > 0 ? dataList.size() + 1 : dataList.size();
    }

    /**
     * Redraws the whole list so the extra row appears. A second call only redraws again.
     */
    public void enableFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list so the count drops back to dataList.size().
     */
    public void disableFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lly);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
    /**
     * The footer layout is static, so there is nothing to look up or bind.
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
     * The click handlers read this field at tap time, so a listener set after binding still gets
     * clicks, and null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<Id8Name> listener){
        this.listener = listener;
    }


}
