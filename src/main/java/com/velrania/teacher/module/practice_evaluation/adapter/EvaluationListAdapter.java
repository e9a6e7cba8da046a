/*
 * RecyclerView adapter for student evaluation rows, with an optional footer row added after the
 * items. showFooter and hideFooter switch a flag and refresh the whole list. The footer only
 * counts while the list is non-empty, and getItemCount, getItemViewType and onBindViewHolder all
 * apply that same test. Each item row shows the student's avatar, name, a short module label and
 * plan name, and passes taps to an OnEvaluationClickListener set through setListener.
 */
package com.velrania.teacher.module.practice_evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

import java.util.List;

public class EvaluationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private boolean footerShown = false;
    private LayoutInflater inflater;
    /**
     * Kept by reference and must be non-null, since count and bind call size on it directly.
     */
    private List<StudentEvalutionEntity> items;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnEvaluationClickListener listener;

    public EvaluationListAdapter(Context mContext, List<StudentEvalutionEntity> items) {
        this.inflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    /**
     * The footer only appears if the list is non-empty; notifyDataSetChanged rebinds all rows
     * because the count changes.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    // one extra row for the footer while it is shown on a non-empty list
    @Override
    public int getItemCount() {
        return footerShown && items.size() > 0 ? (items.size() + 1) : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and the footer shown, the count is 6, so position 5 is the footer and
        // positions 0 to 4 are items. With 0 items there is no footer position.
        if (footerShown && items.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind. Returning here also keeps items.get from being
        // called with an index one past the end.
        if (footerShown && items.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof EvaluationViewHolder) {
            EvaluationViewHolder mHolder = (EvaluationViewHolder) holder;
            final StudentEvalutionEntity entity = items.get(position);
            mHolder.headerLayout.setUid(String.valueOf(entity.getPersonId()));
            mHolder.headerLayout.setName(entity.getStudentName());
            mHolder.headerLayout.setHeaderUrl(entity.getHeadPic());
            mHolder.nickText.setText(entity.getStudentName());
            // Shows the first two characters of the module name. A shorter name is shown whole,
            // and a missing one as empty text.
            String moduleName = entity.getModuleName();
            mHolder.typeText.setText(moduleName == null ? "" : moduleName.substring(0, Math.min(2, moduleName.length())));
            mHolder.proNameText.setText(entity.getPlanName());
            // The evaluate-company text appears only when the module name contains "自主". Otherwise
            // both its visibility and its listener are cleared, so a recycled row does not keep an
            // old handler.
            if (entity.getModuleName() != null && entity.getModuleName().contains("自主")) {
                mHolder.evaluateCText.setVisibility(View.VISIBLE);
                mHolder.evaluateCText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEvaluateClick(entity);
                        }
                    }
                });
            } else {
                mHolder.evaluateCText.setVisibility(View.GONE);
                mHolder.evaluateCText.setOnClickListener(null);
            }

            // Both branches set visibility, so a recycled row reflects the current entity.
            if (entity.isEvaluate()) {
                mHolder.evaluateSText.setVisibility(View.VISIBLE);
            } else {
                mHolder.evaluateSText.setVisibility(View.GONE);
            }
            // Replaced on every bind, so a recycled row reports its current entity.
            mHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(entity);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER gets an item row.
        if (viewType != TYPE_FOOTER) {
            View itemContainer = inflater.inflate(R.layout.item_evaluation_list, null);
            return new EvaluationViewHolder(itemContainer);
        } else {
            View itemContainer = inflater.inflate(R.layout.item_footer, null);
            return new FooterViewHolder(itemContainer);
        }
    }


    /**
     * Both callbacks receive the bound entity: onItemClick for a tap on the row, and
     * onEvaluateClick for a tap on the evaluate-company text.
     */
    public interface OnEvaluationClickListener {
        void onItemClick(StudentEvalutionEntity entity);

        void onEvaluateClick(StudentEvalutionEntity entity);
    }


    class EvaluationViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        HeaderLayout headerLayout;

        TextView nickText;
        TextView typeText;
        TextView proNameText;
        TextView evaluateCText;
        TextView evaluateSText;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rly);
            headerLayout = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickText = (TextView) itemView.findViewById(R.id.tv_nick);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            proNameText = (TextView) itemView.findViewById(R.id.tv_pro_name);
            evaluateCText = (TextView) itemView.findViewById(R.id.tv_evaluation_c);
            evaluateSText = (TextView) itemView.findViewById(R.id.tv_evaluation_s);
        }
    }

    /**
     * Holds the inflated footer, which has no child views to look up.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
        }
    }

    /**
     * Removes the footer row and rebinds the whole list, since the count may drop by one.
     */
    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    public void setListener(OnEvaluationClickListener listener) {
        this.listener = listener;
    }
}
