/*
 * Lists the entries selected for one role, grouped under level headers, each row with a delete
 * icon. The entry's type picks the header label for types 1, 2 and 4. The header shows only when
 * the previous row has a different type, so rows of equal type must be adjacent for each group to
 * get a single header. Deleting asks for confirmation, flips the entry's selection in ListUtils
 * under roleType and reloads the rows from ListUtils.getSelectedList(roleType).
 */
package com.velrania.user.module.notice.adpater;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

public class SelectedMangerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectData> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Key into ListUtils, both for the store written on deletion and for the list read back to
     * refill the rows.
     */
    private int roleType;

    public SelectedMangerListAdapter( Context context, List<SelectData> items, int roleType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.roleType = roleType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MangerViewHolder(inflater.inflate(R.layout.item_manger_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MangerViewHolder) {
            MangerViewHolder viewHolder = (MangerViewHolder) holder;
            final SelectData data = items.get(position);
            // Only the immediate predecessor is compared, and position 0 has none, so it always
            // shows its header. Example: types [1, 1, 2, 4, 4] show headers at positions 0, 2 and
            // 3.
            SelectData previousData = null;
            if (position - 1 >= 0) {
                previousData = items.get(position - 1);
            }
            // A type other than 1, 2 or 4 leaves the label text as the recycled holder had it.
            switch (data.getType()) {
                case 1: {
                    viewHolder.levelText.setText("学院");
                    break;
                }
                case 2: {
                    viewHolder.levelText.setText("专业");
                    break;
                }
                case 4: {
                    viewHolder.levelText.setText("班级");
                    break;
                }
                default:
                    break;
            }
            // Show the level header only on the first entry of each level
            if (previousData != null && previousData.getType() == data.getType()) {
                viewHolder.levelText.setVisibility(View.GONE);
            } else {
                viewHolder.levelText.setVisibility(View.VISIBLE);
            }
            viewHolder.nameText.setText(data.getName());
            // Set on every bind, so a recycled row deletes the entry it currently shows.
            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog.Builder(context).setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The same roleType key is used to write the flip and to read
                                    // the refreshed list, so the rows come from the store this
                                    // adapter was built for.
                                    ListUtils.setSelected(roleType, data.getId(), !data.isSelected());
                                    // Replaces the whole list in place, so the caller's list
                                    // object changes too. notifyDataSetChanged then redraws, which
                                    // also recomputes which rows show headers.
                                    items.clear();
                                    items.addAll(ListUtils.getSelectedList(roleType));
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog and leaves the selection
                            // unchanged.
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * levelText is the group header drawn above the name. The binder sets its visibility on every
     * bind, so recycled rows never keep a stale header.
     */
    class MangerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        TextView levelText;
        View lineView;
        ImageView deleteIcon;

        public MangerViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            rootLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            levelText = (TextView) itemView.findViewById(R.id.tv_level);
            lineView = itemView.findViewById(R.id.v_line);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
