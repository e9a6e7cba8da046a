/*
 * Shows a level of SelectData entries, each row with a name, an optional selection circle and an
 * optional drill-down arrow. In flat mode a row only offers drill-down. Otherwise the selection
 * circle appears when the item is selectable and carries the flag that matches mode (1 adviser, 2
 * manager, 3 student). Tapping the circle flips that id's selection in SelectDataCache under the
 * same mode, then asks the NoticeListView to reload. Tapping a row that has children passes its
 * position and item to the OnItemResultListener, so the caller can open the next level.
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
import com.velrania.teacher.module.notice.presenter.NoticeListView;
import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

public class CollegeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<SelectData> items;
    private OnItemResultListener<SelectData> itemClickListener;
    /**
     * When true, rows skip the selection logic entirely and only show the drill-down arrow.
     */
    private boolean isFlat;
    /**
     * Selects which role flag makes an item selectable, and is also the key handed to
     * SelectDataCache.setSelected.
     */
    private int mode;
    /**
     * Called after each selection toggle so the owning screen can rebuild the list from the cache.
     */
    private NoticeListView dataUpdater;

    public CollegeListAdapter(Context context, List<SelectData> items, int mode, NoticeListView updater, boolean isFlat) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.dataUpdater = updater;
        this.mode = mode;
        this.isFlat = isFlat;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollegeViewHolder) {
            final CollegeViewHolder viewHolder = (CollegeViewHolder) holder;
            final SelectData item = items.get(position);

            viewHolder.nameView.setText(item.getName());

            if (isFlat) {
                bindChildEntry(viewHolder, item, position);
            } else {
                if (item.isSelectAble()) {
                    // Example: in mode 2, a selectable item whose isManager() is true gets a
                    // clickable circle, while the same item shown in mode 3 gets the circle
                    // hidden, because it is checked against isStudent().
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

                // Runs after the selection branch and overrides the arrow and container state that
                // hideAllActions may have cleared. Mode 1 never offers drill-down, even for items
                // with children. Example: mode 2, with three child departments, shows the arrow
                // and makes the row clickable. Mode 1 with the same children shows no arrow.
                if (mode != 1 && item.getChildDep() != null && item.getChildDep().size() > 0) {
                    viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                    viewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // The position captured here is the index at bind time; it goes to
                                // the listener together with the item.
                                itemClickListener.onItemResult(position, item);
                            }
                        }
                    });
                } else {
                    viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
                    // The listener is cleared explicitly because holders are recycled, so a leaf
                    // row could otherwise keep a click handler from an earlier item.
                    viewHolder.container.setOnClickListener(null);
                }
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the view itself.
        return new CollegeViewHolder(inflater.inflate(R.layout.item_college_list, null));
    }

    class CollegeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView;
        View lineView;
        ImageView chooseIcon;
        ImageView arrowIcon;

        public CollegeViewHolder(View itemView) {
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
     * Uses INVISIBLE rather than GONE, so the icons keep their space and names stay aligned with
     * rows that show them. It also removes both click handlers that a recycled row may still
     * carry.
     */
    private void hideAllActions(CollegeViewHolder viewHolder) {
        viewHolder.chooseIcon.setVisibility(View.INVISIBLE);
        viewHolder.chooseIcon.setOnClickListener(null);
        viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
        viewHolder.container.setOnClickListener(null);
    }

    /**
     * The circle image reflects item.isSelected() at bind time. A tap writes the opposite value
     * for this id into SelectDataCache, then relies on dataUpdater.upDataList() for the refresh.
     * This method does not redraw the icon itself.
     */
    private void bindSelectAction(CollegeViewHolder viewHolder, final SelectData item) {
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
                dataUpdater.upDataList();
            }
        });
    }

    /**
     * In flat mode the selection circle is GONE and takes no space. The row is clickable only when
     * the item has at least one child department.
     */
    private void bindChildEntry(CollegeViewHolder viewHolder, final SelectData item, final int position) {
        viewHolder.chooseIcon.setVisibility(View.GONE);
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
