/*
 * Lists MajorInfoVO entries in a RecyclerView, each row showing the specialty name from
 * getSpecialtyName. A tap hands the whole entry, without its position, to the adapter's own
 * OnMajorClickListener. Rows reuse the item_area_list layout, and a null list shows no rows.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.MajorInfoVO;

import java.util.ArrayList;

public class MajorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<MajorInfoVO> majors;
    /**
     * Optional. It is read at tap time, so it can be set with setListener before or after binding,
     * and while it is null taps are ignored.
     */
    OnMajorClickListener listener;

    public MajorListAdapter(Context context, ArrayList<MajorInfoVO> items) {
        this.majors = items;
        this.context = context;
    }

    public void setListener(OnMajorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return majors == null ? 0 : majors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only MajorViewHolder is ever created, so the instanceof check always passes.
        final MajorInfoVO major = majors.get(position);
        if(holder instanceof MajorViewHolder) {
            MajorViewHolder vh = (MajorViewHolder)holder;
            vh.nameText.setText(major.getSpecialtyName());
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // Only the entry captured at bind time is reported. Callers that need the
                        // index must find it themselves.
                        listener.onMajorClick(major);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters from item_area_list are not
        // applied.
        View view = View.inflate(context, R.layout.item_area_list, null);
        return new MajorViewHolder(view);
    }

    class MajorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameText;
        public MajorViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            layout = (LinearLayout) root.findViewById(R.id.lly_area);
            nameText = (TextView) root.findViewById(R.id.tv_area);
        }
    }

    /**
     * Callback for a tapped major, receiving the bound MajorInfoVO.
     */
    public interface OnMajorClickListener {
        void onMajorClick(MajorInfoVO major);
    }
}
