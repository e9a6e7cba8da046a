/*
 * Shows RadioInfoVO options as a single-choice list, where one row at a time shows the "on" radio
 * icon. The choice lives only in selectedPosition inside the adapter. A tap stores that row's
 * position and refreshes every row, so the icon moves. Callers read the result through
 * getSelectedPosition, since no listener is called.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.RadioInfoVO;

import java.util.ArrayList;

public class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    ArrayList<RadioInfoVO> items;
    /**
     * Index of the checked row. The constructor sets it without a range check, so a value outside
     * 0..size-1 leaves every row unchecked until the first tap.
     */
    int selectedPosition = 0;

    public RadioListAdapter(Context context, ArrayList<RadioInfoVO> items, int selectedPos) {
        this.items = items;
        this.context = context;
        selectedPosition = selectedPos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RadioInfoVO item = items.get(position);
        if(holder instanceof RadioViewHolder) {
            RadioViewHolder vh = (RadioViewHolder)holder;
            vh.keyText.setText(item.getKey());
            // Example: with selectedPosition 0 and a tap on row 2, the value becomes 2. After the
            // refresh row 0 shows icon_radio and row 2 shows icon_radio_on.
            if(selectedPosition == position) {
                vh.radioIcon.setImageResource(R.drawable.icon_radio_on);
            } else {
                vh.radioIcon.setImageResource(R.drawable.icon_radio);
            }
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the checked row again keeps it checked, so the choice can change but
                    // never be cleared.
                    selectedPosition = position;
                    // Every row is rebound because the previously checked row must go back to the
                    // plain icon, and its position is not kept.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_radio_list is inflated with no parent view.
        View view = View.inflate(context, R.layout.item_radio_list, null);
        return new RadioViewHolder(view);
    }

    /**
     * Caches the tappable row, the option text, and the radio icon.
     */
    class RadioViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView keyText;
        ImageView radioIcon;
        public RadioViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            layout = (RelativeLayout) root.findViewById(R.id.rly_radio);
            keyText = (TextView) root.findViewById(R.id.tv_key);
            radioIcon = (ImageView) root.findViewById(R.id.iv_radio);
        }
    }
}
