/*
 * Renders UserReportSelectBean entries as named rows, each wired to the click listener its own
 * bean carries. The adapter holds no click logic or selection, so what a tap does is decided by
 * whoever built the beans.
 */
package com.velrania.teacher.module.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.report.entity.UserReportSelectBean;

import java.util.ArrayList;

public class UserReportSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UserReportSelectBean> beans;
    private Context context;

    public UserReportSelectTypeAdapter(Context context, ArrayList<UserReportSelectBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null beans list shows as an empty list.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TypeViewHolder) {
            UserReportSelectBean bean = beans.get(position);
            TypeViewHolder vh = ((TypeViewHolder) viewHolder);
            vh.tvName.setText(bean.getName());
            // The bean's listener is set on every bind, replacing whatever a recycled row held; a
            // bean with a null listener leaves the row with no tap action.
            vh.lly.setOnClickListener(bean.getListener());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new TypeViewHolder(View.inflate(context, R.layout.item_user_report_select_type, null));
    }


    class TypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lly;
        TextView tvName;

        public TypeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            lly = (LinearLayout) view.findViewById(R.id.lly);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
