/*
 * Lists the advisers picked so far, each row with a name and a delete icon. Tapping delete opens a
 * confirmation dialog. Confirming flips that entry's selection in ListUtils under role 1, refills
 * the list from ListUtils.getSelectedList(1) and redraws. After each deletion the rows therefore
 * mirror the selection store instead of having one row removed.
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

public class SelectedAdviserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectData> items;
    private LayoutInflater inflater;
    /**
     * Needed to build the confirmation dialog.
     */
    private Context context;

    public SelectedAdviserListAdapter(Context context, List<SelectData> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Held by reference; a confirmed deletion clears and refills this same list object, so the
        // caller's list changes too.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdviserViewHolder(inflater.inflate(R.layout.item_selected_adviser_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdviserViewHolder) {
            AdviserViewHolder viewHolder = (AdviserViewHolder) holder;
            final SelectData data = items.get(position);
            viewHolder.nameText.setText(data.getName());
            // Set on every bind, so a recycled row deletes the entry currently shown in it.
            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog.Builder(context).setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                        // Role 1 is fixed here, the same key the college and major
                                        // lists use for adviser checks.
                                        ListUtils.setSelected(1, data.getId(), !data.isSelected());
                                        // Clearing and then refilling from the store replaces the
                                        // rows wholesale. No per-item change is reported, so
                                        // notifyDataSetChanged is needed for the RecyclerView to
                                        // redraw.
                                        items.clear();
                                        items.addAll(ListUtils.getSelectedList(1));
                                        notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog and leaves the selection and the
                            // list unchanged.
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

    class AdviserViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        View lineView;
        ImageView deleteIcon;

        public AdviserViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            rootLayout = (LinearLayout) itemView.findViewById(R.id.lly);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.v_line);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
