/*
 * Shows report reasons from a list of Option as radio rows where at most one is marked, starting
 * from the index the caller passes. Tapping a row marks it, tapping the marked row clears the
 * choice, and getSelectedPosition reports the result.
 */
package com.velrania.teacher.module.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.report.entity.Option;

import java.util.ArrayList;

public class UserReportReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Option> options;
    private Context context;
    /**
     * Index of the marked option, or -1 once the user has cleared the choice.
     */
    private int selectedPosition = 0;

    public UserReportReasonAdapter(Context context, ArrayList<Option> options, int selectedPosition ) {
        this.options = options;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null options list yields zero rows instead of failing.
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ReasonViewHolder) {
            ReasonViewHolder vh = ((ReasonViewHolder) viewHolder);
            vh.tvKey.setText(options.get(position).getName());
            // The radio icon is recomputed from selectedPosition on each bind, so recycled holders
            // show the current state.
            if (selectedPosition == position) {
                vh.ivRadio.setImageResource(R.drawable.circle_choose_icon_selected);
            } else {
                vh.ivRadio.setImageResource(R.drawable.circle_choose_icon_default);
            }
            vh.rlyRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle: with option 2 marked, tapping 2 sets -1 and tapping 3 moves the mark
                    // to 3; refreshing every row redraws both the old and the new radio.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(View.inflate(context, R.layout.item_user_reprot_reason, null));
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlyRadio;
        TextView tvKey;
        ImageView ivRadio;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rlyRadio = (RelativeLayout) view.findViewById(R.id.rly_radio);
            tvKey = (TextView) view.findViewById(R.id.tv_key);
            ivRadio = (ImageView) view.findViewById(R.id.iv_radio);
        }
    }

    /**
     * May return -1 when the user cleared the choice by tapping the marked row.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }
}
