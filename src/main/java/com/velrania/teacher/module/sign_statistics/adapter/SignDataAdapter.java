/*
 * Drives a filter screen for sign-in statistics that mixes two row kinds: text rows that open a
 * picker activity, and group rows that show a single-choice set of chips in a flow layout. Three
 * selections are kept here: the plan, the sign-in form and the sign-in data. The plan and data are
 * set through setters, and the form is picked up from the group at position 1 while it binds. The
 * host reads the results through the getters or the id getters, which return an empty string when
 * nothing is chosen. reset rebuilds the rows from a deep copy of the snapshot stored by
 * setSourceList, which clears every chip flag and selection.
 */
package com.velrania.teacher.module.sign_statistics.adapter;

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
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.entity.SsEntity;
import com.velrania.teacher.module.reg_review.ui.SelectDataActivity;

import java.util.List;

/**
 * 描述：签到统计列表数据适配器
 */
public class SignDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both view type values come from SsEntity.getType() in getItemViewType. A type of 1 gives
     * TYPE_TEXT, and any other type gives TYPE_GROUP.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_TEXT = 2;
    private LayoutInflater inflater;
    /**
     * These are the live rows being shown. Chip clicks change the selected flags on their children
     * in place, which is why reset needs a separate copy to restore from.
     */
    private List<SsEntity> entries;
    private Activity activity;
    /**
     * A deep copy of the rows, so that selecting chips in entries never changes this snapshot.
     */
    private List<SsEntity> sourceList; // 原始数据列表
    private Id8NameVO selectedData;        // 签到选择结果
    private Id8NameVO selectedPlan;        // 计划的选择结果
    private Id8NameVO selectedModule;      // 签到形式的选择结果

    /**
     * 构造方法
     *
     * @param activity 上下文
     * @param entries  数据
     */
    public SignDataAdapter(Activity activity, List<SsEntity> entries) {
        inflater = LayoutInflater.from(activity);
        this.entries = entries;
        this.activity = activity;
    }

    /**
     * 获取计划选择结果
     */
    public Id8NameVO getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * 获取签到选择结果
     */
    public Id8NameVO getSelectedData() {
        return selectedData;
    }

    /**
     * 重置，选项全部取消
     */
    public void reset() {
        entries.clear(); // 全部清空
        entries.addAll(SelectDataCache.deepCopy(sourceList)); //重新生成全新选项框
        selectedPlan = null;
        selectedModule = null;
        selectedData = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return entries == null ? 0 : entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry of type 1 becomes TYPE_TEXT (2), while entries of type 0 or 3 both
        // become TYPE_GROUP (1).
        return entries.get(position).getType() != 1 ? TYPE_GROUP : TYPE_TEXT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            SsEntity entry = entries.get(position);
            textHolder.titleView.setText(entry.getTitle());
            if (StringUtils.isNotEmpty(entry.getName())) {
                textHolder.nameView.setText(entry.getName());
                textHolder.nameView.setVisibility(View.VISIBLE);
            } else {
                textHolder.nameView.setText("");
                textHolder.nameView.setVisibility(View.GONE);
            }
            // The click action depends on the bound position, not on the row's contents. Position
            // 0 opens the plan picker and position 2 opens the sign-in data picker. Any other text
            // row does nothing when tapped.
            textHolder.rootLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter only launches the picker and does not wait for a result.
                            // A chosen value reaches these fields only when the host calls
                            // setSelectedPlan or setSelectedData.
                            switch (position) {
                                case 0: //计划
                                    Intent intent0 = new Intent(activity, SelectDataActivity.class);
                                    //如果已经选择过则传进去
                                    intent0.putExtra("DATA", selectedPlan);
                                    activity.startActivity(intent0);
                                    break;
                                case 2: //签到选择
                                    // The data picker needs both a plan id and a form id. The
                                    // checks run in order, so with no plan chosen the plan message
                                    // shows even if the form is also missing.
                                    if (selectedPlan == null) {
                                        ToastUtil.showToast(activity, "请选择参与计划");
                                    } else if (selectedModule == null) {
                                        ToastUtil.showToast(activity, "请选择参与形式");
                                    } else {
                                        Intent intent2 = new Intent(activity, SelectDataActivity.class);
                                        intent2.putExtra("TYPE", 2);
                                        intent2.putExtra("PLAN_ID", selectedPlan.getId());
                                        intent2.putExtra("MODULE_ID", selectedModule.getId());
                                        intent2.putExtra("DATA", selectedData);
                                        activity.startActivity(intent2);
                                    }

                                    break;
                            }
                        }
                    }
            );
        } else if (holder instanceof GroupHolder) {
            final GroupHolder groupHolder = (GroupHolder) holder;
            SsEntity entry = entries.get(position);
            groupHolder.titleView.setText(entry.getTitle());
            // Each bind starts expanded with the down arrow and an empty flow layout. This matters
            // because holders are reused, and the chips from another row would otherwise build up.
            groupHolder.arrowView.setImageResource(R.drawable.arro_down);
            groupHolder.flowLayout.removeAllViews();
            final List<Id8NameListObj> childList = entry.getChildList();
            if (childList != null && childList.size() > 0) {
                groupHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title switches between collapsed (right arrow, chips hidden)
                        // and expanded (down arrow, chips shown).
                        if (groupHolder.flowLayout.getVisibility() == View.VISIBLE) {
                            groupHolder.arrowView.setImageResource(R.drawable.icon_go);
                            groupHolder.flowLayout.setVisibility(View.GONE);
                        } else if (groupHolder.flowLayout.getVisibility() == View.GONE) {
                            groupHolder.arrowView.setImageResource(R.drawable.arro_down);
                            groupHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                groupHolder.flowLayout.setVisibility(View.VISIBLE);
                for (final Id8NameVO vo : childList) {
                    View item = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView nameView = item.findViewById(R.id.tv_name);
                    nameView.setText(vo.getName());
                    if (vo.isSelected()) {
                        // Only the group at position 1 feeds selectedModule. It is set here from
                        // the stored flag, so the value is restored each time that row is bound
                        // again.
                        if (position==1) selectedModule = vo;
                        nameView.setTextColor(Color.parseColor("#1e82d2"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey_stroke_blue);
                    } else {
                        nameView.setTextColor(Color.parseColor("#111111"));
                        nameView.setBackgroundResource(R.drawable.shape_bg_grey);
                    }
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position==1) selectedModule = vo;
                            // Clears every sibling before marking the tapped chip, so each group
                            // has at most one chip selected. notifyDataSetChanged then rebinds all
                            // rows, which redraws the chip colours and, for position 1, sets
                            // selectedModule again from the flags.
                            for (Id8NameVO vo2 : childList) {
                                vo2.setSelected(false);
                            }
                            vo.setSelected(true);
                            notifyDataSetChanged();
                        }
                    });
                    groupHolder.flowLayout.addView(item);
                }
            } else {
                // A group with no children has its toggle listener cleared and its chips hidden.
                // Without this, a reused holder would keep the listener from its previous row.
                groupHolder.titleLayout.setOnClickListener(null);
                groupHolder.flowLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                // Layouts are inflated without a parent, so any layout params set on their root
                // element are not applied.
                return new GroupHolder(inflater.inflate(R.layout.item_reg_review_ss_grid, null), activity);
            case TYPE_TEXT:
            default:
                return new TextHolder(inflater.inflate(R.layout.item_reg_review_ss_text, null));
        }

    }

    /**
     * 设置计划选择结果
     *
     * @param selectedPlan
     */
    public void setSelectedPlan(Id8NameVO selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    /**
     * 设置签到选择结果
     *
     * @param selectedData
     */
    public void setSelectedData(Id8NameVO selectedData) {
        this.selectedData = selectedData;
    }

    /**
     * 获取签到形式选择结果
     */
    public Id8NameVO getSelectedModule() {
        return selectedModule;
    }

    /**
     * 设置签到形式选择结果
     *
     * @param selectedModule
     */
    public void setSelectedModule(Id8NameVO selectedModule) {
        this.selectedModule = selectedModule;
    }

    /**
     * 获取计划的ID，如果没有则返回空串
     */
    public String getPlanId() {
        // Returns an empty string rather than null when no plan is chosen, so callers can pass the
        // result straight into a request. getDataId and getModuleId follow the same rule.
        if (selectedPlan != null) {
            return selectedPlan.getId();
        } else {
            return "";
        }
    }

    /**
     * 获取数据的ID，如果没有则返回空串
     */
    public String getDataId() {
        if (selectedData != null) {
            return selectedData.getId();
        } else {
            return "";
        }
    }

    /**
     * 设置原始列表
     *
     * @param list
     */
    public void setSourceList(List<SsEntity> list) {
        // A null list is ignored and any earlier snapshot is kept. Otherwise a deep copy is
        // stored, so later changes to the caller's list do not reach reset.
        if (list != null) sourceList = SelectDataCache.deepCopy(list);
    }

    /**
     * 获取签到形式的ID
     */
    public String getModuleId() {
        if (selectedModule != null) {
            return selectedModule.getId();
        } else {
            return "";
        }
    }

    /**
     * 标题文字项
     */
    class TextHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameView, titleView;
        ImageView arrowView;

        public TextHolder(View view) {
            super(view);
            bindViews(view);
        }

        /**
         * The root layout is the click target used in onBindViewHolder. arrowView is bound here,
         * but the adapter never changes it.
         */
        private void bindViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            arrowView = (ImageView) view.findViewById(R.id.iv_go);

        }
    }

    /**
     * 分组数据项
     */
    class GroupHolder extends RecyclerView.ViewHolder {
        FlowLayout flowLayout;
        RelativeLayout titleLayout;
        TextView titleView;
        ImageView arrowView;
        /**
         * The context is stored on the holder but is not read by this adapter.
         */
        Context context;

        public GroupHolder(View view, Context context) {
            super(view);
            this.context = context;
            bindViews(view);
        }

        private void bindViews(View view) {
            flowLayout = view.findViewById(R.id.flowlayout);
            titleLayout = view.findViewById(R.id.rly_title);
            titleView = view.findViewById(R.id.tv_title);
            arrowView = view.findViewById(R.id.iv_go);
        }
    }
}
