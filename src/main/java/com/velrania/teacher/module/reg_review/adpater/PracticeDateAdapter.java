/*
 * Shows a list of DateModel entries in a RecyclerView, one single-line row per entry with its
 * start and end dates joined by a tilde. onCreateViewHolder inflates the row, DateViewHolder
 * caches its TextView, and onBindViewHolder fills that view for each position.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.DateModel;

import java.util.List;

public class PracticeDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<DateModel> dates;

    public PracticeDateAdapter(Activity activity, List<DateModel> dates) {
        inflater = LayoutInflater.from(activity);
        this.dates = dates;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return dates != null ? dates.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            final DateViewHolder viewHolder = (DateViewHolder) holder;
            DateModel model = dates.get(position);
            // The text is rebuilt on every bind, so a recycled row never keeps a previous entry's
            // range; a start value A and end value B render as "A ~ B".
            viewHolder.timeText.setText(model.getStartDate()+" ~ "+model.getEndDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.item_practice_date, null));
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;

        public DateViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            timeText= view.findViewById(R.id.tv_time);
        }
    }
}
