/*
 * Lists date ranges with one row per DateModel, each row showing its start and end joined as
 * "start ~ end".
 */
package com.velrania.user.module.reg_review.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.module.reg_review.entity.DateModel;

import java.util.List;

public class PracticeDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<DateModel> dates;

    public PracticeDateAdapter(Activity activity, List<DateModel> list) {
        inflater = LayoutInflater.from(activity);
        dates = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.item_practice_date, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            DateViewHolder itemHolder = (DateViewHolder) holder;
            final DateModel model = dates.get(position);

            // Plain string concatenation, so a null start or end shows as the text null.
            itemHolder.timeView.setText(model.getStartDate() + " ~ " + model.getEndDate());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return dates != null ? dates.size() : 0;
    }

    /**
     * Caches the single text view of a date row, looked up once per inflated row.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;

        public DateViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
