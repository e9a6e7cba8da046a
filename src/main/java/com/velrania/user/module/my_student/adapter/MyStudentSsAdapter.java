/*
 * Renders a vertical form of SsEntity rows: entities of type 1 become tappable text rows, and
 * every other type becomes a collapsible grid of Id8Name chips. A chip tap in the grid at position
 * 1, 3 or 4 stores the chosen item in selectedModule, selectedTerm or selectedCourse, marks it as
 * the only selected child and redraws every row. A tap at position 3 also requests a term list and
 * hands it to the MyStudentView callback. Text rows at positions 0 and 2 open SelectDataActivity,
 * and position 2 waits until plan and module are set. Callers read choices through the getters,
 * and setSavedList followed by resetData restores the rows and clears all selections.
 */
package com.velrania.user.module.my_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.FlowLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseCallback;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.my_student.ui.MyStudentView;
import com.velrania.user.module.notice.utils.ListUtils;
import com.velrania.user.module.reg_review.api.ReviewDataApi;
import com.velrania.user.module.reg_review.entity.SsEntity;
import com.velrania.user.module.reg_review.ui.SelectDataActivity;

import java.util.List;

public class MyStudentSsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_GRID is used for every entity whose type is not 1 and selects the chip-grid layout;
     * TYPE_TEXT is used only for type 1.
     */
    private static final int TYPE_GRID = 1; //列表
    private static final int TYPE_TEXT = 2; //文本
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * The caller's list, held by reference; resetData clears and refills it in place, so the
     * caller's list changes with it.
     */
    private List<SsEntity> entities;
    /**
     * Snapshot that resetData restores from; stays null until setSavedList receives a non-null
     * list.
     */
    private List<SsEntity> savedList;
    /**
     * Current choice per row. Bind and click code fill module, term and course according to row
     * position, while plan and extra are set only through their setters.
     */
    private Id8Name selectedTerm;
    private Id8Name selectedCourse;
    private Id8Name selectedPlan;
    private Id8Name selectedModule;
    private Id8Name selectedExtra;
    /**
     * Passed to ReviewDataApi together with the activity, and receives the term list fetched after
     * a chip tap in row 3.
     */
    private MyStudentView termCallback;

    public MyStudentSsAdapter(Activity activity, List<SsEntity> entities, MyStudentView termCallback) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.entities = entities;
        this.termCallback = termCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to a text row; every other value, including unknown ones, maps to a grid
        // row.
        SsEntity entity = entities.get(position);
        switch (entity.getType()) {
            case 1:
                return TYPE_TEXT;
            default:
                return TYPE_GRID;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建View，加载布局
        RecyclerView.ViewHolder holder = null;
        // TYPE_GRID gets the chip-grid layout, and any other view type falls back to the text
        // layout.
        switch (viewType) {
            case TYPE_GRID:
                holder = new GridViewHolder(inflater.inflate(R.layout.item_reg_review_ss_grid, null), activity);
                break;
            default:
                holder = new TextViewHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
                break;
        }
        return holder;
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {
            final TextViewHolder textHolder = (TextViewHolder) holder;
            final SsEntity entity = entities.get(position);
            textHolder.tvTitle.setText(entity.getTitle());
            // An empty name hides the second label, and its text is cleared too so a recycled
            // holder doesn't keep the previous row's name.
            if (StringUtils.isNotEmpty(entity.getName())) {
                textHolder.tvName.setText(entity.getName());
                textHolder.tvName.setVisibility(View.VISIBLE);
            } else {
                textHolder.tvName.setText("");
                textHolder.tvName.setVisibility(View.GONE);
            }
            textHolder.rly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action depends on the adapter position, not the entity. Position 0 opens
                    // the selection screen with no extras, position 2 first needs a plan and a
                    // module, and taps on any other text row do nothing.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(activity, SelectDataActivity.class);
                            activity.startActivity(intent);
                            break;
                        case 2:
                            // Each missing prerequisite shows its own toast and stops without
                            // starting the activity; plan is checked before module.
                            if (selectedPlan == null) {
                                ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u53c2\u4e0e\u8ba1\u5212");
                                break;
                            }
                            if (selectedModule == null) {
                                ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u53c2\u4e0e\u5f62\u5f0f");
                                break;
                            }
                            Intent intent2 = new Intent(activity, SelectDataActivity.class);
                            intent2.putExtra("TYPE", 2);
                            intent2.putExtra("PLAN_ID", selectedPlan.getId());
                            intent2.putExtra("MODULE_ID", selectedModule.getId());
                            activity.startActivity(intent2);
                            break;
                    }
                }
            });
        } else if (holder instanceof GridViewHolder) {
            final GridViewHolder gridHolder = (GridViewHolder) holder;
            final SsEntity entity = entities.get(position);
            gridHolder.tvTitle.setText(entity.getTitle());
            // Each bind resets the row to expanded (down arrow, chips visible) and removes old
            // chips, because the holder may be recycled from another row.
            gridHolder.ivGo.setImageResource(R.drawable.arro_down);
            gridHolder.flowLayout.removeAllViews();
            final List<Id8Name> childList = entity.getChildList();
            if (childList != null && childList.size() > 0) {
                gridHolder.rlyTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles between collapsed (go icon, chips gone) and expanded (down
                        // arrow, chips visible). A visibility of INVISIBLE, which this code never
                        // sets, matches neither branch and is left unchanged.
                        if (gridHolder.flowLayout.getVisibility() == View.VISIBLE) {
                            gridHolder.ivGo.setImageResource(R.drawable.icon_go);
                            gridHolder.flowLayout.setVisibility(View.GONE);
                        } else if (gridHolder.flowLayout.getVisibility() == View.GONE) {
                            gridHolder.ivGo.setImageResource(R.drawable.arro_down);
                            gridHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                gridHolder.flowLayout.setVisibility(View.VISIBLE);
                for (final Id8Name item : childList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    final TextView view1 = (TextView) view.findViewById(R.id.tv_name);
                    view1.setText(item.getName());
                    // Each rebind takes the stored selection from the selected flags, so after
                    // notifyDataSetChanged the fields for rows 1, 3 and 4 match the highlighted
                    // chip. Chips at other positions are only highlighted.
                    if (item.isSelected()) {
                        switch (position) {
                            case 1:
                                selectedModule = item;
                                break;
                            case 3:
                                selectedTerm = item;
                                break;
                            case 4:
                                selectedCourse = item;
                                break;
                        }
                        view1.setTextColor(0xffffffff);
                        view1.setBackgroundColor(Color.parseColor("#0078f0"));

                    } else {
                        view1.setTextColor(Color.parseColor("#111111"));
                        view1.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (position) {
                                case 1:
                                    selectedModule = item;
                                    break;
                                case 3:
                                    selectedTerm = item;
                                    // Row 3 also fetches a term list for the tapped term id, and
                                    // on success passes the data to the callback's setTerm. The
                                    // fetch starts before the selection flags below are updated.
                                    ReviewDataApi.getTermList(activity, termCallback, selectedTerm.getId(), "1", false,
                                            new BaseCallback<List<Id8Name>>() {
                                                @Override
                                                public void onSuccess(List<Id8Name> data) {
                                                    termCallback.setTerm(data,false);
                                                }
                                            });
                                    break;
                                case 4:
                                    selectedCourse = item;
                                    break;
                            }
                            // Keeps a single selection within the row by clearing all sibling
                            // flags before the tapped item is flagged. notifyDataSetChanged then
                            // rebinds every row and rebuilds the chips with their new colors;
                            // tapping the second of three chips leaves the flags false, true,
                            // false.
                            for (Id8Name i : childList) {
                                i.setSelected(false);
                            }
                            item.setSelected(true);
                            notifyDataSetChanged();
                        }
                    });
                    gridHolder.flowLayout.addView(view);
                }
            } else {
                // With no children the title listener is removed, since a recycled holder could
                // still carry one from a row that had chips.
                gridHolder.rlyTitle.setOnClickListener(null);
                gridHolder.flowLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 返回的Item的总数目
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return entities == null ? 0 : entities.size();
    }

    public Id8Name getSelectedTerm() {
        return selectedTerm;
    }

    public void setSelectedTerm(Id8Name selectedTerm) {
        this.selectedTerm = selectedTerm;
    }

    public Id8Name getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(Id8Name selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

    public Id8Name getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * In this class selectedPlan is assigned only here and cleared in resetData, and the
     * position-2 text row refuses to open the selection screen until it is set.
     */
    public void setSelectedPlan(Id8Name selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public Id8Name getSelectedModule() {
        return selectedModule;
    }

    public void setSelectedModule(Id8Name selectedModule) {
        this.selectedModule = selectedModule;
    }

    public Id8Name getSelectedExtra() {
        return selectedExtra;
    }

    public void setSelectedExtra(Id8Name selectedExtra) {
        this.selectedExtra = selectedExtra;
    }

    /**
     * A null argument is ignored, so any earlier snapshot is kept; otherwise the result of
     * ListUtils.copyList is stored instead of the argument itself.
     */
    public void setSavedList(List<SsEntity> savedList) {
        if (savedList != null) {
            this.savedList = ListUtils.copyList(savedList);
        }
    }

    /**
     * Refills the shared entities list in place from a new copyList of the snapshot on every call,
     * rather than adding the snapshot itself. It then clears all five selections and redraws.
     */
    public void resetData() {
        entities.clear();
        entities.addAll(ListUtils.copyList(savedList));
        selectedTerm = null;
        selectedCourse = null;
        selectedPlan = null;
        selectedModule = null;
        selectedExtra = null;
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string instead of null when no course is chosen; the plan, module and extra
     * variants below follow the same rule.
     */
    public String getSelectedCourseId() {
        if (selectedCourse != null) {
            return selectedCourse.getId();
        }
        return "";
    }

    public String getSelectedPlanId() {
        if (selectedPlan != null) {
            return selectedPlan.getId();
        }
        return "";
    }

    public String getSelectedModuleId() {
        if (selectedModule != null) {
            return selectedModule.getId();
        }
        return "";
    }

    public String getSelectedExtraId() {
        if (selectedExtra != null) {
            return selectedExtra.getId();
        }
        return "";
    }

    /**
     * ViewHolder
     */
   class TextViewHolder extends RecyclerView.ViewHolder {
        /**
         * rly is the whole row's tap target that onBindViewHolder wires to the position-based
         * action.
         */
        RelativeLayout rly;
        TextView tvName;
        TextView tvTitle;
        ImageView ivGo;

        public TextViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
           rly = (RelativeLayout) view.findViewById(R.id.rly);
           tvName = (TextView) view.findViewById(R.id.tv_name);
           tvTitle = (TextView) view.findViewById(R.id.tv_title);
           ivGo = (ImageView) view.findViewById(R.id.iv_go);
        }
    }
    /**
     * ViewHolder
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shown and hidden by the title toggle; its chip children are removed and inflated again
         * on every bind.
         */
        FlowLayout flowLayout;
        RelativeLayout rlyTitle;
        TextView tvTitle;
        ImageView ivGo;

        Context context;

        public GridViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            rlyTitle = (RelativeLayout) view.findViewById(R.id.rly_title);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivGo = (ImageView) view.findViewById(R.id.iv_go);
        }
    }
}
