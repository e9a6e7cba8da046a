/*
 * Renders one card per PostDateInfo entry with its company and post name. Under them it builds one
 * row per date range of that entry, inflating a small row layout into the card's date container
 * each time the card is bound.
 */
package com.velrania.user.module.reg_review.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.module.reg_review.entity.DateModel;
import com.velrania.user.module.reg_review.entity.PostDateInfo;

import java.util.List;

public class PracticeDate8CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<PostDateInfo> dates;
    private Activity activity;
    private RecyclerView recyclerView;

    public PracticeDate8CompanyAdapter(Activity activity, List<PostDateInfo> list, RecyclerView rv) {
        inflater = LayoutInflater.from(activity);
        dates = list;
        this.activity = activity;
        recyclerView = rv;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(inflater.inflate(R.layout.item_practice_date_company, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CompanyViewHolder) {
            CompanyViewHolder itemHolder = (CompanyViewHolder) holder;
            // Positions map one to one onto dates, since getItemCount adds no extra rows.
            final PostDateInfo model = dates.get(position);

            itemHolder.companyNameView.setText("公司名称：" + model.getEnterpriseName());
            itemHolder.postNameView.setText("岗位名称：" + model.getPostName());
            // Holders are reused, so the rows added for an earlier entry must be removed first.
            // Without this, rows from several entries would pile up in one card.
            itemHolder.datesLayout.removeAllViews();

            // A null or empty date list leaves the container empty after the clear above.
            if (model.getDates() != null && model.getDates().size() > 0) {
                for (DateModel dateModel : model.getDates()) {
                    View view = inflater.inflate(R.layout.item_practice_date_in_company, null);
                    TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                    // Each range reads as start, tilde, end; for start A and end B the row shows
                    // "A ~ B".
                    timeView.setText(dateModel.getStartDate() + " ~ " + dateModel.getEndDate());
                    itemHolder.datesLayout.addView(view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards instead of throwing.
        return dates != null ? dates.size() : 0;
    }

    /**
     * Caches the card's two text views and its date container, looked up once per inflated card.
     */
    class CompanyViewHolder extends RecyclerView.ViewHolder {

        TextView companyNameView;
        TextView postNameView;
        LinearLayout datesLayout;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            companyNameView = (TextView) view.findViewById(R.id.tv_company_name);
            postNameView = (TextView) view.findViewById(R.id.tv_post_name);
            datesLayout = (LinearLayout) view.findViewById(R.id.lly_date);
        }
    }
}
