/*
 * Shows major entries as RecyclerView rows with a check icon and an arrow, following the college
 * list's scheme but driven by singleLevel. With singleLevel set, rows only navigate: type 4
 * entries are clickable without an arrow, and entries with child departments show an arrow and are
 * clickable. Otherwise the role type decides which flag lets a selectable entry show a check icon.
 * A tap on that icon flips the selection kept by ListUtils and redraws the whole list from within
 * the adapter. Row taps pass the position and entry to the item click listener.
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
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

public class MajorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectData> items;
    private OnItemClickListener<SelectData> itemClickListener;
    private LayoutInflater inflater;
    /**
     * Role code: 1 checks adviser entries, 2 manager entries and 3 student entries. It is also the
     * key passed to ListUtils on each check tap.
     */
    private int roleType;
    /**
     * When true, rows skip the check icon and bind only navigation through bindArrow.
     */
    private boolean singleLevel;

    public MajorListAdapter( Context context, List<SelectData> items, int roleType, boolean singleLevel) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.roleType = roleType;
        this.singleLevel = singleLevel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params generated
        // by the RecyclerView, without adding the view to it.
        return new MajorViewHolder(inflater.inflate(R.layout.item_major_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MajorViewHolder) {
            MajorViewHolder viewHolder = (MajorViewHolder) holder;
            final SelectData data = items.get(position);
            viewHolder.nameText.setText(data.getName());
            if (singleLevel) {
                bindArrow(viewHolder, data, position);
            } else {
                if (data.isSelectAble()) {
                    // Example: roleType 3 and a selectable entry with isStudent true shows the
                    // check icon; the same entry with isStudent false has all icons hidden. A role
                    // outside 1 to 3 leaves the check icon untouched.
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

                // Here every role type may open children, with no special case for role 1. An
                // entry with at least one child gets the arrow and a row click, overriding any
                // hideAllIcons call above; otherwise both are cleared.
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


        }
    }

    /**
     * Hides both icons and drops every click listener on the row. INVISIBLE keeps the icons'
     * layout space.
     */
    private void hideAllIcons( MajorViewHolder viewHolder) {
        viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        viewHolder.checkIcon.setOnClickListener(null);
        viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
        viewHolder.rootLayout.setOnClickListener(null);
    }

    /**
     * Shows the check icon with the drawable matching isSelected. A tap stores the flipped state
     * in ListUtils under this role and entry id. notifyDataSetChanged then rebinds every row, so
     * each icon is redrawn from its entry's isSelected.
     */
    private void bindCheckBox( MajorViewHolder viewHolder, final SelectData data) {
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
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Navigation-only binding with the check icon GONE. The type 4 test runs first, so a type 4
     * entry that also has children still shows no arrow. Any other entry gets the arrow and a row
     * click only when it has at least one child department.
     */
    private void bindArrow(MajorViewHolder viewHolder, final SelectData data, final int position) {
        viewHolder.checkIcon.setVisibility(View.GONE);
        // Type 4 entries are always clickable, without an arrow
        if (singleLevel && data.getType() == 4) {
            viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data);
                    }
                }
            });
        } else if (data.getChildDep() != null && data.getChildDep().size() > 0) {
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

    public void setItemClickListener( OnItemClickListener<SelectData> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the row's views once per holder. The casts require item_major_list to declare lly as
     * a LinearLayout and iv_choose and iv_arr as ImageViews.
     */
    class MajorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        View lineView;
        ImageView checkIcon;
        ImageView arrowIcon;

        public MajorViewHolder( View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews( View itemView) {
            rootLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.v_line);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arr);
        }
    }
}
