/*
 * Shows a level of SelectData entries with the same row scheme as the college list: a name, a
 * role-dependent selection circle and a drill-down arrow for items with children. In single-level
 * mode rows only navigate. Items of type 4 become clickable leaves without an arrow, and other
 * items are clickable only if they have children. Selection taps flip the id's state in
 * SelectDataCache under mode, then refresh this adapter directly rather than going through a
 * presenter. Unlike the college list, drill-down is offered in every mode, including mode 1.
 */
package com.velrania.teacher.module.notice.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

public class MajorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<SelectData> items;
    private OnItemResultListener<SelectData> itemClickListener;
    /**
     * Picks the role flag tested in the selection switch: 1 isAdviser, 2 isManager, 3 isStudent.
     * The same value keys the cache.
     */
    private int mode;
    /**
     * When true, the bind step goes straight to bindChildEntry and the selection circle is never
     * shown.
     */
    private boolean isSingleLevel;

    public MajorListAdapter(Context context, List<SelectData> items, int mode, boolean isSingleLevel) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.mode = mode;
        this.isSingleLevel = isSingleLevel;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MajorViewHolder) {
            final MajorViewHolder viewHolder = (MajorViewHolder) holder;
            final SelectData item = items.get(position);

            viewHolder.nameView.setText(item.getName());

            if (isSingleLevel) {
                bindChildEntry(viewHolder, item, position);
            } else {
                if (item.isSelectAble()) {
                    // Example: a selectable item shown in mode 1 gets a clickable circle only if
                    // isAdviser() is true; otherwise hideAllActions clears both icons and the row
                    // click.
                    switch (mode) {
                        case 1:
                            if (item.isAdviser()) {
                                bindSelectAction(viewHolder, item);
                            } else {
                                hideAllActions(viewHolder);
                            }
                            break;
                        case 2:
                            if (item.isManager()) {
                                bindSelectAction(viewHolder, item);
                            } else {
                                hideAllActions(viewHolder);
                            }
                            break;
                        case 3:
                            if (item.isStudent()) {
                                bindSelectAction(viewHolder, item);
                            } else {
                                hideAllActions(viewHolder);
                            }
                            break;
                    }
                } else {
                    hideAllActions(viewHolder);
                }

                // Evaluated after the selection branch, so it restores the arrow and row click
                // whenever the item has children, whatever the mode.
                if (item.getChildDep() != null && item.getChildDep().size() > 0) {
                    viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                    viewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemResult(position, item);
                            }
                        }
                    });
                } else {
                    viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
                    viewHolder.container.setOnClickListener(null);
                }
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's root attributes resolve
        // against the RecyclerView, which then attaches the view itself.
        return new MajorViewHolder(inflater.inflate(R.layout.item_major_list, parent, false));
    }

    class MajorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView;
        View lineView;
        ImageView chooseIcon;
        ImageView arrowIcon;

        public MajorViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = view.findViewById(R.id.lly);
            nameView = view.findViewById(R.id.tv_name);
            lineView = view.findViewById(R.id.v_line);
            chooseIcon = view.findViewById(R.id.iv_choose);
            arrowIcon = view.findViewById(R.id.iv_arr);
        }
    }

    /**
     * INVISIBLE keeps the icon slots reserved, and nulling both listeners stops a recycled row
     * from reacting with a previous item's handler.
     */
    private void hideAllActions(MajorViewHolder viewHolder) {
        viewHolder.chooseIcon.setVisibility(View.INVISIBLE);
        viewHolder.chooseIcon.setOnClickListener(null);
        viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
        viewHolder.container.setOnClickListener(null);
    }

    /**
     * The icon picks the selected or default drawable from item.isSelected(). A tap stores the
     * opposite value in SelectDataCache for this id and mode.
     */
    private void bindSelectAction(MajorViewHolder viewHolder, final SelectData item) {
        viewHolder.chooseIcon.setVisibility(View.VISIBLE);
        if (item.isSelected()) {
            viewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            viewHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_default);
        }
        viewHolder.chooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDataCache.setSelected(mode, item.getId(), !item.isSelected());
                // Rebinds every row, so each circle is drawn again from its item's isSelected()
                // value.
                notifyDataSetChanged();
            }
        });
    }

    private void bindChildEntry(MajorViewHolder viewHolder, final SelectData item, final int position) {
        viewHolder.chooseIcon.setVisibility(View.GONE);
        // Type 4 items are handled first and return early: the row is clickable but shows no
        // arrow, and the child-list check below is skipped.
        if (isSingleLevel && item.getType() == 4) {
            viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, item);
                    }
                }
            });
            return;
        }
        // For other types the row navigates only when there is at least one child department. An
        // empty or null child list leaves a plain, unclickable row.
        if (item.getChildDep() != null && item.getChildDep().size() > 0) {
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, item);
                    }
                }
            });
        } else {
            viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            viewHolder.container.setOnClickListener(null);
        }
    }

    public void setItemClickListener(OnItemResultListener<SelectData> l) {
        itemClickListener = l;
    }

}
