/*
 * RecyclerView adapter that shows one row per EvalutionCEntity, with the enterprise's avatar,
 * name, five star ratings and hire state. The list passed to the constructor is kept by reference
 * and read on each count and bind, and a null list counts as empty. onCreateViewHolder inflates
 * item_evaluation_company into a CompanyViewHolder, which looks up its child views once.
 * onBindViewHolder fills those views and hides the divider on the last row.
 */
package com.velrania.teacher.module.practice_evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.MyRatingBar;
import com.velrania.teacher.R;
import com.velrania.teacher.module.practice_evaluation.entity.EvalutionCEntity;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Kept as given. A null list is allowed and shows no rows.
     */
    private List<EvalutionCEntity> entities;

    public CompanyListAdapter(Context mContext, List<EvalutionCEntity> companies) {
        this.inflater = LayoutInflater.from(mContext);
        this.entities = companies;

    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a CompanyViewHolder, so this check guards the cast
        // and passes as the code stands.
        if (holder instanceof CompanyViewHolder) {
            CompanyViewHolder mHolder = (CompanyViewHolder) holder;
            EvalutionCEntity entity = entities.get(position);
            // The enterprise name feeds both the header layout and the name text.
            mHolder.headerLayout.setName(entity.getEnterpriseName());
            mHolder.headerLayout.setHeaderUrl(entity.getHeadPic());
            mHolder.nameText.setText(entity.getEnterpriseName());
            mHolder.environmentBar.setStar(entity.getEnvironment());
            mHolder.postBar.setStar(entity.getPost());
            mHolder.emolumentBar.setStar(entity.getEmolument());
            mHolder.exerciseBar.setStar(entity.getExerciseValue());
            mHolder.guidanceBar.setStar(entity.getGuidance());
            mHolder.hireStateText.setText(entity.getHireStateStr());

            // The divider is hidden only under the last row: with 3 entries, position 2 hides it.
            // The else branch must set it back to visible, because a recycled holder keeps
            // whatever visibility it had before.
            if (position == entities.size() - 1) {
                mHolder.lineView.setVisibility(View.GONE);
            } else {
                mHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params set on the item root in XML are not applied.
        View itemContainer = inflater.inflate(R.layout.item_evaluation_company, null);
        return new CompanyViewHolder(itemContainer);
    }


    class CompanyViewHolder extends RecyclerView.ViewHolder {

        HeaderLayout headerLayout;
        TextView nameText;
        MyRatingBar environmentBar;
        MyRatingBar postBar;
        MyRatingBar guidanceBar;
        MyRatingBar emolumentBar;
        MyRatingBar exerciseBar;
        TextView hireStateText;
        View lineView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            headerLayout = (HeaderLayout) itemView.findViewById(R.id.hl);
            nameText = (TextView) itemView.findViewById(R.id.tv_company_name);
            environmentBar = (MyRatingBar) itemView.findViewById(R.id.rb_environment);
            postBar = (MyRatingBar) itemView.findViewById(R.id.rb_post);
            guidanceBar = (MyRatingBar) itemView.findViewById(R.id.rb_guidance);
            emolumentBar = (MyRatingBar) itemView.findViewById(R.id.rb_emolument);
            exerciseBar = (MyRatingBar) itemView.findViewById(R.id.rb_exerciseValue);
            hireStateText = (TextView) itemView.findViewById(R.id.tv_hireStateStr);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }
}
