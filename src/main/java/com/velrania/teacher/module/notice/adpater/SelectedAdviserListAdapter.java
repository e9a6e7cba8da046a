/*
 * Lists the currently selected SelectData entries by name, each with a delete icon. Tapping delete
 * opens a confirmation dialog. Confirming flips the entry's selection in SelectDataCache under
 * mode 1, the same key the college and major lists use for adviser selection. It then refills this
 * adapter's list from the cache's selected list for mode 1 and redraws. Cancelling only closes the
 * dialog.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

public class SelectedAdviserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Cleared and refilled in place on deletion, so it must be mutable, and the caller holding
     * this same list sees the change.
     */
    private List<SelectData> selectedList;
    /**
     * Needed to build the confirmation dialog.
     */
    private Context context;

    public SelectedAdviserListAdapter(Context context, List<SelectData> selectedList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedList = selectedList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return selectedList == null ? 0 : selectedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdviserViewHolder) {
            final AdviserViewHolder viewHolder = (AdviserViewHolder) holder;
            final SelectData item = selectedList.get(position);

            viewHolder.nameView.setText(item.getName());
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDialog.Builder(context)
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Writes the inverse of the item's current flag for its id
                                    // under mode 1.
                                    SelectDataCache.setSelected(1, item.getId(), !item.isSelected());
                                    // Clearing before addAll makes the list mirror the cache
                                    // exactly; appending alone would duplicate the entries that
                                    // are still selected.
                                    selectedList.clear();
                                    selectedList.addAll(SelectDataCache.getSelectedList(1));
                                    // Redraws all rows because the list's contents may have
                                    // changed size and order.
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel leaves the cache and list untouched.
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the row itself.
        return new AdviserViewHolder(inflater.inflate(R.layout.item_selected_adviser_list, null));
    }

    class AdviserViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView;
        View lineView;
        ImageView deleteView;

        public AdviserViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = view.findViewById(R.id.lly);
            nameView = view.findViewById(R.id.tv_name);
            lineView = view.findViewById(R.id.v_line);
            deleteView = view.findViewById(R.id.iv_delete);
        }
    }

}
