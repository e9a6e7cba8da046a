/*
 * Binds each InsDetail.Safety to a row that shows its safety text in tv_name and its amount text
 * in tv_money. There is one view type and no click handling. The list reference is stored as
 * given, so later changes show only after the caller notifies the adapter, and a null list yields
 * zero rows.
 */
package com.velrania.user.module.insurance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.user.module.insurance.entity.InsDetail;

import java.util.List;

public class InsDetatilSafetyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<InsDetail.Safety> safetyList;

    public InsDetatilSafetyListAdapter(Context context, List<InsDetail.Safety> safetyList) {
        this.inflater = LayoutInflater.from(context);
        this.safetyList = safetyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SafetyViewHolder(inflater.inflate(R.layout.item_ins_detatil_safety, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof SafetyViewHolder) {
            SafetyViewHolder safetyViewHolder = (SafetyViewHolder) holder;
            // The index comes straight from RecyclerView, and since getItemCount is the list size,
            // it stays in range.
            InsDetail.Safety safety = safetyList.get(i);
            safetyViewHolder.titleView.setText(safety.getSafetyContent());
            safetyViewHolder.moneyView.setText(safety.getAmountContent());
        }
    }

    @Override
    public int getItemCount() {
        return safetyList != null ? safetyList.size() : 0;
    }

    class SafetyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView moneyView;

        public SafetyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
