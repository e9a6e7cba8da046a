/*
 * Shows a list of filter sections, where each row is either a tappable text row that opens a
 * selection screen or a collapsible grid of choices laid out in a flow layout. The row kind comes
 * from each entity's type. Selection is held in two places. The selected flag on each child entry
 * decides the chip colours every time a row binds. The plan, module and mode fields are read by
 * the click handlers and reached by callers through accessors. Tapping a chip makes it the only
 * flagged entry in its section and rebinds the list, and reset restores items from the copy kept
 * by setSourceList.
 */
package com.velrania.user.module.sign_statistics.adapter;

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
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.reg_review.entity.SsEntity;
import com.velrania.user.module.reg_review.ui.SelectDataActivity;

import java.util.List;

public class SignDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the collapsible grid sections, used for every entity type other than 1.
     */
    private static final int TYPE_GRID = 1;
    /**
     * View type for plain text rows, used when an entity's type is 1.
     */
    private static final int TYPE_TEXT = 2;
    private Activity activity;
    private List<SsEntity> items;
    private LayoutInflater inflater;
    /**
     * Copy of the base data that reset rebuilds items from; it stays null until setSourceList
     * receives a non-null list.
     */
    private List<SsEntity> sourceList;//原始基础数据
    /**
     * Current selections; the text row at position 2 needs plan and module both non-null before it
     * opens the next screen.
     */
    private Id8Name selectedPlan;
    private Id8Name selectedModule;
    private Id8Name selectedMode;

    /**
     * The adapter keeps the caller's list object itself, so reset's clear and addAll change the
     * caller's list too.
     */
    public SignDataAdapter(Activity activity,
                           List<SsEntity> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * 根据position获取对应的viewType
     */
    @Override
    public int getItemViewType(int position) {
        // For example, an entity of type 1 maps to TYPE_TEXT (2), and types 0 or 3 both fall to
        // TYPE_GRID (1).
        int type;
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

    /**
     * 根据viewType判断加载哪个Layout
     * 在onBindViewHolder里绑定子View的数据
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_GRID:
                // Grid holders get the activity as their context; every other view type is treated
                // as text.
                holder = new GridHolder(
                        inflater.inflate(R.layout.item_reg_review_ss_grid, null), this.activity);
                break;
            default:
                holder = new TextHolder(
                        inflater.inflate(R.layout.item_reg_review_ss_text, null));
                break;
        }
        return holder;
    }

    /**
     * 在这里绑定holder的子View数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextHolder) {
            final TextHolder textHolder = (TextHolder) holder;
            final SsEntity entity = items.get(position);
            textHolder.titleView.setText(entity.getTitle());
            // The name is cleared and hidden when empty because a recycled holder may still show a
            // previous row's name.
            if (StringUtils.isNotEmpty(entity.getName())) {
                textHolder.nameView.setText(entity.getName());
                textHolder.nameView.setVisibility(View.VISIBLE);
            } else {
                textHolder.nameView.setText("");
                textHolder.nameView.setVisibility(View.GONE);
            }

            // Behaviour is keyed on the position captured at bind time, not on the entity.
            // Position 0 opens the selection screen with no extras, position 2 passes type 2 with
            // the plan and module ids, and other positions do nothing.
            textHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            activity.startActivity(new Intent(activity, SelectDataActivity.class));
                            break;
                        case 2:
                            // If a prerequisite is missing, a prompt is shown and no screen opens;
                            // the plan is checked before the module.
                            if (selectedPlan == null) {
                                ToastUtil.show(activity, "请选择参与计划");
                            } else if (selectedModule == null) {
                                ToastUtil.show(activity, "请选择参与形式");
                            } else {
                                Intent intent = new Intent(activity, SelectDataActivity.class);
                                intent.putExtra("TYPE", 2);
                                intent.putExtra("PLAN_ID", selectedPlan.getId());
                                intent.putExtra("MODULE_ID", selectedModule.getId());
                                activity.startActivity(intent);
                            }
                            break;
                    }
                }
            });
        } else if (holder instanceof GridHolder) {
            final GridHolder gridHolder = (GridHolder) holder;
            final SsEntity entity = items.get(position);
            gridHolder.titleView.setText(entity.getTitle());
            // A recycled holder may carry another section's chips and arrow, so the arrow is reset
            // and the chips are rebuilt from scratch on each bind.
            gridHolder.goIcon.setImageResource(R.drawable.arro_down);
            gridHolder.flowLayout.removeAllViews();
            final List<Id8Name> childList = entity.getChildList();
            if (childList != null && childList.size() > 0) {
                // The header toggles the chip area between shown and gone and swaps the arrow
                // icon; it is only wired up when the section has children.
                gridHolder.titleLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (gridHolder.flowLayout.getVisibility() == View.VISIBLE) {
                            gridHolder.goIcon.setImageResource(R.drawable.icon_go);
                            gridHolder.flowLayout.setVisibility(View.GONE);
                        } else if (gridHolder.flowLayout.getVisibility() == View.GONE) {
                            gridHolder.goIcon.setImageResource(R.drawable.arro_down);
                            gridHolder.flowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // The section is forced open on every bind, so the full refresh after a chip tap
                // re-expands any sections that were collapsed.
                gridHolder.flowLayout.setVisibility(View.VISIBLE);
                // One inflated chip per child entry, with colours taken from that entry's selected
                // flag.
                for (final Id8Name item : childList) {
                    View view = View.inflate(activity, R.layout.item_reg_review_ss_grid_item, null);
                    TextView nameView = (TextView) view.findViewById(R.id.tv_name);
                    nameView.setText(item.getName());

                    //判断是否为item选中
                    if (item.isSelected()) {
                        // A flagged entry at position 1 is copied into selectedModule during
                        // binding, so a selection stored in the data, such as one restored by
                        // reset, also fills the field.
                        switch (position) {
                            case 1:
                                selectedModule = item;
                                break;
                        }
                        //选中
                        nameView.setTextColor(Color.WHITE);
                        nameView.setBackgroundColor(Color.parseColor("#0078f0"));
                    } else {
                        //未选中
                        nameView.setTextColor(Color.parseColor("#111111"));
                        nameView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    }

                    // Single choice per section: with chips A, B and C and A flagged, tapping C
                    // clears all three flags, then flags C, and the rebind paints C blue and A
                    // grey.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (position) {
                                case 1:
                                    selectedModule = item;
                                    break;
                            }
                            for (Id8Name name : childList) {
                                name.setSelected(false);
                            }
                            item.setSelected(true);
                            // A full refresh is needed because chip colours are set only in
                            // onBindViewHolder.
                            notifyDataSetChanged();
                        }
                    });
                    gridHolder.flowLayout.addView(view);
                }
            } else {
                // The listener is removed so a recycled holder does not keep the toggle from a
                // section that had children.
                gridHolder.titleLayout.setOnClickListener(null);
                gridHolder.flowLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public Id8Name getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(Id8Name selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public Id8Name getSelectedModule() {
        return selectedModule;
    }

    public void setSelectedModule(Id8Name selectedModule) {
        this.selectedModule = selectedModule;
    }

    public Id8Name getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(Id8Name selectedMode) {
        this.selectedMode = selectedMode;
    }

    /**
     * A null argument leaves any earlier copy in place, and a later change to the passed list does
     * not affect what reset restores.
     */
    public void setSourceList(List<SsEntity> list) {
        if (list != null) {
            sourceList = ListUtils.copy(list);
        }
    }

    /**
     * Replaces the contents of items with a fresh copy of sourceList, which undoes chip flags
     * changed by taps. It also clears all three selections before redrawing.
     */
    public void reset() {
        items.clear();
        items.addAll(ListUtils.copy(sourceList));
        selectedPlan = null;
        selectedModule = null;
        selectedMode = null;
        notifyDataSetChanged();
    }

    /**
     * These id getters return an empty string when nothing is selected, so callers never receive
     * null.
     */
    public String getSelectedPlanId() {
        return selectedPlan != null ? selectedPlan.getId() : "";
    }

    public String getSelectedModuleId() {
        return selectedModule != null ? selectedModule.getId() : "";
    }

    public String getSelectedModeId() {
        return selectedMode != null ? selectedMode.getId() : "";
    }

    /**
     * Holds the title row, arrow icon and flow container of a grid section.
     */
    class GridHolder extends RecyclerView.ViewHolder {

        FlowLayout flowLayout;
        RelativeLayout titleLayout;
        TextView titleView;
        ImageView goIcon;
        Context context;

        public GridHolder(View view, Context context) {
            super(view);
            this.context = context;
            bindViews(view);
        }

        private void bindViews(View view) {
            this.flowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            this.titleLayout = (RelativeLayout) view.findViewById(R.id.rly_title);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.goIcon = (ImageView) view.findViewById(R.id.iv_go);
        }
    }

    /**
     * Holds the views of a text row; root is the click target set in onBindViewHolder.
     */
    class TextHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView nameView;
        TextView titleView;
        ImageView goIcon;

        public TextHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            this.root = (RelativeLayout) view.findViewById(R.id.rly);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.goIcon = (ImageView) view.findViewById(R.id.iv_go);
        }
    }
}
