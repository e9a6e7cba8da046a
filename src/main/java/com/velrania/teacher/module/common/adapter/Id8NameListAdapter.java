/*
 * Shows a list of Id8NameVO entries in a RecyclerView, one row per entry, each row displaying the
 * entry's name and passing taps to an optional OnItemResultListener. The adapter keeps the
 * caller's list by reference and builds every row from item_post_info through its one view-holder
 * type.
 */
package com.velrania.teacher.module.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class Id8NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional. The click handler reads this field at tap time, so a listener set after binding
     * still receives taps. While it is null, taps do nothing.
     */
    private OnItemResultListener<Id8NameVO> itemClickListener;
    private LayoutInflater inflater;
    private List<Id8NameVO> items;

    /**
     * The list is kept as given, not copied. Its size is read without a null check, so it must not
     * be null.
     */
    public Id8NameListAdapter(Activity activity, List<Id8NameVO> items) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position and item are captured when the row is bound, so a tap reports the row as it
        // was at its last bind.
        final Id8NameVO item = items.get(position);
        Id8NameViewHolder vh = (Id8NameViewHolder) holder;
        vh.resumeText.setText(item.getName());
        vh.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the inflater does not apply layout parameters
        // from the root element of item_post_info.
        View view = inflater.inflate(R.layout.item_post_info, null);
        return new Id8NameViewHolder(view);
    }

    public void setItemClickListener(OnItemResultListener<Id8NameVO> listener) {
        itemClickListener = listener;
    }

    /**
     * Caches the tappable container and the name text of one row, so binding does not search the
     * view tree again.
     */
    class Id8NameViewHolder extends RecyclerView.ViewHolder {
        LinearLayout infoLayout;
        TextView resumeText;

        public Id8NameViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            infoLayout = (LinearLayout) root.findViewById(R.id.lly_info);
            resumeText = (TextView) root.findViewById(R.id.tv_resume);
        }
    }
}
