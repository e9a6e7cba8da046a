/*
 * Shows a list of InsCaseEntity names, one item_ins_case row per entry, and reports row taps with
 * position and entity to an optional OnItemClickListener. The list reference is stored as given
 * rather than copied, so the caller's later changes appear once the adapter is notified. A null
 * list counts as zero rows.
 */
package com.velrania.user.module.insurance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.entity.InsCaseEntity;

import java.util.List;

public class InsCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<InsCaseEntity> items;
    private OnItemClickListener<InsCaseEntity> listener;

    public InsCaseAdapter(Context context, List<InsCaseEntity> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the row root's layout attributes from XML are not resolved
        // against the RecyclerView.
        return new CaseViewHolder(inflater.inflate(R.layout.item_ins_case, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CaseViewHolder) {
            CaseViewHolder caseViewHolder = (CaseViewHolder) holder;
            final InsCaseEntity entity = items.get(position);
            caseViewHolder.nameView.setText(entity.getName());
            // listener is read at tap time, so it can be set after binding, and with none set,
            // taps do nothing. The position passed is the one captured at bind time.
            caseViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position, entity);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener<InsCaseEntity> listener) {
        this.listener = listener;
    }

    class CaseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;

        public CaseViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rly);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
