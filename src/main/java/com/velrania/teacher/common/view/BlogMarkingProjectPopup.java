/*
 * Drives a drop-down filter panel for marking logs, where a teacher picks a plan, then a practice
 * form, then a project, and may type a student name. The panel is a ViewSwitcher. Child 0 holds
 * the three selector rows and the name field, and showNext flips to one shared ListView whose
 * adapter and meaning are set through pickerMode before each switch. Picking a level clears every
 * level below it, so the form list needs a plan and the project list needs both a plan and a form.
 * Confirm hands the current selections to the ProjectSelectListener, and the changed flag records
 * any edit for the caller to read through isChanged.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.marking.api.IdNameListApi;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog_marking.adapter.StateSelectAdapter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.regreview.api.PlanModuleNameList;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志批阅 - 三个下拉框(定位窗口)
 *
 */
public class BlogMarkingProjectPopup implements View.OnClickListener {
    private Activity activity;
    private PopupHelper popup;
    private RequestTag host;
    private ViewSwitcher viewSwitcher;
    private TextView planView;
    private TextView formView;
    private TextView projectView;
    private TextView projectDateView;
    private EditText nameEdit;
    private ListView listView;
    private List<Id8NameVO> plans = new ArrayList<>();
    private List<Id8NameVO> forms = new ArrayList<>();
    private List<Id8NameVO> projects = new ArrayList<>();
    private List<Id8NameVO> projectDates = new ArrayList<>();
    /**
     * The current choices, where null means not chosen. When a student is given, these start from
     * the student's ids and names, so a list opened later highlights its entry by id.
     */
    private Id8NameVO selectedPlan;
    private Id8NameVO selectedForm;
    private Id8NameVO selectedProject;
    // 1: plan list, 2: form list, 3: project list
    private int pickerMode;
    private StateSelectAdapter projectDateAdapter;
    /**
     * Set by any list pick, name edit or reset, and never cleared in this class, so once anything
     * is touched it stays true for the popup's lifetime.
     */
    private boolean changed;
    private MyStudentBean student;
    private StateSelectAdapter formAdapter;
    private StateSelectAdapter planAdapter;
    private StateSelectAdapter projectAdapter;
    private ProjectSelectListener listener;

    /**
     * The view is the anchor handed to PopupHelper. Student may be null, in which case every
     * selection and label starts empty.
     */
    public BlogMarkingProjectPopup(Activity activity, View view, RequestTag host, MyStudentBean student) {
        this.activity = activity;
        this.host = host;
        this.student = student;
        initView(activity, view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                confirm();
                break;
            case R.id.lly_plan:
                showPlanList();
                break;
            case R.id.lly_form:
                showFormList();
                break;
            case R.id.lly_project:
                showProjectList();
                break;
            case R.id.lly_project_date:
                onProjectDateClick();
                break;
        }
    }

    /**
     * Passes the three selections, any of which may be null, and the trimmed name (an empty string
     * when blank) to the listener. The popup closes whether or not a listener is set.
     */
    private void confirm() {
        if(listener != null) {
            listener.onConfirm(selectedPlan, selectedForm, selectedProject, nameEdit.getText().toString().trim());
        }
        dismiss();
    }

    /**
     * Plans are fetched only while the local list is empty, so the first open sends a request and
     * later opens reuse the cached list. The adapter is created once around the same plans list,
     * so filling that list later is enough for the adapter to see the data.
     */
    private void showPlanList() {
        pickerMode = 1;
        if (planAdapter == null) {
            planAdapter = new StateSelectAdapter(activity, plans);
            planAdapter.setSelectedPosition(0);
        }
        if(plans.size() == 0) {
            // On a non-200 code an error toast is shown and the panel stays on the selector rows.
            // A 200 response with null data still switches to an empty plan list.
            IdNameListApi.fetchIdNameList(activity, UserSession.getUid(activity), host, true, new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> result) {
                    if (result.getCode() != 200) {
                        UiHelper.showErrorToast(activity, result);
                    } else {
                        List<Id8NameVO> list = result.getData();
                        if(list != null) {
                            plans.addAll(list);
                        }
                        showPlans();
                    }
                }
            });
        } else {
            showPlans();
        }
    }

    /**
     * Moves the highlight to the entry whose id equals the current plan. The loop does not stop at
     * the first match, so with duplicate ids the last one wins; with no match the earlier
     * highlight, initially 0, is kept.
     */
    private void showPlans() {
        if(selectedPlan != null) {
            int count = plans.size();
            for (int i = 0; i < count; i++) {
                if(plans.get(i).getId().equals(selectedPlan.getId())) {
                    planAdapter.setSelectedPosition(i);
                }
            }
        }
        listView.setAdapter(planAdapter);
        // Flips from the selector rows to the list; the item click handler flips back with
        // showPrevious.
        viewSwitcher.showNext();
    }

    /**
     * Unlike plans, projects are reloaded on every open, because the request is keyed by the
     * chosen plan and form ids. The list is cleared first, so stale entries are gone before the
     * response arrives.
     */
    private void showProjectList() {
        if(selectedPlan == null) {
            host.toast(R.string.please_choose_the_participation_plan_first);
        } else if(selectedForm == null) {
            host.toast(R.string.please_choose_the_practice_form_first);
        } else {
            pickerMode = 3;
            if (projectAdapter == null) {
                projectAdapter = new StateSelectAdapter(activity, projects);
                projectAdapter.setSelectedPosition(0);
            }

            projects.clear();
            PlanModuleNameList.loadByPlanModule(activity, host, true, selectedPlan.getId(), selectedForm.getId(), new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> result) {
                    if (result.getCode() != 200) {
                        UiHelper.showErrorToast(activity, result);
                    } else {
                        List<Id8NameListObj> list = result.getData();
                        if (list != null) {
                            // This addAll compiles only because Id8NameListObj is a subtype of
                            // Id8NameVO, which the projects list holds.
                            projects.addAll(list);
                        }
                        if(selectedProject != null) {
                            int count = projects.size();
                            for (int i = 0; i < count; i++) {
                                if(projects.get(i).getId().equals(selectedProject.getId())) {
                                    projectAdapter.setSelectedPosition(i);
                                }
                            }
                        }
                        // The switch to the list happens only after a 200 response, so a failed
                        // load leaves the selector rows showing and projects empty.
                        listView.setAdapter(projectAdapter);
                        viewSwitcher.showNext();
                    }
                }
            });
        }
    }

    /**
     * Clears the three selections, their labels and the name field, then tells the listener; the
     * popup stays open. Changed is set explicitly, so a reset counts as a change even when nothing
     * was filled in.
     */
    private void reset() {
        changed = true;
        selectedPlan = null;
        selectedForm = null;
        selectedProject = null;

        planView.setText("");
        formView.setText("");
        projectView.setText("");
        nameEdit.setText("");
        if(listener != null) {
            listener.reset();
        }
    }

    /**
     * Forms are a fixed local list, filled once on the first open while the adapter is still null.
     * Later opens only re-sync the highlight with selectedForm.
     */
    private void showFormList() {
        if (selectedPlan == null) {
            host.toast(R.string.please_choose_the_participation_plan_first);
        } else {
            pickerMode = 2;
            if (formAdapter == null) {
                // The ids go 1, 3, 2 in list order, so a position is not an id and the loop below
                // matches by id. For example, a form id of 2 highlights position 2, and an id of 3
                // highlights position 1.
                forms.add(new Id8NameVO("1", "自主实习"));
                forms.add(new Id8NameVO("3", "集中实习"));
                forms.add(new Id8NameVO("2", "双向实习"));
                formAdapter = new StateSelectAdapter(activity, forms);
                formAdapter.setSelectedPosition(0);
            }
            if (selectedForm != null) {
                int count = forms.size();
                for (int i = 0; i < count; i++) {
                    if (forms.get(i).getId().equals(selectedForm.getId())) {
                        formAdapter.setSelectedPosition(i);
                    }
                }
            }
            listView.setAdapter(formAdapter);
            viewSwitcher.showNext();
        }
    }

    public boolean isChanged() {
        return changed;
    }

    private void initView(Activity context, View parent) {
        View layout = View.inflate(context, R.layout.view_pop_blog_marking_project, null);
        popup = new PopupHelper(parent, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        viewSwitcher = (ViewSwitcher) layout.findViewById(R.id.viewSwitcher);

        LinearLayout planLayout = (LinearLayout) layout.findViewById(R.id.lly_plan);
        planView = (TextView) layout.findViewById(R.id.tv_plan);
        LinearLayout formLayout = (LinearLayout) layout.findViewById(R.id.lly_form);
        formView = (TextView) layout.findViewById(R.id.tv_form);
        LinearLayout projectLayout = (LinearLayout) layout.findViewById(R.id.lly_project);
        projectView = (TextView) layout.findViewById(R.id.tv_project);
        LinearLayout projectDateLayout = (LinearLayout) layout.findViewById(R.id.lly_project_date);
        projectDateView = (TextView) layout.findViewById(R.id.tv_project_date);

        nameEdit = (EditText) layout.findViewById(R.id.et_name);

        TextView resetView = (TextView) layout.findViewById(R.id.tv_reset);
        TextView okView = (TextView) layout.findViewById(R.id.tv_ok);

        listView = (ListView) layout.findViewById(R.id.lv);
        // This height is in raw pixels, not dp, so the list's visible size changes with screen
        // density.
        listView.getLayoutParams().height = 600;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes whichever list pickerMode names, so pickerMode must match
                // the adapter last set on listView. Each show method sets both together.
                switch (pickerMode) {
                    case 1:
                        // A new plan invalidates the form and project, so both are cleared along
                        // with their labels before the listener is notified.
                        selectedPlan = plans.get(position);
                        planView.setText(selectedPlan.getName());
                        selectedForm = null;
                        formView.setText("");
                        selectedProject = null;
                        projectView.setText("");
                        viewSwitcher.showPrevious();
                        if(listener != null) {
                            listener.onPlanSelected();
                        }
                        break;
                    case 2:
                        selectedForm = forms.get(position);
                        formView.setText(selectedForm.getName());
                        selectedProject = null;
                        projectView.setText("");
                        viewSwitcher.showPrevious();
                        if(listener != null) {
                            listener.onFormSelected();
                        }
                        break;
                    case 3:
                        // Picking a project clears nothing and sends no listener callback; the
                        // choice is reported only on confirm.
                        selectedProject = projects.get(position);
                        projectView.setText(selectedProject.getName());
                        viewSwitcher.showPrevious();
                        break;
                }
                // Set for every mode, even when the item picked is the one already chosen.
                changed = true;
            }
        });

        planLayout.setOnClickListener(this);
        formLayout.setOnClickListener(this);
        projectLayout.setOnClickListener(this);
        projectDateLayout.setOnClickListener(this);
        resetView.setOnClickListener(this);
        okView.setOnClickListener(this);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changed = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefills from the student. The labels show the student's names, and the selections are
        // rebuilt from its ids so a list opened later highlights the matching entry.
        if(student != null) {
            planView.setText(student.getPlanName());
            formView.setText(student.getModule());
            projectView.setText(student.getProjectName());
            // The text watcher is attached before this call, so building the popup with a non-null
            // student already leaves changed true.
            nameEdit.setText(student.getStudentName());

            selectedPlan = new Id8NameVO(student.getPlanId(), student.getPlanName());
            selectedForm = new Id8NameVO(student.getModuleId(), student.getModule());
            selectedProject = new Id8NameVO(student.getProjectId(), student.getProjectName());
        }
    }

    private void onProjectDateClick() {

    }

    /**
     * Always starts on the selector rows (child 0), even if the popup was dismissed while a list
     * was showing.
     */
    public void show(View parent, int xoff, int yoff) {
        viewSwitcher.setDisplayedChild(0);
        popup.showAsDropDown(parent, xoff, yoff);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Replaces any dismiss listener already set on the underlying PopupWindow, which holds only
     * one.
     */
    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popup.getPopupWindow().setOnDismissListener(listener);
    }

    public void setListener(ProjectSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onPlanSelected and onFormSelected fire on each pick at those levels, onConfirm carries the
     * final choices, and reset fires from the reset button.
     */
    public interface ProjectSelectListener {
        void onPlanSelected();
        void onFormSelected();
        void onConfirm(Id8NameVO selectedPlan, Id8NameVO selectedForm, Id8NameVO selectedProject, String name);
        void reset();
    }
}
