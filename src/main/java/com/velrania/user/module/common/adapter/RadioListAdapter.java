/*
 * Shows a single-choice list of RadioInfo keys, each with a radio icon, and keeps the chosen row
 * index in selectedPos. A tap stores that row's position and redraws every row, so the tapped row
 * gets the "on" icon and the previous one loses it. The caller reads the final choice through
 * getSelectedPos.
 */
package com.velrania.user.module.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.module.common.entity.RadioInfo;

import java.util.ArrayList;

public class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<RadioInfo> radioInfos;
    Context context;

    /**
     * The constructor replaces this 0; a value outside the list range leaves every row showing the
     * "off" icon.
     */
    int selectedPos = 0;

    public RadioListAdapter(Context context, ArrayList<RadioInfo> list, int selectedPos) {
        this.radioInfos = list;
        this.context = context;
        this.selectedPos = selectedPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioViewHolder(View.inflate(context, R.layout.item_radio_list, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The item is fetched before the holder type is checked, so position must be valid even
        // for other holder types.
        final RadioInfo radioInfo = radioInfos.get(position);
        if (viewHolder instanceof RadioViewHolder) {
            final RadioViewHolder holder = (RadioViewHolder) viewHolder;
            holder.keyText.setText(radioInfo.getKey());
            if (selectedPos == position) {
                holder.radioIcon.setImageResource(R.drawable.icon_radio_on);
            } else {
                holder.radioIcon.setImageResource(R.drawable.icon_radio);
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with selectedPos 2, tapping row 0 sets it to 0, and the full
                    // rebind turns row 0 on and row 2 off.
                    selectedPos = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return radioInfos == null ? 0 : radioInfos.size();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    class RadioViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView radioIcon;
        TextView keyText;

        public RadioViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly_radio);
            keyText = (TextView) view.findViewById(R.id.tv_key);
            radioIcon = (ImageView) view.findViewById(R.id.iv_radio);
        }
    }

}
