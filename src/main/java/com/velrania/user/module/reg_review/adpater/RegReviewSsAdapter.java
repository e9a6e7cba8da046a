package com.velrania.user.module.reg_review.adpater;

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
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.ui.ClassActivity;
import com.velrania.user.module.common.ui.DepartmentActivity;
import com.velrania.user.module.common.ui.GradeActivity;
import com.velrania.user.module.common.ui.MarjorActivity;
import com.velrania.user.module.notice.utils.ListUtils;
import com.velrania.user.module.reg_review.api.ReviewDataApi;
import com.velrania.user.module.reg_review.entity.SsEntity;
import com.velrania.user.module.reg_review.ui.SelectDataActivity;
import com.velrania.user.module.reg_review.ui.SsSelectView;

import java.util.List;

/**
 * Drives a step-by-step filter form whose rows sit at fixed positions. Rows of entity type 1 are
 * tappable text rows that open a picker screen, and other rows show their options as chips. The
 * current choice for each step lives in the fields year to classInfo: chip rows fill year, term
 * and module, and the other steps are filled through setters. Picking a year or term clears the
 * dependent entries at rows 2 and 4. reset restores the rows saved by setSourceList.
 */
public class RegReviewSsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are adapter view-type ids, not entity types: an entity of type 1 gets TYPE_TEXT (2),
     * and any other type gets TYPE_GRID (1).
     */
    private static final int TYPE_GRID = 1;
    private static final int TYPE_TEXT = 2;

    private LayoutInflater inflater;
    /**
     * The constructor's list is used directly, and reset clears and refills that same object, so
     * the caller's list changes too.
     */
    private List<SsEntity> items;
    /**
     * The saved rows for reset, set only through setSourceList.
     */
    private List<SsEntity> sourceList;
    /**
     * Receives refreshed term options and is passed to the term query. The chip loop declares a
     * local named view, so there the field is reached as RegReviewSsAdapter.this.view.
     */
    private SsSelectView view;
    private Activity activity;
    /**
     * Each field is the chosen item for one step, or null when unset. year, term and module are
     * set by chip taps and re-read from selected flags on each bind. The rest are set only by
     * their setters, except plan and extra, which year and term taps also clear.
     */
    private Id8Name year;
    private Id8Name term;
    private Id8Name plan;
    private Id8Name module;
    private Id8Name extra;
    private Id8Name faculty;
    private Id8Name specialty;
    private Id8Name grade;
    private Id8Name classInfo;

    public RegReviewSsAdapter(Activity activity, List<SsEntity> list, SsSelectView view) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = list;
        this.view = view;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example: getType() of 1 gives TYPE_TEXT, while 0 or 3 give TYPE_GRID.
        switch (items.get(position).getType()) {
            case 1:
                type = TYPE_TEXT;
                break;
            default:
                type = TYPE_GRID;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_GRID:
                holder = new FlowViewHolder(inflater.inflate(R.layout.item_reg_review_ss_grid, null), activity);
                break;
            default:
                holder = new TextItemViewHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextItemViewHolder) {
            final TextItemViewHolder itemHolder = (TextItemViewHolder) holder;
            final SsEntity entity = items.get(position);

            itemHolder.titleView.setText(entity.getTitle());
            // A reused holder keeps its old text, so an empty name is both cleared and hidden.
            if (StringUtils.isNotEmpty(entity.getName())) {
                itemHolder.nameView.setText(entity.getName());
                itemHolder.nameView.setVisibility(View.VISIBLE);
            }
            else {
                itemHolder.nameView.setText("");
                itemHolder.nameView.setVisibility(View.GONE);
            }
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The switch uses the row's position, so each case relies on the fixed row
                    // order. A text row at a position without a case does nothing when tapped.
                    switch (position) {

                        case 2:/*选择参与计划*/
                            // Each guard shows a toast for the first missing earlier step and
                            // breaks out of the switch, so no screen opens. Example: tapping row 8
                            // with faculty and specialty set but grade null asks for the grade and
                            // stops.
                            if (term == null) {
                                ToastUtil.show(activity, "请选择学期");
                                break;
                            }
                            // Started without a request code, unlike the pickers for rows 5 to 8
                            // below.
                            intent = new Intent(activity, SelectDataActivity.class);
                            intent.putExtra("TYPE", 3);
                            intent.putExtra("TERM_ID", term.getId());
                            activity.startActivity(intent);
                            break;

                        case 4:
                            if (plan == null) {
                                ToastUtil.show(activity, "请选择参与计划");
                                break;
                            }
                            if (module == null) {
                                ToastUtil.show(activity, "请选择参与形式");
                                break;
                            }
                            intent = new Intent(activity, SelectDataActivity.class);
                            intent.putExtra("TYPE", 2);
                            intent.putExtra("PLAN_ID", plan.getId());
                            intent.putExtra("MODULE_ID", module.getId());
                            activity.startActivity(intent);
                            break;

                        case 5:/*选择院系*/
                            intent = new Intent(activity, DepartmentActivity.class);
                            intent.putExtra("SCHOOL_ID", UserSession.getUser(activity).getSchool_id());
                            // The pickers from here on use request codes 108, 109, 110 and 112, so
                            // their results reach the host activity's onActivityResult under those
                            // codes.
                            activity.startActivityForResult(intent, 108);
                            break;

                        case 6:/*选择专业*/
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                                break;
                            }
                            intent = new Intent(activity, MarjorActivity.class);
                            intent.putExtra("FACULTY_ID", faculty.getId());
                            activity.startActivityForResult(intent, 109);
                            break;

                        case 7:/*选择年级*/
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                                break;
                            }
                            if (specialty == null) {
                                ToastUtil.show(activity, "请选择专业");
                                break;
                            }
                            intent = new Intent(activity, GradeActivity.class);
                            intent.putExtra("SPECIALTY_ID", specialty.getId());
                            activity.startActivityForResult(intent, 110);
                            break;

                        case 8:/*选择班级*/
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                                break;
                            }
                            if (specialty == null) {
                                ToastUtil.show(activity, "请选择专业");
                                break;
                            }
                            if (grade == null) {
                                ToastUtil.show(activity, "请选择年级");
                                break;
                            }
                            intent = new Intent(activity, ClassActivity.class);
                            intent.putExtra("GRADE_ID", grade.getId());
                            activity.startActivityForResult(intent, 112);
                            break;
                    }
                }
            });
        }
        else if (holder instanceof FlowViewHolder) {
            final FlowViewHolder flowHolder = (FlowViewHolder) holder;
            final SsEntity entity = items.get(position);

            flowHolder.titleView.setText(entity.getTitle());
            // Each bind resets the arrow and then makes the options visible, so a collapsed row
            // opens again whenever the list is refreshed, including after any chip tap.
            flowHolder.arrowView.setImageResource(R.drawable.arro_down);
            // Chips are rebuilt on every bind; removing the old ones keeps a reused holder from
            // stacking them.
            flowHolder.flowLayout.removeAllViews();

            final List<Id8Name> childList = entity.getChildList();
            if (childList != null && childList.size() > 0) {
                flowHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title toggles the chips between VISIBLE and GONE, and the
                        // arrow image follows.
                        if (flowHolder.flowLayout.getVisibility() == View.VISIBLE) {
                            flowHolder.arrowView.setImageResource(R.drawable.icon_go);
                            flowHolder.flowLayout.setVisibility(View.GONE);
                        }
                        else if (flowHolder.flowLayout.getVisibility() == View.GONE) {
                            flowHolder.arrowView.setImageResource(R.drawable.arro_down);
                            flowHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                flowHolder.flowLayout.setVisibility(View.VISIBLE);
                for (final Id8Name child : childList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    final TextView nameView = (TextView) view.findViewById(R.id.tv_name);
                    nameView.setText(child.getName());
                    // The field is re-derived from the data on each bind, so after a refresh it
                    // matches the chip drawn as selected. Chip rows at other positions have no
                    // field here.
                    if (child.isSelected()) {/*初始化数据*/
                        switch (position) {
                            case 0:
                                year = child;
                                break;

                            case 1:
                                term = child;
                                break;

                            case 3:
                                module = child;
                                break;
                        }
                        nameView.setTextColor(Color.WHITE);
                        nameView.setBackgroundColor(Color.parseColor("#0078f0"));
                    }
                    else {
                        nameView.setTextColor(Color.parseColor("#111111"));
                        nameView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position was captured at bind and, given the fixed row order,
                            // decides which field this chip sets.
                            switch (position) {
                                case 0:
                                    year = child;
                                    /*联动,学年选中,查询学期*/
                                    ReviewDataApi.queryList(activity, RegReviewSsAdapter.this.view, year.getId(), "1", false, new BaseCallback<List<Id8Name>>() {
                                        @Override
                                        public void onResult(List<Id8Name> resultData) {
                                            RegReviewSsAdapter.this.view.setTerm(resultData, false);
                                            items.get(2).setName("");
                                            plan = null;
                                            items.get(4).setName("");
                                            extra = null;
                                        }
                                    });
                                    break;

                                case 1:
                                    // A new term clears plan and extra at once. The row names are
                                    // blanked so those text rows redraw empty after the refresh
                                    // below.
                                    term = child;
                                    /*联动,学期改变*/
                                    items.get(2).setName("");
                                    plan = null;
                                    items.get(4).setName("");
                                    extra = null;
                                    break;

                                case 3:
                                    module = child;
                                    break;
                            }
                            /*刷新选中*/
                            for (Id8Name child2 : childList) {
                                child2.setSelected(false);
                            }
                            child.setSelected(true);
                            notifyDataSetChanged();
                        }
                    });
                    flowHolder.flowLayout.addView(view);
                }
            }
            else {
                // With no options the title stops responding and the chip area stays hidden. Both
                // are reset because holders are reused.
                flowHolder.titleLayout.setOnClickListener(null);
                flowHolder.flowLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Holder for tappable text rows that open a picker screen.
     */
    class TextItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView titleView;
        TextView nameView;
        ImageView arrowView;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            arrowView = (ImageView) view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Holder for chip rows: a title bar that collapses or expands the flow layout of chips below
     * it.
     */
    class FlowViewHolder extends RecyclerView.ViewHolder {

        Context context;
        FlowLayout flowLayout;
        RelativeLayout titleLayout;
        TextView titleView;
        ImageView arrowView;

        public FlowViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            titleLayout = (RelativeLayout) view.findViewById(R.id.rly_title);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            arrowView = (ImageView) view.findViewById(R.id.iv_go);
        }
    }

    /**
     * These accessors change only the field. The text shown on rows comes from each entity's name,
     * not from these fields, and nothing is refreshed.
     */
    public Id8Name getYear() {
        return year;
    }

    public void setYear(Id8Name year) {
        this.year = year;
    }

    public Id8Name getTerm() {
        return term;
    }

    public void setTerm(Id8Name term) {
        this.term = term;
    }

    public Id8Name getPlan() {
        return plan;
    }

    public void setPlan(Id8Name plan) {
        this.plan = plan;
    }

    public Id8Name getModule() {
        return module;
    }

    public void setModule(Id8Name module) {
        this.module = module;
    }

    public Id8Name getExtra() {
        return extra;
    }

    public void setExtra(Id8Name extra) {
        this.extra = extra;
    }

    public Id8Name getFaculty() {
        return faculty;
    }

    public void setFaculty(Id8Name faculty) {
        this.faculty = faculty;
    }

    public Id8Name getSpecialty() {
        return specialty;
    }

    public void setSpecialty(Id8Name specialty) {
        this.specialty = specialty;
    }

    public Id8Name getGrade() {
        return grade;
    }

    public void setGrade(Id8Name grade) {
        this.grade = grade;
    }

    public Id8Name getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(Id8Name classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * Stores a copy of the rows for reset. A null list is ignored, and any earlier copy stays.
     */
    public void setSourceList(List<SsEntity> list) {
        if (list != null) {
            this.sourceList = ListUtils.copyList(list);
        }
    }

    /**
     * Refills items from a copy of the saved list, clears all nine choices and redraws. sourceList
     * starts null, so setSourceList should have been given a list first.
     */
    public void reset() {
        items.clear();
        items.addAll(ListUtils.copyList(sourceList));
        year = null;
        term = null;
        plan = null;
        module = null;
        extra = null;
        faculty = null;
        specialty = null;
        grade = null;
        classInfo = null;
        notifyDataSetChanged();
    }

    /**
     * These id getters return an empty string rather than null when a step is unset.
     */
    public String getTermId() {
        return term != null ? term.getId() : "";
    }

    public String getPlanId() {
        return plan != null ? plan.getId() : "";
    }

    public String getModuleId() {
        return module != null ? module.getId() : "";
    }

    public String getExtraId() {
        return extra != null ? extra.getId() : "";
    }

    public String getClassInfoId() {
        return classInfo != null ? classInfo.getId() : "";
    }

    public String getFacultyId() {
        return faculty != null ? faculty.getId() : "";
    }

    public String getSpecialtyId() {
        return specialty != null ? specialty.getId() : "";
    }

    /**
     * Returns the grade's name, not its id, or an empty string when no grade is set.
     */
    public String getGradeName() {
        return grade != null ? grade.getName() : "";
    }
}
