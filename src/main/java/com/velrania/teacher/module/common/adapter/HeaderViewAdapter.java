/*
 * Wraps another RecyclerView adapter and adds header and footer views around its items. Positions
 * run headers first, then the wrapped items, then the footers when footersVisible is true. Each
 * added header or footer gets a randomly drawn view type, which onCreateViewHolder matches back to
 * its view, while any other type goes to the wrapped adapter. Only wrapped positions are bound,
 * after subtracting the header count. Adding a view or toggling footers refreshes the whole list.
 */
package com.velrania.teacher.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 给RecyclerView增加头部与底部视图Adapter
 */

public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HeaderFooterInfo> headerViews = new ArrayList<HeaderFooterInfo>();
    private final List<HeaderFooterInfo> footerViews = new ArrayList<HeaderFooterInfo>();
    private boolean footersVisible;
    /**
     * Its callbacks are the empty defaults, so changes announced by the wrapped adapter are not
     * passed on; the combined list refreshes through this adapter's own notifyDataSetChanged
     * calls.
     */
    private RecyclerView.AdapterDataObserver observer;
    private RecyclerView.Adapter wrappedAdapter = null;

    public HeaderViewAdapter(RecyclerView.Adapter wrapped) {
        this.observer = new RecyclerView.AdapterDataObserver() {
        };
        this.wrappedAdapter = wrapped;
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.registerAdapterDataObserver(observer);
        }
    }


    /**
     * Draws a random type and draws again while any position currently counted already has it,
     * which covers the wrapped item types as well as the existing header and footer types.
     */
    private int generateViewType() {
        final int adapterCount = getItemCount();
        int randomViewType;
        boolean viewTypeExists;
        do {
            viewTypeExists = false;
            // Math.random is below 1, so the product truncates to 0 through Integer.MAX_VALUE - 1,
            // and the +1 keeps the type positive.
            randomViewType = (int) (Math.random() * Integer.MAX_VALUE) + 1;
            for (int i = 0; i < adapterCount; i++)
                if (randomViewType == getItemViewType(i)) {
                    viewTypeExists = true;
                    break;
                }
        } while (viewTypeExists);
        return randomViewType;
    }


    /**
     * Pairs a header or footer view with the view type that identifies it.
     */
    private class HeaderFooterInfo {
        int viewType;
        View view;

    }

    /**
     * @return Indicate the given position is footer view or not.
     */
    public boolean isFooterPosition(int position) {
        // Counts back from the end. With 2 headers, 5 items and 1 visible footer the total is 8,
        // and only position 7 passes, since 8 - 7 = 1 <= 1.
        return footersVisible && (getItemCount() - position) <= getFooterCount();
    }

    /**
     * @return Indicate the given position is header view or not.
     */
    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getItemCount() {
        return headerViews.size()
                + (footersVisible ? footerViews.size() : 0)
                + (wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.get(position).viewType;
        } else if (footersVisible && isFooterPosition(position)) {
            // In the same example, position 7 maps to footer index 7 - 2 - 5 = 0.
            return footerViews.get(position - headerViews.size() - wrappedAdapter.getItemCount()).viewType;
        }

        // With 2 headers, position 2 maps to wrapped item 0.
        int adapterPosition = position - getHeaderCount();
        return wrappedAdapter.getItemViewType(adapterPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap views that are already built, so there is nothing to bind
        // for them.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            int adapterPosition = position - getHeaderCount();
            wrappedAdapter.onBindViewHolder(holder, adapterPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type found among the headers or footers gets a holder around that exact view instance.
        final View headerOrFooter = findHeaderOrFooterView(viewType);
        if (headerOrFooter != null) {
            return new HeaderFooterViewHolder(headerOrFooter);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setFootersVisible(boolean keep) {
        this.footersVisible = keep;
        // The item count changes with footer visibility, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void addHeaderView(View view) {
        // Headers are appended, so each new header sits below the earlier ones.
        final int viewType = generateViewType();
        addHeader(view, viewType);

    }

    private void addHeader(View view, int viewType) {
        final HeaderFooterInfo recordHeaderView = new HeaderFooterInfo();
        recordHeaderView.viewType = viewType;
        recordHeaderView.view = view;
        headerViews.add(recordHeaderView);
        notifyDataSetChanged();
    }

    private View findHeaderOrFooterView(int viewType) {
        // Headers are searched before footers, and the first view with a matching type wins.
        for (HeaderFooterInfo heards : headerViews) {
            if (heards.viewType == viewType) {
                return heards.view;
            }
        }
        for (HeaderFooterInfo heards : footerViews) {
            if (heards.viewType == viewType) {
                return heards.view;
            }
        }
        return null;
    }

    public void addFooterView(View view) {
        // Footers are appended after earlier ones; one added while footers are hidden shows only
        // after setFootersVisible(true).
        final int viewType = generateViewType();
        addFooter(view, viewType);
    }

    private void addFooter(View view, int viewType) {
        final HeaderFooterInfo recordHeaderView = new HeaderFooterInfo();
        recordHeaderView.viewType = viewType;
        recordHeaderView.view = view;
        footerViews.add(recordHeaderView);
        notifyDataSetChanged();
    }

}
