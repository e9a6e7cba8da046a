/*
 * Shows adviser evaluations as rows with an avatar header, the adviser's name followed by 老师, a
 * star rating for satisfaction and the comment text. Every row uses the same layout, and only the
 * last row hides its divider.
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
import com.velrania.teacher.module.practice_evaluation.entity.EvalutionTEntity;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<EvalutionTEntity> entities;

    public TeacherListAdapter(Context context, List<EvalutionTEntity> entities) {
        this.inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(inflater.inflate(R.layout.item_evaluation_teacher, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeacherViewHolder) {
            TeacherViewHolder viewHolder = (TeacherViewHolder) holder;
            EvalutionTEntity entity = entities.get(position);
            // The header takes the adviser id as text, plus the name and picture URL; the same
            // name also fills the title line.
            viewHolder.header.setUid(String.valueOf(entity.getAdviserId()));
            viewHolder.header.setName(entity.getAdviserName());
            viewHolder.header.setHeaderUrl(entity.getHeadPic());
            viewHolder.teacherName.setText(entity.getAdviserName() + "老师");
            viewHolder.ratingBar.setStar(entity.getSatisfaction());
            viewHolder.suggestText.setText(entity.getContent());
            // Visibility is set in both branches because holders are recycled. A holder that last
            // showed the final row would otherwise keep its divider hidden.
            if (position == entities.size() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        HeaderLayout header;
        TextView teacherName;
        MyRatingBar ratingBar;
        TextView suggestText;
        View lineView;
        public TeacherViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            header = view.findViewById(R.id.hl);
            teacherName = view.findViewById(R.id.tv_teacher_name);
            ratingBar = view.findViewById(R.id.rb_satisfaction);
            suggestText = view.findViewById(R.id.tv_suggest);
            lineView = view.findViewById(R.id.v_line);
        }
    }
}
