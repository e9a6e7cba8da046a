/*
 * Renders a filter panel as a RecyclerView list of SsEntity rows and picks one of three layouts
 * from each entity's type. The three layouts are a text row that opens a picker screen, a
 * collapsible grid of single-choice chips, and a two-tier year and term chip section. The current
 * choices live in adapter fields: chip binds and clicks write year, term and module, outside
 * setters write the rest, and getters hand them back, with the id getters returning an empty
 * string when nothing is chosen. Chip selection is kept as the isSelected flag on the entity
 * objects, and every chip click rebinds the whole list, so each bind redraws from those flags.
 * reset rebuilds the rows from the snapshot given to setEntities and clears every choice.
 */
package com.velrania.teacher.module.reg_review.adpater;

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
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.regreview.api.SchoolYearUserTypeNameList;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.common.ui.ClassActivity;
import com.velrania.teacher.module.common.ui.DepartmentActivity;
import com.velrania.teacher.module.common.ui.GradeActivity;
import com.velrania.teacher.module.common.ui.MarjorActivity;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.entity.SsEntity;
import com.velrania.teacher.module.reg_review.ui.RegReviewFilterView;
import com.velrania.teacher.module.reg_review.ui.SelectDataActivity;

import java.util.List;

public class RegReviewSsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes matched against SsEntity.getType() in getItemViewType; onCreateViewHolder
     * sends any other value to the text layout.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_TIME = 3;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The live rows shown by the list, held by reference, so reset clearing and refilling it also
     * changes the caller's list.
     */
    private List<SsEntity> items;
    /**
     * Told through ckYearOrTerm before a year or term chip changes, handed the loaded terms
     * through setTerm, and passed along with the term request.
     */
    private RegReviewFilterView listener;
    /**
     * Current filter choices, where null means not chosen. Only year, term and module are written
     * inside this adapter by chip binds and clicks; the others change only through their setters
     * and reset.
     */
    private Id8NameVO year;
    private Id8NameVO term;
    private Id8NameVO plan;
    private Id8NameVO module;
    private Id8NameVO selection;
    private Id8NameVO data;
    private Id8NameVO faculty;
    private Id8NameVO specialty; // 专业
    private Id8NameVO grade; // 年级
    /**
     * Snapshot given to setEntities, read only by reset to rebuild items.
     */
    private List<SsEntity> entities;

    public Id8NameVO getModule() {
        return module;
    }

    public Id8NameVO getSpecialty() {
        return specialty;
    }

    public Id8NameVO getPlan() {
        return plan;
    }

    public Id8NameVO getData() {
        return data;
    }

    public Id8NameVO getYear() {
        return year;
    }

    /**
     * Keeps the given list itself rather than a copy, so rows the caller adds or removes show up
     * after a notify call.
     */
    public RegReviewSsAdapter(Activity activity, List<SsEntity> items, RegReviewFilterView listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the other callbacks, which index items directly, are
        // never reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextHolder) {
            final TextHolder textHolder = (TextHolder) holder;
            final SsEntity ssEntity = items.get(position);
            textHolder.title.setText(ssEntity.getTitle());
            // Both branches set the text because holders are reused: an empty name is cleared and
            // hidden, so a recycled row never shows an older value.
            if (StringUtils.isNotEmpty(ssEntity.getName())) {
                textHolder.name.setText(ssEntity.getName());
                textHolder.name.setVisibility(View.VISIBLE);
            } else {
                textHolder.name.setText("");
                textHolder.name.setVisibility(View.GONE);
            }
            // The handler captures the adapter position at bind time and chooses the screen by
            // that fixed position, not by the entity. Positions 1 and 3 open SelectDataActivity, 4
            // to 7 open the department, major, grade and class screens, and any other position
            // does nothing. Prerequisites are checked in order, and the first missing one shows a
            // toast instead of opening the screen.
            textHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        // Needs both plan and module, sends their ids with TYPE 2 and the current
                        // data as DATA, and uses startActivity, so no request code comes back from
                        // this row.
                        case 3: {
                            if (plan == null) {
                                ToastUtil.show(activity, "请选择参与计划");
                            } else if (module == null) {
                                ToastUtil.show(activity, "请选择参与形式");
                            } else {
                                Intent intent = new Intent(activity, SelectDataActivity.class);
                                intent.putExtra("TYPE", 2);
                                intent.putExtra("PLAN_ID", plan.getId());
                                intent.putExtra("MODULE_ID", module.getId());
                                intent.putExtra("DATA", data);
                                activity.startActivity(intent);
                            }
                        }
                        break;
                        // Needs term; sends its id with TYPE 3 and the current plan as DATA.
                        case 1: {
                            if (term == null) {
                                ToastUtil.show(activity, "请选择学期");
                            } else {
                                Intent intent = new Intent(activity, SelectDataActivity.class);
                                intent.putExtra("TYPE", 3);
                                intent.putExtra("TERM_ID", term.getId());
                                intent.putExtra("DATA", plan);
                                activity.startActivity(intent);
                            }
                        }
                        break;
                        // No prerequisite here; the school id comes from the current user in
                        // UserSession, and the result returns to the activity's onActivityResult
                        // under request code 108.
                        case 4:{ // 学院
                            Intent intent = new Intent(activity, DepartmentActivity.class);
                            intent.putExtra("SCHOOL_ID", UserSession.getCurrentUser(activity).getSchoolId());
                            activity.startActivityForResult(intent, 108);
                        }
                        break;
                        // Needs faculty, whose id is sent; request code 109.
                        case 5:{ // 专业
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                            } else {
                                Intent intent = new Intent(activity, MarjorActivity.class);
                                intent.putExtra("FACULTY_ID", faculty.getId());
                                activity.startActivityForResult(intent, 109);
                            }
                        }
                        break;
                        // Needs faculty and then specialty but sends only the specialty id;
                        // request code 110.
                        case 6:{ // 年级
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                            } else if (specialty == null) {
                                ToastUtil.show(activity, "请选择专业");
                            } else {
                                Intent intent = new Intent(activity, GradeActivity.class);
                                intent.putExtra("SPECIALTY_ID", specialty.getId());
                                activity.startActivityForResult(intent, 110);
                            }
                        }
                        break;
                        // Checks faculty, specialty and grade in that order but sends only the
                        // grade id; request code 112.
                        case 7:{ // 班级
                            if (faculty == null) {
                                ToastUtil.show(activity, "请选择学院");
                            } else if (specialty == null) {
                                ToastUtil.show(activity, "请选择专业");
                            } else if (grade == null) {
                                ToastUtil.show(activity, "请选择年级");
                            } else {
                                Intent intent = new Intent(activity, ClassActivity.class);
                                intent.putExtra("GRADE_ID", grade.getId());
                                activity.startActivityForResult(intent, 112);
                            }
                        }
                        break;
                    }
                }
            });
        } else if (holder instanceof GridHolder) {
            final GridHolder gridHolder = (GridHolder) holder;
            SsEntity ssEntity = items.get(position);
            gridHolder.title.setText(ssEntity.getTitle());
            // Arrow and chips are reset first because a recycled holder still carries the previous
            // row's chips and arrow state.
            gridHolder.arrow.setImageResource(R.drawable.arro_down);
            gridHolder.flowLayout.removeAllViews();
            final List<Id8NameListObj> childList = ssEntity.getChildList();
            // With children, the title toggles the chips; without them, the toggle is removed and
            // the chips hidden, so a recycled holder keeps no stale listener.
            if (childList != null && childList.size() > 0) {
                gridHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both states are checked explicitly, so a flow layout left INVISIBLE is
                        // not toggled.
                        if (gridHolder.flowLayout.getVisibility() == View.VISIBLE) {
                            gridHolder.arrow.setImageResource(R.drawable.icon_go);
                            gridHolder.flowLayout.setVisibility(View.GONE);
                        } else if (gridHolder.flowLayout.getVisibility() == View.GONE) {
                            gridHolder.arrow.setImageResource(R.drawable.arro_down);
                            gridHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Every bind shows the chips again, so a collapsed section reopens whenever any
                // chip click calls notifyDataSetChanged.
                gridHolder.flowLayout.setVisibility(View.VISIBLE);
                // One chip view is inflated per child on each bind; iterating a List of
                // Id8NameListObj as Id8NameVO compiles because the former is a subtype of the
                // latter.
                for (final Id8NameVO item : childList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView tvNumber = (TextView) view.findViewById(R.id.tv_name);
                    tvNumber.setText(item.getName());
                    if (item.isSelected()) {
                        // The test compares the adapter position with TYPE_GRID, so only a grid
                        // row at position 2 records its selected chip in module; grids at other
                        // positions keep their choice only in the flags.
                        if (position == TYPE_GRID)
                            module = item;
                        tvNumber.setTextColor(Color.parseColor("#1e82d2"));
                        tvNumber.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                    } else {
                        tvNumber.setTextColor(Color.parseColor("#111111"));
                        tvNumber.setBackgroundResource(R.drawable.shape_bg_grey);
                    }
                    // Single choice within this row: every sibling flag is cleared before this one
                    // is set, and the full rebind then restyles the chips and rewrites module from
                    // the flags.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position == TYPE_GRID)
                                module = item;
                            for (Id8NameVO id8NameVO : childList) {
                                id8NameVO.setSelected(false);
                            }
                            item.setSelected(true);
                            notifyDataSetChanged();
                        }
                    });
                    gridHolder.flowLayout.addView(view);
                }
            } else {
                gridHolder.titleLayout.setOnClickListener(null);
                gridHolder.flowLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof TimeHolder) {
            // Years from the parent list fill the first tier and terms from the child list fill
            // the second, with a divider line between them.
            final TimeHolder timeHolder = (TimeHolder) holder;
            final SsEntity ssEntity = items.get(position);
            timeHolder.title.setText(ssEntity.getTitle());
            timeHolder.arrow.setImageResource(R.drawable.arro_down);
            timeHolder.flowLayout1.removeAllViews();
            final List<Id8NameVO> parentList = ssEntity.getParentList();
            if (parentList != null && parentList.size() > 0) {
                timeHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapsing hides both tiers and the line together. Expanding shows the
                        // years again, and the line and terms only when there are terms.
                        if (timeHolder.flowLayout1.getVisibility() == View.VISIBLE) {
                            timeHolder.arrow.setImageResource(R.drawable.icon_go);
                            timeHolder.flowLayout1.setVisibility(View.GONE);
                            timeHolder.line.setVisibility(View.GONE);
                            timeHolder.flowLayout2.setVisibility(View.GONE);
                        } else if (timeHolder.flowLayout1.getVisibility() == View.GONE) {
                            timeHolder.arrow.setImageResource(R.drawable.arro_down);
                            timeHolder.flowLayout1.setVisibility(View.VISIBLE);
                            int termVisibility = timeHolder.flowLayout2.getChildCount() > 0 ? View.VISIBLE : View.GONE;
                            timeHolder.line.setVisibility(termVisibility);
                            timeHolder.flowLayout2.setVisibility(termVisibility);
                        }
                    }
                });
                // All three parts are shown first; the term check further down hides the line and
                // the term tier again when there are no terms.
                timeHolder.flowLayout1.setVisibility(View.VISIBLE);
                timeHolder.line.setVisibility(View.VISIBLE);
                timeHolder.flowLayout2.setVisibility(View.VISIBLE);
                for (final Id8NameVO item : parentList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView tvNumber = (TextView) view.findViewById(R.id.tv_name);
                    tvNumber.setText(item.getName());
                    // Each bind copies the flagged year into year, so the field follows the flags
                    // after any rebind; if no year is flagged, the field keeps its earlier value.
                    if (item.isSelected()) {
                        year = item;
                        tvNumber.setTextColor(Color.parseColor("#1e82d2"));
                        tvNumber.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                    } else {
                        tvNumber.setTextColor(Color.parseColor("#111111"));
                        tvNumber.setBackgroundResource(R.drawable.shape_bg_grey);
                    }
                    // On a year click the listener is told first, then year is set, the terms for
                    // that year are requested, and the flags change and the list rebinds. Nothing
                    // here clears term or the term chips; a new term list reaches the screen only
                    // through listener.setTerm in the callback.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.ckYearOrTerm();
                            year = item;
                            // 年份变了，学期要刷新
                            SchoolYearUserTypeNameList.loadBySchoolYear(activity, listener, year.getId(), "1", new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                                @Override
                                public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> responseBean) {
                                    // Only code 200 passes the data on; any other code shows the
                                    // error toast and leaves the terms as they were.
                                    if (responseBean.getCode() == 200) {
                                        listener.setTerm(responseBean.getData(), false);
                                    } else {
                                        UiHelper.showErrorToast(activity, responseBean);
                                    }
                                }
                            });
                            for (Id8NameVO id8NameVO : parentList) {
                                id8NameVO.setSelected(false);
                            }
                            item.setSelected(true);
                            notifyDataSetChanged();
                        }
                    });
                    timeHolder.flowLayout1.addView(view);
                }


                // Term chips are cleared before rebuilding, for the same holder-reuse reason as
                // the year chips.
                timeHolder.flowLayout2.removeAllViews();
                final List<Id8NameListObj> childList = ssEntity.getChildList();
                if (childList != null && childList.size() > 0) {
                    timeHolder.line.setVisibility(View.VISIBLE);
                    timeHolder.flowLayout2.setVisibility(View.VISIBLE);
                    for (final Id8NameVO item : childList) {
                        View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                        TextView tvNumber = (TextView) view.findViewById(R.id.tv_name);
                        tvNumber.setText(item.getName());
                        // Like year, term is rewritten from the flags on each bind and keeps its
                        // old value if none is flagged.
                        if (item.isSelected()) {
                            term = item;
                            tvNumber.setTextColor(Color.parseColor("#1e82d2"));
                            tvNumber.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                        } else {
                            tvNumber.setTextColor(Color.parseColor("#111111"));
                            tvNumber.setBackgroundResource(R.drawable.shape_bg_grey);
                        }
                        // A term click changes only the term choice and flags; unlike a year
                        // click, it loads nothing.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.ckYearOrTerm();
                                term = item;
                                for (Id8NameVO id8NameVO : childList) {
                                    id8NameVO.setSelected(false);
                                }
                                item.setSelected(true);
                                notifyDataSetChanged();
                            }
                        });
                        timeHolder.flowLayout2.addView(view);
                    }
                } else {
                    timeHolder.line.setVisibility(View.GONE);
                    timeHolder.flowLayout2.setVisibility(View.GONE);
                }

            } else {
                // Without years, the whole section is hidden and its title made inert, whatever
                // the term list holds.
                timeHolder.titleLayout.setOnClickListener(null);
                timeHolder.flowLayout1.setVisibility(View.GONE);
                timeHolder.line.setVisibility(View.GONE);
                timeHolder.flowLayout2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type picks the layout, so rows of different kinds can come in any
        // order.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with a null parent, so the root layout parameters in the XML are not
        // applied to them.
        switch (viewType) {
            case TYPE_GRID:
                return new GridHolder(inflater.inflate(R.layout.item_reg_review_ss_grid, null), activity);
            case TYPE_TIME:
                return new TimeHolder(inflater.inflate(R.layout.item_reg_review_ss_time, null), activity);
            case TYPE_TEXT:
            default:
                return new TextHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
        }
    }

    public Id8NameVO getTerm() {
        return term;
    }

    /**
     * Returns an empty string, not null, when no specialty is chosen.
     */
    public String getSpecialtyId() {
        if (specialty != null)
            return specialty.getId();
        else
            return "";
    }

    /**
     * Rebuilds the rows from the setEntities snapshot through SelectDataCache.deepCopy, so the
     * chip flags come back as they were in the snapshot, then clears every choice and redraws.
     * setEntities must have been called with a non-null list first, otherwise deepCopy receives
     * null.
     */
    public void reset() {
        items.clear();
        items.addAll(SelectDataCache.deepCopy(entities));
        year = null;
        term = null;
        plan = null;
        module = null;
        data = null;
        faculty = null;
        specialty = null;
        grade = null;
        selection = null;
        notifyDataSetChanged();
    }

    /**
     * The setters only store the value and trigger no redraw; text rows show SsEntity names rather
     * than these fields, so changing a field alone leaves the labels as they were.
     */
    public void setModule(Id8NameVO module) {
        this.module = module;
    }

    public void setSpecialty(Id8NameVO specialty) {
        this.specialty = specialty;
    }

    public void setPlan(Id8NameVO plan) {
        this.plan = plan;
    }

    public void setData(Id8NameVO data) {
        this.data = data;
    }

    public void setYear(Id8NameVO year) {
        this.year = year;
    }

    public void setTerm(Id8NameVO term) {
        this.term = term;
    }

    public Id8NameVO getGrade() {
        return grade;
    }

    public void setSelection(Id8NameVO selection) {
        this.selection = selection;
    }

    public void setFaculty(Id8NameVO faculty) {
        this.faculty = faculty;
    }

    public void setGrade(Id8NameVO grade) {
        this.grade = grade;
    }

    /**
     * A null list is ignored and the previous snapshot is kept.
     */
    public void setEntities(List<SsEntity> data) {
        if (data != null)
            this.entities = SelectDataCache.deepCopy(data);
    }

    /**
     * Views of the text row; the whole container is the click target that opens a picker.
     */
    class TextHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView title;
        TextView name;
        ImageView arrow;

        public TextHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly);
            name = (TextView) view.findViewById(R.id.tv_name);
            title = (TextView) view.findViewById(R.id.tv_title);
            arrow = (ImageView) view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Views of the chip grid row; the title bar toggles the chip layout.
     */
    class GridHolder extends RecyclerView.ViewHolder {
        FlowLayout flowLayout;
        TextView title;
        ImageView arrow;
        RelativeLayout titleLayout;
        Context context;

        public GridHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            titleLayout = (RelativeLayout) view.findViewById(R.id.rly_title);
            title = (TextView) view.findViewById(R.id.tv_title);
            arrow = (ImageView) view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Views of the year and term row: flowLayout1 holds years, flowLayout2 holds terms, and line
     * separates them.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        FlowLayout flowLayout1, flowLayout2;
        TextView title;
        ImageView arrow;
        View line;
        RelativeLayout titleLayout;
        Context context;

        public TimeHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        private void bindViews(View view) {
            flowLayout1 = (FlowLayout) view.findViewById(R.id.flowlayout_1);
            flowLayout2 = (FlowLayout) view.findViewById(R.id.flowlayout_2);
            titleLayout = (RelativeLayout) view.findViewById(R.id.rly_title);
            title = (TextView) view.findViewById(R.id.tv_title);
            arrow = (ImageView) view.findViewById(R.id.iv_go);
            line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * Each id getter from here on returns an empty string rather than null when its choice is
     * unset, so callers can pass the result on without a null check.
     */
    public String getSelectionId() {
        if (selection != null)
            return selection.getId();
        else
            return "";
    }

    public String getModuleId() {
        if (module != null)
            return module.getId();
        else
            return "";
    }

    public String getFacultyId() {
        if (faculty != null)
            return faculty.getId();
        else
            return "";
    }

    public String getPlanId() {
        if (plan != null)
            return plan.getId();
        else
            return "";
    }

    public String getDataId() {
        if (data != null)
            return data.getId();
        else
            return "";
    }
    public String getTermId() {
        if (term != null)
            return term.getId();
        else
            return "";
    }

    /**
     * Returns the grade's name, not its id, or an empty string when no grade is chosen.
     */
    public String getGradeName() {
        if (grade != null)
            return grade.getName();
        else
            return "";
    }

    public Id8NameVO getSelection() {
        return selection;
    }

    public Id8NameVO getFaculty() {
        return faculty;
    }
}
