/*
 * Shows the current selection for one mode as rows, each with a name, a level label and a delete
 * icon. The adapter works directly on the list given to its constructor. Confirming a delete flips
 * that item's selected flag in SelectDataCache under the same mode, refills the list from
 * SelectDataCache.getSelectedList(mode) and redraws every row. The level label is shown only on
 * the first row of each run of same-type entries, so the list is expected to arrive grouped by
 * type.
 */
package com.velrania.teacher.module.notice.adpater;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

public class SelectedMangerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller: a delete clears and refills this same list object, so the caller's
     * reference sees the new contents too.
     */
    private List<SelectData> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Key passed to SelectDataCache for both the selection write and the reload, so the refilled
     * rows come from the same cached selection that was changed.
     */
    private int mode;

    public SelectedMangerListAdapter(Context context, List<SelectData> data, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MangerViewHolder) {
            MangerViewHolder viewHolder = ((MangerViewHolder) holder);
            final SelectData item = data.get(position);
            // nextPos is the row above. For types [1, 1, 4], row 0 has no row above, row 1 matches
            // it and row 2 differs, so labels show on rows 0 and 2.
            int nextPos = position - 1;
            SelectData nextItem = nextPos >= 0 ? data.get(nextPos) : null;
            switch (item.getType()) {
                case 1:
                    viewHolder.levelView.setText("学院");
                    break;
                case 2:
                    viewHolder.levelView.setText("专业");
                    break;
                case 4:
                    viewHolder.levelView.setText("班级");
                    break;
            }
            if (nextItem != null && nextItem.getType() == item.getType()) {
                viewHolder.levelView.setVisibility(View.GONE);
            } else {
                viewHolder.levelView.setVisibility(View.VISIBLE);
            }
            viewHolder.nameView.setText(item.getName());
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDialog.Builder(context).setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Stores the negation of the row's own selected flag for this
                                    // id. The cache is written before the reload so that the
                                    // refill below reads the new state.
                                    SelectDataCache.setSelected(mode, item.getId(), !item.isSelected());
                                    data.clear();
                                    data.addAll(SelectDataCache.getSelectedList(mode));
                                    // A full refresh is used because rows can shift and each level
                                    // label depends on the row above it.
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the item layout's root layout_width and layout_height are not
        // applied as RecyclerView layout params.
        return new MangerViewHolder(inflater.inflate(R.layout.item_manger_list, null));
    }

    /**
     * Looks up the row's views once, so each bind only sets text, visibility and the click
     * listener.
     */
    class MangerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameView;
        TextView levelView;
        View lineView;
        ImageView deleteView;

        public MangerViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lly);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            levelView = (TextView) view.findViewById(R.id.tv_level);
            lineView = view.findViewById(R.id.v_line);
            deleteView = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
