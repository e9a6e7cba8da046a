/*
 * Binds a list of PostDateInfo records into RecyclerView rows, one row per record. Each row shows
 * the enterprise and post names behind fixed Chinese labels, followed by a stacked list of that
 * record's date ranges. onCreateViewHolder inflates the row layout and CompanyDateViewHolder
 * caches its views. onBindViewHolder then fills them and inflates one child view per DateModel
 * into the row's LinearLayout.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.DateModel;
import com.velrania.teacher.module.reg_review.entity.PostDateInfo;

import java.util.List;

public class PracticeDate8CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private List<PostDateInfo> postDates;
    private Activity activity;

    public PracticeDate8CompanyAdapter(Activity activity, List<PostDateInfo> postDates, RecyclerView recycler) {
        inflater = LayoutInflater.from(activity);
        this.postDates = postDates;
        this.activity = activity;
        this.recyclerView = recycler;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of throwing.
        return postDates != null ? postDates.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CompanyDateViewHolder) {
            final CompanyDateViewHolder viewHolder = (CompanyDateViewHolder) holder;
            PostDateInfo model = postDates.get(position);
            viewHolder.companyName.setText("公司名称："+model.getEnterpriseName());
            viewHolder.postName.setText("岗位名称："+model.getPostName());
            // Holders are recycled, so the date rows added for an earlier record must be cleared
            // first; without this a reused row would show the old ranges above the new ones.
            viewHolder.dateContainer.removeAllViews();
            // With null or empty dates the container stays empty; for example a record with two
            // DateModel entries produces two child rows, each reading "start ~ end".
            if(model.getDates()!=null && model.getDates().size()>0){
                for (DateModel dateModel:model.getDates()) {
                    View view=inflater.inflate(R.layout.item_practice_date_in_company,null);
                    TextView timeText=view.findViewById(R.id.tv_time);
                    timeText.setText(dateModel.getStartDate()+" ~ "+dateModel.getEndDate());
                    viewHolder.dateContainer.addView(view);
                }
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyDateViewHolder(inflater.inflate(R.layout.item_practice_date_company, null));
    }

    class CompanyDateViewHolder extends RecyclerView.ViewHolder {

        TextView companyName;
        TextView postName;
        LinearLayout dateContainer;

        public CompanyDateViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            companyName = view.findViewById(R.id.tv_company_name);
            postName= view.findViewById(R.id.tv_post_name);
            dateContainer= view.findViewById(R.id.lly_date);
        }
    }
}
