/*
 * Renders a list of named groups, each drawn as a title above a flow of tappable chips, and tracks
 * one selected chip across all groups. The constructor and replaceData seed the selection from the
 * first chip whose isSelected flag is set. A chip tap replaces the selection, redraws every row
 * and passes the chip to the listener. Each group's expanded flag is stored on its entity, so it
 * survives redraws and row recycling. getView reads that flag to decide whether a group with more
 * than twelve chips shows all of them or is cut short by an expand button.
 */
package com.velrania.teacher.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.weight.FlowLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.entity.SsBangdiEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangdiAdapter extends BaseAdapter {
    /**
     * Group size above which a collapsed group is cut short. The expand button takes index 11
     * (threshold minus one), so a 13-chip group shows 11 chips plus the button, while a 12-chip
     * group shows all 12 chips and no button.
     */
    private static final int collapseThreshold = 12;
    /**
     * Keyed by group name, but cleared before every put, so it holds at most one selection for the
     * whole adapter. Two groups with the same name would both look up this one entry.
     */
    private Map<String, Id8NameVO> selectedItems = new HashMap<>();
    /**
     * May stay null; taps still update the selection and redraw without it.
     */
    private OnItemClickListener listener;
    private Context context;
    /**
     * The caller's list is kept by reference, so the clear and addAll in replaceData also change
     * that list.
     */
    private List<SsBangdiEntity> entries;

    public BangdiAdapter(Context context, List<SsBangdiEntity> entries) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never meet null.
        if (entries != null) {
            this.entries = entries;
        } else {
            this.entries = new ArrayList<>();
        }

        // Scans groups in order and their chips in order; the return at the first flagged chip
        // means later flags are ignored. Every group's getList must be non-null here.
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            SsBangdiEntity entry = this.entries.get(i);
            for (Id8NameVO item : entry.getList()) {
                if (item.isSelected()) {
                    selectedItems.clear();
                    selectedItems.put(entry.getName(), item);
                    return;
                }
            }

        }

    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public SsBangdiEntity getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across replaceData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its title and flow layout in the view tag, which skips the
        // findViewById lookups.
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(context, R.layout.item_ss_bangdi, null);
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.flowLayout = convertView.findViewById(R.id.flowlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        final SsBangdiEntity entry = entries.get(position);
        holder.title.setText(entry.getName());


        // A recycled flow layout still holds the previous group's chips, so it is emptied before
        // rebuilding.
        holder.flowLayout.removeAllViews();

        // Null when the selection belongs to another group name; every chip in this row then keeps
        // the plain colors.
        Id8NameVO selectedEntry = selectedItems.get(entry.getName());
        List<Id8NameVO> list = entry.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Collapsed groups show a "more" button in place of the last visible slot
            if (!entry.isZhangKai() && i == collapseThreshold - 1 && size > collapseThreshold) {
                // The break after adding this button means chips from index 11 onward are never
                // inflated while the group is collapsed.
                View moreChild = View.inflate(context, R.layout.item_ss_bangdi_child_more, null);
                TextView nameMoreTextView = moreChild.findViewById(R.id.tv_name);
                ImageView nameMoreImageView = moreChild.findViewById(R.id.iv_arr);
                nameMoreTextView.setText("更多");
                nameMoreImageView.setImageResource(R.drawable.arro_little_down);
                moreChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is written to the entity, not the view, so the redraw rebuilds
                        // this group in full.
                        entry.setZhangKai(true);
                        notifyDataSetChanged();
                    }
                });
                holder.flowLayout.addView(moreChild);
                break;
            }

            final Id8NameVO child = list.get(i);
            View childView = View.inflate(context, R.layout.item_ss_bangdi_child, null);
            TextView nameTextView1 = childView.findViewById(R.id.tv_name);
            nameTextView1.setText(child.getName());
            // Each chip is first reset to the plain colors, because it is a new view, and is then
            // overwritten when it matches the selection.
            nameTextView1.setTextColor(Color.parseColor("#111111"));
            nameTextView1.setBackgroundColor(Color.parseColor("#f4f4f4"));
            // Matches by id rather than by reference, so a selection kept from earlier data still
            // highlights a chip with an equal id. The selected chip's id must be non-null.
            if (selectedEntry != null && selectedEntry.getId().equals(child.getId())) {
                nameTextView1.setTextColor(Color.parseColor("#ffffff"));
                nameTextView1.setBackgroundColor(Color.parseColor("#1e82d2"));
            }

            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear, then put, keeps a single selection across all groups; the redraw
                    // moves the highlight.
                    selectedItems.clear();
                    selectedItems.put(entry.getName(), child);
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The parent name is written onto the chip object only when a listener is
                        // set, just before the chip is handed out.
                        child.setParentName(entry.getName());
                        listener.onItemClick(child);
                    }
                }
            });
            holder.flowLayout.addView(childView);

            // In expanded mode a collapse button follows the last chip. This happens whenever the
            // flag is set, even for a group of twelve or fewer chips.
            if (entry.isZhangKai() && i == size - 1) {
                View moreChild = View.inflate(context, R.layout.item_ss_bangdi_child_more, null);
                TextView nameMoreTextView = moreChild.findViewById(R.id.tv_name);
                ImageView nameMoreImageView = moreChild.findViewById(R.id.iv_arr);
                nameMoreTextView.setText("收起");
                nameMoreImageView.setImageResource(R.drawable.arro_little_up);
                moreChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entry.setZhangKai(false);
                        notifyDataSetChanged();
                    }
                });
                holder.flowLayout.addView(moreChild);
            }
        }
        return convertView;
    }

    /**
     * The list must be non-null and must not be the adapter's own list, or clear() would empty it
     * before the copy. If no chip is marked selected, the earlier selection stays.
     */
    public void replaceData(List<SsBangdiEntity> list) {
        entries.clear();
        entries.addAll(list);
        // Runs the same first-match scan as the constructor. Both paths call notifyDataSetChanged
        // exactly once, either before the early return or after the loop.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SsBangdiEntity entry = list.get(i);
            for (Id8NameVO item : entry.getList()) {
                if (item.isSelected()) {
                    selectedItems.clear();
                    selectedItems.put(entry.getName(), item);
                    notifyDataSetChanged();
                    return;
                }
            }

        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped chip with its parent name already set.
     */
    public interface OnItemClickListener {
        void onItemClick(Id8NameVO id8NameVO);
    }

    /**
     * Per-row cache of the two child views that getView fills again on each bind.
     */
    private static class ViewHolder2 {
        TextView title;
        FlowLayout flowLayout;
    }
}
