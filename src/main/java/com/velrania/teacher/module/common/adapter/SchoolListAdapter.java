/*
 * Lists SchoolInfoVO entries in a RecyclerView, each row showing the school name from
 * getSchoolName. A tap passes the whole entry, without its position, to the adapter's own
 * OnSchoolClickListener. Rows reuse the item_area_list layout, and a null list shows no rows.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.SchoolInfoVO;

import java.util.ArrayList;

public class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<SchoolInfoVO> schools;
    /**
     * Optional. It is read when the tap happens, so it can be set before or after binding, and
     * while it is null taps do nothing.
     */
    OnSchoolClickListener listener;

    public SchoolListAdapter(Context context, ArrayList<SchoolInfoVO> items) {
        this.schools = items;
        this.context = context;
    }

    public void setListener(OnSchoolClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return schools == null ? 0 : schools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only SchoolViewHolder is ever created here, so the type check always passes.
        final SchoolInfoVO school = schools.get(position);
        if(holder instanceof SchoolViewHolder) {
            SchoolViewHolder vh = (SchoolViewHolder)holder;
            vh.nameText.setText(school.getSchoolName());
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // Sends the entry captured at bind time. The caller gets no index.
                        listener.onSchoolClick(school);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so no parent layout parameters are applied.
        View view = View.inflate(context, R.layout.item_area_list, null);
        return new SchoolViewHolder(view);
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameText;
        public SchoolViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            layout = (LinearLayout) root.findViewById(R.id.lly_area);
            nameText = (TextView) root.findViewById(R.id.tv_area);
        }
    }

    /**
     * Callback for a tapped school, receiving the bound SchoolInfoVO.
     */
    public interface OnSchoolClickListener {
        void onSchoolClick(SchoolInfoVO school);
    }
}
