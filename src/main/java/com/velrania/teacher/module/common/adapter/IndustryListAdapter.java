/*
 * Shows industries in a RecyclerView, each as a name header above a grid of its sub-items, with an
 * optional footer row after the last industry. showFooter and hideFooter flip one flag and
 * refresh. getItemCount, getItemViewType and onBindViewHolder each repeat the same test (flag on
 * and list non-empty) to decide that the last position is the footer. Each industry holder owns
 * its own IndustryGridAdapter, which is refilled with that industry's sub-items on every bind.
 */
package com.velrania.teacher.module.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.GridViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.IndystryInfoVO;

import java.util.ArrayList;

public class IndustryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 1;
    static final int TYPE_FOOTER = 2;

    /**
     * Starts hidden. It only takes effect while the industry list is non-empty.
     */
    boolean footerVisible = false;
    ArrayList<IndystryInfoVO> industries;
    Activity activity;
    LayoutInflater inflater;

    public IndustryListAdapter(Activity activity, ArrayList<IndystryInfoVO> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.industries = items;
    }

    public void hideFooter() {
        footerVisible = false;
        // A full refresh is used because the row count changes by one.
        notifyDataSetChanged();
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 4 industries and the footer shown there are 5 items, and position 4 is the footer.
        // With 0 industries the footer is never added, even when shown. The list must not be null.
        return footerVisible && industries.size() > 0 ? industries.size() + 1 : industries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount and onBindViewHolder. Otherwise a footer holder would
        // be cast to IndustryViewHolder, or an industry index would go past the list.
        if(footerVisible && industries.size() > 0 && getItemCount()-1==position) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has no data to bind. Returning here also keeps industries.get from being
        // called with an index one past the end.
        if(footerVisible && industries.size() > 0 && position==getItemCount()-1) return;
        final IndustryViewHolder vh = (IndustryViewHolder)holder;
        final IndystryInfoVO industry = industries.get(position);
        vh.nameText.setText(industry.getName());
        // Recycled holders keep their grid adapter, so the sub-item list is swapped in here rather
        // than building a new adapter on each bind.
        vh.gridAdapter.updateItems(industry.getItem_list());
        vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //点击item
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the footer gets an industry row.
        if(viewType != TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_industy, null);
            return new IndustryViewHolder(view, activity);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Keeps the Activity as its context so the nested grid adapter can be built in bindViews,
     * before any industry is bound.
     */
    class IndustryViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView nameText;
        GridViewInScroll gridView;
        IndustryGridAdapter gridAdapter;

        public IndustryViewHolder(View root, Context context) {
            super(root);
            this.context = context;
            bindViews(root);
        }

        private void bindViews(View root) {
            nameText = (TextView) root.findViewById(R.id.tv_name);
            gridView = (GridViewInScroll) root.findViewById(R.id.gvis);
            // Starts empty. onBindViewHolder fills it.
            gridAdapter = new IndustryGridAdapter(context, gridView, new ArrayList<>());
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * The footer row holds no views that need binding, so bindViews is empty.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {}
    }
}
