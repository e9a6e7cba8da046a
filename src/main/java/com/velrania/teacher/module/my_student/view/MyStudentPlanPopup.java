/*
 * Shows a drop-down list of plans anchored to a view and reports the plan the user taps.
 * setPlanList stores the plan list and selects the plan whose id it carries. selectPlan rebuilds
 * the shown rows and the adapter's selected position from that stored list. A row tap marks the
 * popup as selected, notifies the OnPlanSelectListener and closes the popup, while the close
 * button only dismisses. The plans list handed to the adapter is cleared and refilled in place,
 * never reassigned.
 */
package com.velrania.teacher.module.my_student.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.my_student.adapter.MyStudentPlanAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanListBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudentPlanPopup implements View.OnClickListener {
    public interface OnPlanSelectListener {
        void onPlanSelected(MyStudentPlanBean plan);
    }

    /**
     * Optional; a row tap with no listener still marks the selection and dismisses.
     */
    private OnPlanSelectListener       listener  = null;

    private PopupHelper popupWindow;
    private Activity                   activity;

    private MyStudentPlanListBean planList;
    private MyStudentPlanAdapter  adapter;
    private List<MyStudentPlanBean> plans     = new ArrayList<>();
    /**
     * Turns true on the first row tap and is never reset, so it records whether the user has ever
     * picked a plan here.
     */
    private boolean             selected = false;

    public MyStudentPlanPopup(Activity activity, View anchorView) {
        this.activity = activity;
        initView(activity, anchorView);
    }

    public MyStudentPlanBean getSelectedPlan() {
        // Null-safe on the adapter, though initView always builds one during construction.
        return adapter != null ? adapter.getSelectedItem() : null;
    }

    public String getSelectedPlanName() {
        Id8NameVO plan = adapter.getSelectedItem();
        // When nothing is selected, the fixed no-plan label is returned instead of null.
        return plan != null ? plan.getName() : "暂无计划";
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
        }
    }

    private void initView(Activity activity, View anchorView) {
        View popView = View.inflate(activity, R.layout.view_pop_my_student_plan, null);
        popView.findViewById(R.id.fly_close).setOnClickListener(this);
        popupWindow = new PopupHelper(anchorView, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = popView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(activity));
        adapter = new MyStudentPlanAdapter(activity, plans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<MyStudentPlanBean>() {
            @Override
            public void onItemResult(int position, MyStudentPlanBean model) {
                // Sets the flag, calls the callback, then dismisses, so the listener runs while
                // the popup is still showing.
                selected = true;
                if (listener != null) {
                    listener.onPlanSelected(model);
                }
                dismiss();
            }
        });
    }

    public void setPlanList(MyStudentPlanListBean planList) {
        // A null list is ignored, and the previous list and selection stay in place.
        if (planList != null) {
            this.planList = planList;
            selectPlan(planList.getPlanId());
        }
    }

    /**
     * Needs setPlanList to have stored a list first; before that the call does nothing.
     */
    public void selectPlan(String planId) {
        if (planList != null) {
            plans.clear();
            // -1 means no row is selected.
            int selectedPosition = -1;
            // With an empty planId the rows stay cleared and nothing is selected.
            if (StringUtils.isNotEmpty(planId)) {
                List<MyStudentPlanBean> plans = planList.getPlans();
                if (plans != null && plans.size() > 0) {
                    this.plans.addAll(plans);
                    int size = this.plans.size();
                    // Finds the first plan whose id equals planId; the loop bound comes from the
                    // copied list, which has the same size as the source. Example: with ids a, b,
                    // c and planId b the position is 1, and an unknown id leaves -1.
                    for (int i = 0; i < size; i++) {
                        if (planId.equals(plans.get(i).getId())) {
                            selectedPosition = i;
                            break;
                        }
                    }
                } else {
                    // 暂无计划
                    selectedPosition = 0;
                }
            }
            // Applied after the rows are refilled; it can be 0 with no rows when the stored list
            // has no plans.
            adapter.setSelectedPosition(selectedPosition);
        }
    }

    public void showAsDropDown(View anchorView, int x, int y) {
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.getPopupWindow().setOnDismissListener(dismissListener);
    }

    public void setListener(OnPlanSelectListener listener) {
        this.listener = listener;
    }
}
