/*
 * Shows one level of a department tree as RecyclerView rows, each with a name, a check icon and an
 * arrow. In select mode a row only navigates: it shows the arrow and is clickable when the entry
 * has child departments. Otherwise the role type decides which flag (adviser, manager or student)
 * lets a selectable entry show a check icon. Tapping that icon flips the selection held by
 * ListUtils and tells the DataChangeListener, so the owner can refresh. Row taps pass the bound
 * position and entry to the item click listener, so the owner can open that entry's children.
 */
package com.velrania.user.module.notice.adpater;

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
import com.velrania.user.module.notice.listener.DataChangeListener;
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

public class CollegeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectData> items;
    private OnItemClickListener<SelectData> itemClickListener;
    private LayoutInflater inflater;
    /**
     * Role code: 1 checks adviser entries, 2 manager entries and 3 student entries, and 1 also
     * suppresses the arrow outside select mode. It is passed to ListUtils as the key of the
     * selection store.
     */
    private int roleType;
    /**
     * When true, rows never show a check icon and only offer navigation into child departments,
     * through bindArrow.
     */
    private boolean selectMode;
    /**
     * Called after each check-icon tap, so the owner can rebind the rows from the state ListUtils
     * now holds.
     */
    private DataChangeListener changeListener;

    public CollegeListAdapter(Context context, List<SelectData> items, int roleType, DataChangeListener changeListener, boolean selectMode) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.changeListener = changeListener;
        this.roleType = roleType;
        this.selectMode = selectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollegeViewHolder(inflater.inflate(R.layout.item_college_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollegeViewHolder) {
            CollegeViewHolder viewHolder = (CollegeViewHolder) holder;
            final SelectData data = items.get(position);
            viewHolder.nameText.setText(data.getName());
            // Each branch sets the arrow visibility and the row click listener, because a recycled
            // holder keeps whatever the previous row left on them.
            if (selectMode) {
                bindArrow(viewHolder, data, position);
            } else {
                if (data.isSelectAble()) {
                    // Example: with roleType 2, a selectable entry whose isManager is true shows
                    // the check icon, while a selectable non-manager gets every icon hidden. A
                    // role type outside 1 to 3 leaves the check icon untouched.
                    switch (roleType) {
                        case 1: {
                            if (data.isAdviser()) {
                                bindCheckBox(viewHolder, data);
                            } else {
                                hideAllIcons(viewHolder);
                            }
                            break;
                        }
                        case 2: {
                            if (data.isManager()) {
                                bindCheckBox(viewHolder, data);
                            } else {
                                hideAllIcons(viewHolder);
                            }
                            break;
                        }
                        case 3: {
                            if (data.isStudent()) {
                                bindCheckBox(viewHolder, data);
                            } else {
                                hideAllIcons(viewHolder);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    hideAllIcons(viewHolder);
                }
                // Role type 1 never opens child departments
                boolean flag = true;
                switch (roleType) {
                    case 1: {
                        flag = false;
                        break;
                    }
                    default:
                        break;
                }
                // This runs after the check-icon branch, so it overrides the arrow and row click
                // that hideAllIcons may have just cleared. An entry with at least one child
                // department gets the arrow and a row click; a null or empty child list clears
                // both.
                if (flag && data.getChildDep() != null && data.getChildDep().size() > 0) {
                    viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                    viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // position is the final copy captured at bind time, so the
                                // listener reports the index the row had when it was last bound.
                                itemClickListener.onItemClick(position, data);
                            }
                        }
                    });
                } else {
                    viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
                    viewHolder.rootLayout.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Makes the row inert: no check icon, no arrow, no row click. INVISIBLE rather than GONE keeps
     * the icons' layout space.
     */
    private void hideAllIcons(CollegeViewHolder viewHolder) {
        viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        viewHolder.checkIcon.setOnClickListener(null);
        viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
        viewHolder.rootLayout.setOnClickListener(null);
    }

    /**
     * Shows the check icon, choosing the selected or default drawable from the entry's current
     * isSelected. A tap writes the opposite state into ListUtils for this role and entry id, then
     * calls the change listener. The icon is not redrawn here, so the new drawable depends on the
     * owner rebinding.
     */
    private void bindCheckBox(CollegeViewHolder viewHolder, final SelectData data) {
        viewHolder.checkIcon.setVisibility(View.VISIBLE);
        if (data.isSelected()) {
            viewHolder.checkIcon.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            viewHolder.checkIcon.setImageResource(R.drawable.circle_choose_icon_default);
        }
        viewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListUtils.setSelected(roleType, data.getId(), !data.isSelected());
                // Called without a null check, so the constructor needs a non-null listener
                // whenever check icons can appear.
                changeListener.onDataChanged();
            }
        });
    }

    /**
     * Select-mode binding. The check icon is set to GONE, which removes its space, and the row
     * navigates only when the entry has at least one child department.
     */
    private void bindArrow(CollegeViewHolder viewHolder, final SelectData data, final int position) {
        viewHolder.checkIcon.setVisibility(View.GONE);
        if (data.getChildDep() != null && data.getChildDep().size() > 0) {
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data);
                    }
                }
            });
        } else {
            viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            viewHolder.rootLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener<SelectData> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the row's views once per holder. The casts require lly to be a LinearLayout and
     * iv_choose and iv_arr to be ImageViews in item_college_list.
     */
    class CollegeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        View lineView;
        ImageView checkIcon;
        ImageView arrowIcon;

        public CollegeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            rootLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.v_line);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arr);
        }
    }
}
