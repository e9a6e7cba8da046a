/*
 * Shows a two-column drop-down, anchored to a view, for choosing a school year and then a term
 * within it. setTermBean stores the year tree and calls selectTerm, which rebuilds both lists and
 * sets each adapter's selected position from a year id and a term id. Tapping a year only swaps
 * the term column to that year's terms and clears the term selection. Tapping a term marks the
 * popup as selected, reports the year adapter's current item together with that term, and
 * dismisses. The years and terms lists handed to the adapters are cleared and refilled in place,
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
import com.velrania.teacher.module.my_student.adapter.MyStudentTermAdapter;
import com.velrania.teacher.module.my_student.adapter.MyStudentYearAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentTermBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermChildBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudentTermPopup implements View.OnClickListener {
    public interface OnTermSelectListener {
        void onTermSelected(MyStudentTermChildBean yearBean, MyStudentTermChildBean termBean);
    }

    /**
     * Optional; a term tap with no listener still sets the flag and dismisses.
     */
    private OnTermSelectListener listener     = null;

    private Activity             activity;
    private PopupHelper popupWindow;

    private MyStudentTermBean      termBean;
    private MyStudentYearAdapter   yearAdapter;
    private MyStudentTermAdapter   termAdapter;
    private List<MyStudentTermChildBean> years = new ArrayList<>();
    private List<MyStudentTermChildBean> terms = new ArrayList<>();
    /**
     * Becomes true on the first term tap and stays true; selectTerm does not change it.
     */
    private boolean selected = false;

    public MyStudentTermPopup(Activity activity, View anchorView) {
        this.activity = activity;
        initView(activity, anchorView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
        }
    }

    public String getSelectedTermName() {
        // Both adapters must have a selected item, since each is used directly. The result is the
        // year item's getSelectedName text, a space, and then the term name.
        return yearAdapter.getSelectedItem().getSelectedName() + " " + termAdapter.getSelectedItem().getName();
    }

    public MyStudentTermChildBean getSelectedTerm() {
        // Returns only the term; the matching year comes from the year adapter.
        return termAdapter != null ? termAdapter.getSelectedItem() : null;
    }

    public boolean isSelected() {
        return selected;
    }

    private void initView(Activity activity, View anchorView) {
        View popView = View.inflate(activity, R.layout.view_pop_my_student_term, null);
        popView.findViewById(R.id.fly_close).setOnClickListener(this);
        popupWindow = new PopupHelper(anchorView, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = popView.findViewById(R.id.rv_1);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(activity));
        yearAdapter = new MyStudentYearAdapter(activity, years);
        recyclerView.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener(new OnItemResultListener<MyStudentTermChildBean>() {
            @Override
            public void onItemResult(int position, MyStudentTermChildBean resultBean) {
                // getSons must return a non-null list, because it goes straight into addAll. The
                // term selection is then reset to -1, so a term from the previous year is never
                // shown as chosen.
                terms.clear();
                terms.addAll(resultBean.getSons());
                termAdapter.setSelectedPosition(-1);
            }
        });
        recyclerView = popView.findViewById(R.id.rv_2);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(activity));
        termAdapter = new MyStudentTermAdapter(activity, terms);
        recyclerView.setAdapter(termAdapter);
        termAdapter.setOnItemClickListener(new OnItemResultListener<MyStudentTermChildBean>() {
            @Override
            public void onItemResult(int position, MyStudentTermChildBean resultBean) {
                // The year passed on is whatever the year adapter holds as selected at tap time;
                // it is not looked up from the term.
                selected = true;
                if (listener != null) {
                    listener.onTermSelected(yearAdapter.getSelectedItem(), resultBean);
                }
                dismiss();
            }
        });
    }

    public void setTermBean(MyStudentTermBean termBean) {
        if (termBean != null) {
            this.termBean = termBean;
            // The initial selection comes from the school year and term id carried in the bean.
            selectTerm(termBean.getSchoolYear(), termBean.getSchoolTermId());
        }
    }

    public void selectTerm(String year, String term) {
        // Does nothing until setTermBean has stored a tree.
        if (termBean != null) {
            years.clear();
            terms.clear();
            // -1 in either position means nothing is selected in that column.
            int selectedYearPosition = -1;
            int selectedTermPosition = -1;
            List<MyStudentTermChildBean> years = termBean.getSchoolTerms();
            // With no years, both columns stay empty and both positions stay -1.
            if (years != null && years.size() > 0) {
                this.years.addAll(years);
                if (!StringUtils.isNotEmpty(year)) {
                    // 未指定学年时默认选中第一个学年
                    selectedYearPosition = 0;
                    // Reads the first year's terms; if it has none, the term column stays empty
                    // and the term position stays -1.
                    List<MyStudentTermChildBean> terms = years.get(0).getSons();
                    if (terms != null && terms.size() > 0) {
                        this.terms.addAll(terms);
                        selectedTermPosition = 0;
                    }
                } else {
                    // Worked cases with year A (terms x, y) and year B (no terms): year A with
                    // term y gives 0 and 1; year A with an empty term gives 0 and -1; year B gives
                    // 1 and -1; an unknown year leaves both -1 and the term column empty.
                    int yearSize = this.years.size();
                    outLop:
                    for (int j = 0; j < yearSize; j++) {
                        MyStudentTermChildBean yearBean = this.years.get(j);
                        if (year.equals(yearBean.getId())) {
                            // 刷新学期列表
                            List<MyStudentTermChildBean> terms = yearBean.getSons();
                            if (terms != null && terms.size() > 0) {
                                this.terms.addAll(terms);
                                // An empty term id selects the year but no term, while that year's
                                // terms are still shown.
                                if (!StringUtils.isNotEmpty(term)) {
                                    selectedYearPosition = j;
                                    break outLop;
                                }
                                int termSize = this.terms.size();
                                for (int k = 0; k < termSize; k++) {
                                    // Terms are matched by id in order, and the first match wins.
                                    if (term.equals(this.terms.get(k).getId())) {
                                        selectedYearPosition = j;
                                        selectedTermPosition = k;
                                        break outLop;
                                    }
                                }
                            }
                            // Reached when the year has no terms or no term id matches, so the
                            // year is selected and the term position stays -1.
                            selectedYearPosition = j;
                            break outLop;
                        }
                    }
                }
            }
            // Both positions are applied after the lists are refilled, year first.
            yearAdapter.setSelectedPosition(selectedYearPosition);
            termAdapter.setSelectedPosition(selectedTermPosition);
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

    public void setListener(OnTermSelectListener listener) {
        this.listener = listener;
    }
}
