/*
 * Drives the intern list screen: it binds views, wires the list, the filter drawer and the refresh
 * callbacks, then asks the presenter to load terms. The presenter reports back through the
 * MyStudentListView callbacks with term data, plan data, pages of students and counts. The
 * activity turns user actions into presenter setters followed by refresh or loadPlanList. These
 * actions are popup picks, drawer filters, pull and load gestures, and header or row taps. The
 * students, moduleList and projectList lists are owned here and handed by reference to their
 * adapters, so they are cleared and refilled in place. The plan popup's selected plan supplies the
 * module and project choices.
 */
package com.velrania.teacher.module.my_student.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.ListViewInScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.common.view.EmptyView;
import com.velrania.teacher.mystudent.presenter.MyStudentPresenter;
import com.velrania.teacher.mystudent.view.MyStudentListView;
import com.velrania.teacher.mystudent.view.MyStudentView;
import com.velrania.teacher.user.api.TypeListRequest;
import com.velrania.teacher.module.common.adapter.HeaderViewAdapter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.my_student.adapter.MyStudentListAdapter;
import com.velrania.teacher.module.my_student.adapter.ModuleGridAdapter;
import com.velrania.teacher.module.my_student.adapter.ProjectListAdapter;
import com.velrania.teacher.module.my_student.entity.Id8NameObjStrBean;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanBean;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanListBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermBean;
import com.velrania.teacher.module.my_student.entity.MyStudentTermChildBean;
import com.velrania.teacher.module.my_student.entity.UnactivateCountBean;
import com.velrania.teacher.module.my_student.entity.UnjoinCountBean;
import com.velrania.teacher.module.my_student.view.MyStudentListHeader;
import com.velrania.teacher.module.my_student.view.MyStudentPlanPopup;
import com.velrania.teacher.module.my_student.view.MyStudentTermPopup;

import java.util.ArrayList;
import java.util.List;

public class MyStudentListActivity extends XybActivity implements MyStudentListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_drawerLayout)
    LinearLayout llyDrawerLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_term)
    EmptyView emptyTerm;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @BindView(R.id.fly_term)
    FrameLayout flyTerm;
    @BindView(R.id.fly_plan)
    FrameLayout flyPlan;
    /**
     * Mask shown while either drop-down popup is open; each popup's dismiss listener hides it
     * again.
     */
    @BindView(R.id.tv_zhezhao)
    TextView tvZhezhao;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.iv_term)
    ImageView ivTerm;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.iv_plan)
    ImageView ivPlan;
    @BindView(R.id.empty_plan)
    EmptyView emptyPlan;
    @BindView(R.id.lly_my_student)
    LinearLayout llyMyStudent;
    @BindView(R.id.fly_ss)
    FrameLayout flySs;
    @BindView(R.id.gvis_module)
    GridViewInScroll gvisModule;
    @BindView(R.id.lvis_project)
    ListViewInScroll lvisProject;

    /**
     * Wraps the student adapter with a header and an empty-state footer, so list changes are
     * notified through this wrapper.
     */
    private HeaderViewAdapter headerAdapter;
    private MyStudentListHeader header;
    /**
     * Created lazily by setTerm, so it stays null until term data first arrives.
     */
    private MyStudentTermPopup termPopup; // 学年学期弹窗
    /**
     * Created lazily by setPlanList; its selected plan is read by header taps, row taps, search
     * and the drawer filters.
     */
    private MyStudentPlanPopup planPopup; // 实习计划弹窗

    private ModuleGridAdapter moduleAdapter;
    private ProjectListAdapter projectAdapter;

    /**
     * Must exist before initView's listeners fire and before loadTerm is called in onCreate.
     */
    private MyStudentView presenter;

    /**
     * Shared with MyStudentListAdapter by reference: updataList appends pages here and clearList
     * empties it.
     */
    private List<MyStudentBean> students = new ArrayList<>();
    /**
     * Refilled from the selected plan's modules in setPlanList; shared with the module grid
     * adapter.
     */
    private List<Id8NameVO> moduleList = new ArrayList<>();
    /**
     * Shared with the project adapter; it holds either all projects of the selected plan or only
     * those of the picked module.
     */
    private List<Id8NameObjStrBean> projectList = new ArrayList<>(); // 项目

    /**
     * Relies on ButterKnife.bind having already filled the view fields, and must run before any
     * presenter callback touches the adapters.
     */
    private void initView() {
        tvTitle.setText("我的实习生");
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        MyStudentListAdapter adapter = new MyStudentListAdapter(context, students);
        headerAdapter = new HeaderViewAdapter(adapter);
        header = new MyStudentListHeader(context);
        headerAdapter.addHeaderView(header);
        EmptyView emptyView = new EmptyView(context);
        // The footer is the empty state with a 320dp minimum height; setMyStuentEmpty shows it and
        // updataList hides it once rows arrive.
        emptyView.setMinimumHeight(DensityUtils.dp2px(context, 320));
        emptyView.setTxt(getString(R.string.my_class_empty));
        emptyView.setImg(getResources().getDrawable(R.drawable.icon_empty));
        headerAdapter.addFooterView(emptyView);

        header.setListener(new MyStudentListHeader.OnHeaderClickListener() {
            @Override
            public void onNotInvolvedClick() {
                // The unjoined list is opened for whichever plan the plan popup currently has
                // selected.
                presenter.openUnjoinList(planPopup.getSelectedPlan());
            }

            @Override
            public void onInactiveClick() {
                presenter.openUnactivateList();
            }
        });
        adapter.setOnItemClickListener(new OnItemResultListener<MyStudentBean>() {
            @Override
            public void onItemResult(int i, MyStudentBean myStudentBean) {
                // The tapped student's detail is opened together with the current plan, so the
                // detail is tied to that plan.
                presenter.openStudentDetail(myStudentBean, planPopup.getSelectedPlan());
            }
        });
        recyclerView.setAdapter(headerAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false, whereas confirming filters or picking a plan
                // passes true.
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });

        moduleAdapter = new ModuleGridAdapter(activity, moduleList);
        gvisModule.setAdapter(moduleAdapter);
        // Picking a module records its id and narrows the project list to the selected plan's
        // projects whose moduleId equals the module id. For example, with project moduleIds [3, 5,
        // 3], picking module 3 keeps the first and third. Any earlier project filter is then
        // cleared.
        moduleAdapter.setOnItemClickListener(new OnItemResultListener<Id8NameVO>() {
            @Override
            public void onItemResult(int i, Id8NameVO module) {
                presenter.setModuleId(module.getId());
                projectList.clear();
                MyStudentPlanBean selectedPlan = planPopup.getSelectedPlan();
                if (selectedPlan != null) {
                    List<Id8NameObjStrBean> newList = new ArrayList<>();
                    List<Id8NameObjStrBean> beanList = selectedPlan.getProjects();
                    if (beanList != null) {
                        for (Id8NameObjStrBean bean : beanList) {
                            if (module.getId().equals(bean.getModuleId())) {
                                newList.add(bean);
                            }
                        }
                    }
                    projectList.addAll(newList);
                }
                // A project chosen under another module may not be in the narrowed list, so both
                // the filter and the highlight are reset.
                presenter.setProjectId(null);
                // -1 means no highlighted row; the old index would point at a different project
                // after narrowing.
                projectAdapter.setSelectedPosition(-1);
            }
        });

        // Assigned after the module listener is set, which is fine because that listener only runs
        // on a later tap.
        projectAdapter = new ProjectListAdapter(activity, projectList);
        lvisProject.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new OnItemResultListener<Id8NameObjStrBean>() {
            @Override
            public void onItemResult(int i, Id8NameObjStrBean o) {
                presenter.setProjectId(o.getId());
            }
        });

        // 侧滑条宽度
        int[] wh = ScreenUtils.getScreenSize(context, false);
        // The drawer panel is sized to seven eighths of the screen width, dividing first: 1080 px
        // gives 1080/8 = 135, then 135*7 = 945. A width of 1085 also gives 945, because the
        // remainder of the division is dropped.
        llyDrawerLayout.getLayoutParams().width = wh[0] / 8 * 7;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_list);
        // Binding has to come before initView and the presenter, which both use the bound fields.
        ButterKnife.bind(this);
        presenter = new MyStudentPresenter(this, this, refreshLayout);
        initView();
        // Starts the chain: term data leads to setTerm, and picking a term triggers loadPlanList.
        presenter.loadTerm(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the right drawer is open, Back closes it and consumes the key instead of leaving
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves all seven clickable views; the binding class forwards each click here
     * with the clicked view.
     */
    @OnClick({R.id.lly_back, R.id.fly_term, R.id.fly_plan, R.id.lly_search, R.id.btn_reset, R.id.btn_ok, R.id.fly_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back: // 返回
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    finish();
                }
                break;
            case R.id.fly_term: // 选择学年学期
                // Until setTerm has created the popup, tapping the term button does nothing.
                if (termPopup != null) {
                    // The popup is pre-set to the year and term the presenter holds before it is
                    // shown.
                    termPopup.selectTerm(presenter.getSchoolYear(), presenter.getSchoolTermId());
                    termPopup.showAsDropDown(flyTerm, 0, 0);
                    // The active styling set here is replaced by the popup's dismiss listener, set
                    // in setTerm.
                    tvTerm.setTextColor(Color.parseColor("#1E82D2"));
                    ivTerm.setImageResource(R.drawable.icon_my_student_select_ing);
                    tvZhezhao.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fly_plan: // 选择实习计划
                if (planPopup != null) {
                    // The popup is pre-set to the presenter's current plan id before it is shown.
                    planPopup.selectPlan(presenter.getPlanId());
                    planPopup.showAsDropDown(flyPlan, 0, 0);
                    tvPlan.setTextColor(Color.parseColor("#1E82D2"));
                    ivPlan.setImageResource(R.drawable.icon_my_student_select_ing);
                    tvZhezhao.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lly_search: // 搜索
                // Search gets a null plan when no plan list has loaded yet.
                presenter.openSearch(view, planPopup == null ? null : planPopup.getSelectedPlan());
                break;
            // Reset clears both filters and restores the full project list of the selected plan.
            // It does not reload; the list changes only after OK.
            case R.id.btn_reset:// 重置
                presenter.setModuleId(null);
                presenter.setProjectId(null);
                projectList.clear();
                MyStudentPlanBean selectedPlan = planPopup.getSelectedPlan();
                if (selectedPlan != null) {
                    List<Id8NameObjStrBean> beanList = selectedPlan.getProjects();
                    if (beanList != null) {
                        projectList.addAll(beanList);
                    }
                }
                moduleAdapter.setSelectedPosition(-1);
                projectAdapter.setSelectedPosition(-1);
                break;
            case R.id.btn_ok:// 确定
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The list reloads with whatever module and project ids the drawer has set.
                presenter.refresh(true);
                break;
            case R.id.fly_ss: // 筛选
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    @Override
    public void setTermEmpty() {
        // With no term data, the whole content area is hidden behind the empty view.
        emptyTerm.show();
        llyContent.setVisibility(View.GONE);
    }

    @Override
    public void setTerm(MyStudentTermBean bean) {
        emptyTerm.hide();
        llyContent.setVisibility(View.VISIBLE);
        // The popup and its listeners are built once; later calls only replace its data through
        // setTermBean.
        if (termPopup == null) {
            termPopup = new MyStudentTermPopup(activity, flyTerm);
            termPopup.setListener(new MyStudentTermPopup.OnTermSelectListener() {
                @Override
                public void onTermSelected(MyStudentTermChildBean yearBean, MyStudentTermChildBean termBean) {
                    // Year and term are stored before loadPlanList so the presenter holds the new
                    // term when plans arrive.
                    presenter.setSchoolYear(yearBean.getId());
                    presenter.setSchoolTermId(termBean.getId());
                    presenter.loadPlanList(true, termBean.getId());
                    tvTerm.setText(termPopup.getSelectedTermName());
                }
            });
            termPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvZhezhao.setVisibility(View.GONE);
                    // After closing, the label turns dark with the selected icon when a term is
                    // chosen, and grey otherwise.
                    if (termPopup.isSelected()) {
                        tvTerm.setTextColor(Color.parseColor("#000000"));
                        ivTerm.setImageResource(R.drawable.icon_my_student_select_ed);
                    } else {
                        tvTerm.setTextColor(Color.parseColor("#666666"));
                        ivTerm.setImageResource(R.drawable.icon_my_student_select_pre);
                    }
                }
            });
        }
        termPopup.setTermBean(bean);
        tvTerm.setText(termPopup.getSelectedTermName());
    }

    @Override
    public void setPlanEmpty() {
        // INVISIBLE rather than GONE keeps the plan and filter buttons' space, while the student
        // area is removed.
        flyPlan.setVisibility(View.INVISIBLE);
        flySs.setVisibility(View.INVISIBLE);
        llyMyStudent.setVisibility(View.GONE);
        emptyPlan.show();
    }

    @Override
    public void setPlanList(MyStudentPlanListBean bean) {
        if (planPopup == null) {
            planPopup = new MyStudentPlanPopup(activity, flyPlan);
            planPopup.setListener(new MyStudentPlanPopup.OnPlanSelectListener() {
                @Override
                public void onPlanSelected(MyStudentPlanBean bean) {
                    // A new plan clears the module and project filters and their highlights, then
                    // reloads the list with true.
                    presenter.setPlanId(bean.getId());
                    presenter.setModuleId(null);
                    presenter.setProjectId(null);
                    moduleAdapter.setSelectedPosition(-1);
                    projectAdapter.setSelectedPosition(-1);
                    tvPlan.setText(planPopup.getSelectedPlanName());
                    presenter.refresh(true);
                }
            });
            planPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvZhezhao.setVisibility(View.GONE);
                    // Same styling rule as the term popup: dark when a plan is selected, grey
                    // otherwise.
                    if (planPopup.isSelected()) {
                        tvPlan.setTextColor(Color.parseColor("#000000"));
                        ivPlan.setImageResource(R.drawable.icon_my_student_select_ed);
                    } else {
                        tvPlan.setTextColor(Color.parseColor("#666666"));
                        ivPlan.setImageResource(R.drawable.icon_my_student_select_pre);
                    }
                }
            });
        }
        // After replacing the plans, the drawer lists are rebuilt from the selected plan with
        // every module and every project, unfiltered.
        planPopup.setPlanList(bean);
        tvPlan.setText(planPopup.getSelectedPlanName());
        moduleList.clear();
        projectList.clear();
        MyStudentPlanBean selectedPlan = planPopup.getSelectedPlan();
        if (selectedPlan != null) {
            List<Id8NameVO> moduleBeans = selectedPlan.getModules();
            if (moduleBeans != null) {
                moduleList.addAll(moduleBeans);
            }
            List<Id8NameObjStrBean> beanList = selectedPlan.getProjects();
            if (beanList != null) {
                projectList.addAll(beanList);
            }
        }
        moduleAdapter.setSelectedPosition(-1);
        projectAdapter.setSelectedPosition(-1);
        // This reverses setPlanEmpty once plan data exists.
        flyPlan.setVisibility(View.VISIBLE);
        flySs.setVisibility(View.VISIBLE);
        llyMyStudent.setVisibility(View.VISIBLE);
        emptyPlan.hide();
    }


    @Override
    public void clearList() {
        // The shared list is emptied and the header wrapper notified, so positions stay offset by
        // the header.
        students.clear();
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMyStuentEmpty() {
        // The header count is zeroed and the empty footer is shown.
        header.setJoinCount(0);
        headerAdapter.setFootersVisible(true);
    }

    @Override
    public void updataList(List<MyStudentBean> list) {
        if (list != null) {
            students.addAll(list);
            headerAdapter.notifyDataSetChanged();
            headerAdapter.setFootersVisible(false);
        }
    }

    @Override
    public void setJoinCount(int count) {
        // The header shows the counts; the unjoined and inactive beans are passed to it as they
        // are.
        header.setJoinCount(count);
    }

    @Override
    public void setUnjoinInfo(UnjoinCountBean bean) {
        header.setUnjoinCount(bean);
    }

    @Override
    public void setUnactivateInfo(UnactivateCountBean bean) {
        header.setUnactivateCount(bean);
    }

    @Override
    public void changPower(String typeStr) {
        new CustomDialog.Builder(this).setMessage(typeStr)
                .setPositiveButton("切换管理员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TypeListRequest.loadTypeList(activity, MyStudentListActivity.this, 1, new ResultCallback<XybJavaResponseBean<String>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<String> stringXybJavaResponseBean) {
                                // Any code other than 200 just shows the server message.
                                if (stringXybJavaResponseBean.getCode() != 200) {
                                    new CustomDialog.Builder(activity).setMessage(stringXybJavaResponseBean.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else {
                                    new CustomDialog.Builder(activity).setMessage(stringXybJavaResponseBean.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // On success, after the user confirms, the plan list
                                            // for the presenter's current term is reloaded with
                                            // false.
                                            presenter.loadPlanList(false, presenter.getSchoolTermId());
                                        }
                                    }).create().show();
                                }
                            }
                        });

                    }
                }).setNegativeButton("切换指导老师", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The second choice follows the same flow with type 2.
                TypeListRequest.loadTypeList(activity, MyStudentListActivity.this, 2, new ResultCallback<XybJavaResponseBean<String>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<String> stringXybJavaResponseBean) {
                        if (stringXybJavaResponseBean.getCode() != 200) {
                            new CustomDialog.Builder(activity).setMessage(stringXybJavaResponseBean.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else {
                            new CustomDialog.Builder(activity).setMessage(stringXybJavaResponseBean.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.loadPlanList(false, presenter.getSchoolTermId());
                                }
                            }).create().show();
                        }
                    }
                });

            }
        }).create().show();
    }

}
