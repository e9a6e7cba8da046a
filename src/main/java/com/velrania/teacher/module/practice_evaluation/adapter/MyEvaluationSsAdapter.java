/*
 * Drives a filter panel as a RecyclerView whose rows come from SsEntity items: text rows that open
 * SelectDataActivity pickers, grid rows of single-choice chips, and a time row with year chips
 * above term chips. The current choices live in five selection fields. Binding and chip taps
 * update them, and the host reads them through the getters and id methods and can overwrite them
 * through the setters. Row behaviour is keyed by adapter position: row 1 opens the plan picker,
 * row 2's chips set selectedModule and row 3 opens the data picker, whatever entity sits there. A
 * chip tap clears the flags in its list, flags itself and rebinds every row, and a year tap also
 * requests that year's terms for PracticeEvaluationFilterView.
 */
package com.velrania.teacher.module.practice_evaluation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.FlowLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.regreview.api.SchoolYearUserTypeNameList;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationFilterView;
import com.velrania.teacher.module.reg_review.entity.SsEntity;
import com.velrania.teacher.module.reg_review.ui.SelectDataActivity;

import java.util.List;

public class MyEvaluationSsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by SsEntity.getType(). onCreateViewHolder maps each kind to its own
     * layout and holder, and any other value gets the text layout.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_TIME = 3;

    private LayoutInflater inflater;
    private List<SsEntity> entities;
    private Activity activity;
    private PracticeEvaluationFilterView callback;

    /**
     * Current choices, where null means nothing is chosen and the id getters turn that into an
     * empty string. Binding writes selectedYear, selectedTerm and selectedModule from the
     * entities' selected flags. selectedPlan and selectedData change only through their setters or
     * refresh.
     */
    private Id8NameVO selectedYear;
    private Id8NameVO selectedTerm;
    private Id8NameVO selectedPlan;
    private Id8NameVO selectedData;
    private Id8NameVO selectedModule;

    // 源数据
    private List<SsEntity> sourceList;

    public MyEvaluationSsAdapter(Activity activity, List<SsEntity> entities, PracticeEvaluationFilterView callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list is kept by reference, not copied, so refresh replaces contents the
        // caller also sees.
        this.entities = entities;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type comes straight from its entity, so a TYPE_TIME entity is given a
        // TimeViewHolder.
        return entities.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * Restores the initial filter state: the rows become a fresh deep copy of sourceList, all five
     * choices are cleared and every row is rebound. Copying again each time keeps sourceList
     * untouched when chip taps later flip selected flags on the displayed items. It relies on
     * setSourceList having stored a list first.
     */
    public void refresh() {
        entities.clear();
        entities.addAll(SelectDataCache.deepCopy(sourceList));
        selectedYear = null;
        selectedTerm = null;
        selectedPlan = null;
        selectedModule = null;
        selectedData = null;
        notifyDataSetChanged();
    }

    public Id8NameVO getSelectedYear() {
        return selectedYear;
    }

    public Id8NameVO getSelectedTerm() {
        return selectedTerm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT:
                return new TextViewHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
            case TYPE_GRID:
                return new GridViewHolder(inflater.inflate(R.layout.item_reg_review_ss_grid, null), activity);
            case TYPE_TIME:
                return new TimeViewHolder(inflater.inflate(R.layout.item_reg_review_ss_time, null), activity);
            default:
                return new TextViewHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
        }
    }

    /**
     * Binds by holder class rather than view type. Every listener captures the bound position,
     * which also selects the per-row behaviour below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {
            final TextViewHolder textViewHolder = (TextViewHolder) holder;
            final SsEntity entity = entities.get(position);
            textViewHolder.titleText.setText(entity.getTitle());
            // An empty name hides the value text instead of leaving a blank gap. The text is still
            // cleared so a recycled holder shows nothing stale.
            if (StringUtils.isNotEmpty(entity.getName())) {
                textViewHolder.nameText.setText(entity.getName());
                textViewHolder.nameText.setVisibility(View.VISIBLE);
            } else {
                textViewHolder.nameText.setText("");
                textViewHolder.nameText.setVisibility(View.GONE);
            }

            textViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only positions 1 and 3 respond to taps; a text row at any other position
                    // does nothing.
                    switch (position) {
                        case 1:// 参与计划
                            Intent intent1 = new Intent(activity, SelectDataActivity.class);
                            intent1.putExtra("TYPE", 4);
                            // The plan picker is filtered by term, so without one a prompt is
                            // shown and the picker is not opened.
                            if (selectedTerm == null) {
                                ToastUtil.show(activity, "请选择学期");
                                return;
                            }
                            intent1.putExtra("TERM_ID", selectedTerm.getId());
                            // The current plan, possibly null, is passed as DATA along with the
                            // term id.
                            intent1.putExtra("DATA", selectedPlan);
                            activity.startActivity(intent1);
                            break;
                        case 3:
                            // The prerequisites are checked in order, so with nothing chosen the
                            // user is asked for a plan first. The picker opens only when both plan
                            // and module are set.
                            if (selectedPlan == null) {
                                ToastUtil.show(activity, "请选择参与计划");
                                return;
                            }
                            if (selectedModule == null) {
                                ToastUtil.show(activity, "请选择参与形式");
                                return;
                            }

                            Intent intent3 = new Intent(activity, SelectDataActivity.class);
                            intent3.putExtra("TYPE", 2);
                            intent3.putExtra("PLAN_ID", selectedPlan.getId());
                            intent3.putExtra("MODULE_ID", selectedModule.getId());
                            intent3.putExtra("DATA", selectedData);
                            activity.startActivity(intent3);
                            break;
                    }
                }
            });
        } else if (holder instanceof GridViewHolder) {
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;
            final SsEntity entity = entities.get(position);
            gridViewHolder.titleText.setText(entity.getTitle());
            // Each bind starts expanded with the down arrow, so a collapse made by the title tap
            // lasts only until the next rebind, such as the one any chip tap triggers.
            gridViewHolder.goIcon.setImageResource(R.drawable.arro_down);

            // Holders are recycled, so old chips are removed before this row's children are added.
            gridViewHolder.flowLayout.removeAllViews();
            final List<Id8NameListObj> childList = entity.getChildList();

            if (childList != null && childList.size() > 0) {
                gridViewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between expanded (down arrow, chips visible) and collapsed (go
                        // icon, chips gone); INVISIBLE matches neither branch.
                        if (gridViewHolder.flowLayout.getVisibility() == View.VISIBLE) {//当前展开，需要折叠
                            gridViewHolder.goIcon.setImageResource(R.drawable.icon_go);
                            gridViewHolder.flowLayout.setVisibility(View.GONE);
                        } else if (gridViewHolder.flowLayout.getVisibility() == View.GONE) {// 当前折叠，需要展开
                            gridViewHolder.goIcon.setImageResource(R.drawable.arro_down);
                            gridViewHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

                gridViewHolder.flowLayout.setVisibility(View.VISIBLE);
                for (final Id8NameVO item : childList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView nameView = view.findViewById(R.id.tv_name);
                    nameView.setText(item.getName());

                    // Binding brings selectedModule in line with the flags, but only for the row
                    // at position 2. Other grid rows only style their chips.
                    if (item.isSelected()) {
                        if (position == 2) {
                            selectedModule = item;
                        }
                        nameView.setTextColor(Color.parseColor("#1e82d2"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                    } else {
                        nameView.setTextColor(Color.parseColor("#111111"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey);
                    }

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For row 2 a tap sets the module at once. Every flag in this row's
                            // list is then cleared before the tapped item is flagged, so exactly
                            // one stays selected, and the full rebind restyles all chips.
                            if (position == 2) {
                                selectedModule = item;
                            }
                            for (Id8NameVO data : childList) {
                                data.setSelected(false);
                            }
                            item.setSelected(true);

                            notifyDataSetChanged();
                        }
                    });

                    gridViewHolder.flowLayout.addView(view);
                }
            } else {
                // With no children the title stops toggling and the chip area stays hidden. The
                // listener is cleared because a recycled holder may still carry one from another
                // row.
                gridViewHolder.titleLayout.setOnClickListener(null);
                gridViewHolder.flowLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof TimeViewHolder) {
            final TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            final SsEntity entity = entities.get(position);
            timeViewHolder.titleText.setText(entity.getTitle());
            timeViewHolder.goIcon.setImageResource(R.drawable.arro_down);

            timeViewHolder.flowLayout1.removeAllViews();
            final List<Id8NameVO> parentList = entity.getParentList();

            if (parentList != null && parentList.size() > 0) {
                timeViewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timeViewHolder.flowLayout1.getVisibility() == View.VISIBLE) {//当前展开，需要折叠
                            timeViewHolder.goIcon.setImageResource(R.drawable.icon_go);
                            timeViewHolder.flowLayout1.setVisibility(View.GONE);
                            timeViewHolder.lineView.setVisibility(View.GONE);
                            timeViewHolder.flowLayout2.setVisibility(View.GONE);
                        } else if (timeViewHolder.flowLayout1.getVisibility() == View.GONE) {// 当前折叠，需要展开
                            timeViewHolder.goIcon.setImageResource(R.drawable.arro_down);
                            timeViewHolder.flowLayout1.setVisibility(View.VISIBLE);
                            // On expand, the divider and term chips return only if term chips were
                            // added at the last bind, so a year with no terms reopens showing just
                            // the year chips.
                            int termVisibility = timeViewHolder.flowLayout2.getChildCount() > 0 ? View.VISIBLE : View.GONE;
                            timeViewHolder.lineView.setVisibility(termVisibility);
                            timeViewHolder.flowLayout2.setVisibility(termVisibility);
                        }
                    }
                });

                // Everything is expanded by default on each bind; the term area is hidden again
                // below when there are no terms.
                timeViewHolder.flowLayout1.setVisibility(View.VISIBLE);
                timeViewHolder.lineView.setVisibility(View.VISIBLE);
                timeViewHolder.flowLayout2.setVisibility(View.VISIBLE);

                for (final Id8NameVO data : parentList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView nameView = view.findViewById(R.id.tv_name);
                    nameView.setText(data.getName());

                    // selectedYear follows the flagged year chip at bind time; if several are
                    // flagged, the last one wins.
                    if (data.isSelected()) {
                        selectedYear = data;
                        nameView.setTextColor(Color.parseColor("#1e82d2"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                    } else {
                        nameView.setTextColor(Color.parseColor("#111111"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey);
                    }

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.ckYearOrTerm();
                            // The callback is told before the year changes. Then the year's terms
                            // are requested asynchronously with the year id and the fixed argument
                            // "1". On code 200 the list goes to callback.setTerm with false, and
                            // any other code shows an error toast.
                            selectedYear = data;
                            // 加载所选学年的学期
                            SchoolYearUserTypeNameList.loadBySchoolYear(activity, callback, selectedYear.getId(), "1",
                                    new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                        @Override
                                        public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                                            if (response.getCode() != 200) {
                                                UiHelper.showErrorToast(activity, response);
                                            } else {
                                                callback.setTerm(response.getData(),false);
                                            }
                                        }
                                    });

                            // The local flags and rebind update right away, before the term
                            // request answers.
                            for (Id8NameVO d : parentList) {
                                d.setSelected(false);
                            }
                            data.setSelected(true);

                            notifyDataSetChanged();
                        }
                    });

                    timeViewHolder.flowLayout1.addView(view);
                }

                // Term chips are rebuilt only when there are year chips; without years the whole
                // time row is hidden below.
                timeViewHolder.flowLayout2.removeAllViews();
                final List<Id8NameListObj> childList = entity.getChildList();

                if (childList != null && childList.size() > 0) {
                    timeViewHolder.lineView.setVisibility(View.VISIBLE);
                    timeViewHolder.flowLayout2.setVisibility(View.VISIBLE);
                    for (final Id8NameVO data : childList) {
                        View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                        TextView nameView = view.findViewById(R.id.tv_name);
                        nameView.setText(data.getName());

                        // selectedTerm follows the flagged term chip at bind time, and the last
                        // one wins if several are flagged.
                        if (data.isSelected()) {
                            selectedTerm = data;
                            nameView.setTextColor(Color.parseColor("#1e82d2"));
                            nameView.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                        } else {
                            nameView.setTextColor(Color.parseColor("#111111"));
                            nameView.setBackgroundResource(R.drawable.shape_bg_grey);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same single-choice pattern as the year chips but with no server
                                // request: only the callback is told and selectedTerm changes.
                                callback.ckYearOrTerm();
                                selectedTerm = data;
                                for (Id8NameVO d : childList) {
                                    d.setSelected(false);
                                }
                                data.setSelected(true);

                                notifyDataSetChanged();
                            }
                        });

                        timeViewHolder.flowLayout2.addView(view);
                    }
                } else {
                    timeViewHolder.lineView.setVisibility(View.GONE);
                    timeViewHolder.flowLayout2.setVisibility(View.GONE);
                }
            } else {
                // With no years the title tap is disabled and all three areas are hidden, whatever
                // terms the entity holds.
                timeViewHolder.titleLayout.setOnClickListener(null);
                timeViewHolder.flowLayout1.setVisibility(View.GONE);
                timeViewHolder.lineView.setVisibility(View.GONE);
                timeViewHolder.flowLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for TYPE_TEXT rows; the whole row layout is the tap target.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameText;
        TextView titleText;
        ImageView goIcon;

        public TextViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rootLayout = view.findViewById(R.id.rly);
            nameText = view.findViewById(R.id.tv_name);
            titleText = view.findViewById(R.id.tv_title);
            goIcon = view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Holder for TYPE_GRID rows: a tappable title bar over one FlowLayout of chips.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLayout;
        TextView titleText;
        ImageView goIcon;
        FlowLayout flowLayout;
        Context context;

        public GridViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout = view.findViewById(R.id.flowlayout);
            titleLayout = view.findViewById(R.id.rly_title);
            titleText = view.findViewById(R.id.tv_title);
            goIcon = view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Holder for TYPE_TIME rows: year chips in flowLayout1 and term chips in flowLayout2 with
     * lineView between them, all collapsed together by the title bar.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLayout;
        TextView titleText;
        ImageView goIcon;
        FlowLayout flowLayout1;
        FlowLayout flowLayout2;
        View lineView;
        Context context;

        public TimeViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout1 = view.findViewById(R.id.flowlayout_1);
            flowLayout2 = view.findViewById(R.id.flowlayout_2);
            titleLayout = view.findViewById(R.id.rly_title);
            titleText = view.findViewById(R.id.tv_title);
            goIcon = view.findViewById(R.id.iv_go);
            lineView = view.findViewById(R.id.v_line);
        }
    }

    /**
     * The setters push in choices made outside the adapter. They neither rebind nor touch any
     * selected flags, so a later bind can overwrite selectedYear, selectedTerm or selectedModule
     * from the flags.
     */
    public void setSelectedYear(Id8NameVO selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setSelectedTerm(Id8NameVO selectedTerm) {
        this.selectedTerm = selectedTerm;
    }

    public Id8NameVO getSelectedPlan() {
        return selectedPlan;
    }

    public Id8NameVO getSelectedData() {
        return selectedData;
    }

    public void setSelectedModule(Id8NameVO selectedModule) {
        this.selectedModule = selectedModule;
    }

    public void setSelectedPlan(Id8NameVO selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public void setSelectedData(Id8NameVO selectedData) {
        this.selectedData = selectedData;
    }

    /**
     * Returns the chosen term's id, or an empty string when no term is chosen, so callers never
     * get null for a missing choice. getPlanId, getDataId and getModuleId follow the same rule.
     */
    public String getTermId() {
        if (selectedTerm != null) {
            return selectedTerm.getId();
        }
        return "";
    }

    public Id8NameVO getSelectedModule() {
        return selectedModule;
    }

    /**
     * Keeps its own deep copy so later edits to the caller's list or to displayed items cannot
     * change what refresh restores. A null argument is ignored and leaves any earlier copy in
     * place.
     */
    public void setSourceList(List<SsEntity> sourceList) {
        if (sourceList != null) {
            this.sourceList = SelectDataCache.deepCopy(sourceList);
        }
    }

    public String getPlanId() {
        if (selectedPlan != null) {
            return selectedPlan.getId();
        }

        return "";
    }

    public String getDataId() {
        if (selectedData != null) {
            return selectedData.getId();
        }

        return "";
    }

    public String getModuleId() {
        if (selectedModule != null) {
            return selectedModule.getId();
        }

        return "";
    }
}
