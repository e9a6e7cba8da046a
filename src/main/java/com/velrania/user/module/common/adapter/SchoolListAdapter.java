/*
 * Lists SchoolInfo names and reports the tapped school to an optional OnSchoolSelectedListener. It
 * keeps no selection state of its own, so choosing and closing are left to the listener. Rows use
 * the same item layout as the area list.
 */
package com.velrania.user.module.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.module.common.entity.SchoolInfo;

import java.util.ArrayList;

public class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SchoolInfo> schools;
    Context context;
    /**
     * Null until setOnSchoolSelectedListener is called; taps before that do nothing.
     */
    OnSchoolSelectedListener listener;

    public SchoolListAdapter(Context context, ArrayList<SchoolInfo> list) {
        this.schools = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the area-list row layout, which is why the holder looks up lly_area and tv_area.
        return new SchoolViewHolder(View.inflate(context, R.layout.item_area_list, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final SchoolInfo school = schools.get(position);
        if (viewHolder instanceof SchoolViewHolder) {
            SchoolViewHolder holder = (SchoolViewHolder) viewHolder;
            holder.nameText.setText(school.getSchool_name());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on each tap, so the listener can be set or replaced after rows are
                    // bound.
                    if (listener != null) {
                        listener.onSchoolSelected(school);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return schools == null ? 0 : schools.size();
    }

    public void setOnSchoolSelectedListener(OnSchoolSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the SchoolInfo bound to the tapped row.
     */
    public interface OnSchoolSelectedListener {
        void onSchoolSelected(SchoolInfo school);
    }


    class SchoolViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameText;

        public SchoolViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            container = (LinearLayout) view.findViewById(R.id.lly_area);
            nameText = (TextView) view.findViewById(R.id.tv_area);
        }
    }

}
