/*
 * Lists a student's plan-detail entries in a single-column grid, under a fixed title and the plan
 * name. StudentModulePresenter loads the data and pushes it back through the
 * PlanDetailListPageView callbacks: setPlanName, updataList and clearList. The presenter also
 * receives the empty-state layout and refresh layout, so it manages their states itself.
 * Pull-to-refresh calls presenter.refresh(false), and tapping an item hands the bean to
 * presenter.showPlanDetail.
 */
package com.velrania.teacher.module.my_student.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.mystudent.presenter.StudentModulePresenter;
import com.velrania.teacher.mystudent.view.PlanDetailCallback;
import com.velrania.teacher.mystudent.view.PlanDetailListPageView;
import com.velrania.teacher.module.my_student.adapter.MyStudentProListAdapter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 师带-学生-参与中页面
 */

public class MyStudentProListActivity extends XybActivity implements PlanDetailListPageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this same list instance. updataList and clearList mutate it in place and
     * then notify, so the field must never be reassigned.
     */
    private List<PlanDetailBean> planList = new ArrayList<>();
    private MyStudentProListAdapter adapter;
    private PlanDetailCallback presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_pro_list);
        ButterKnife.bind(this);
        // The presenter is built after ButterKnife.bind because it is given llyEmpty and
        // refreshLayout, which are null until binding.
        presenter = new StudentModulePresenter(this, this, llyEmpty, refreshLayout);
        // initView creates the adapter before loadList, so any results the presenter delivers have
        // an adapter to notify.
        initView();
        presenter.loadList(true);
    }

    private void initView() {
        tvTitle.setText("实习项目");
        // A staggered grid with a span count of 1 lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyStudentProListAdapter(context, planList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<PlanDetailBean>() {
            @Override
            public void onItemResult(int position, PlanDetailBean bean) {
                presenter.showPlanDetail(bean);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The refresh listener receives the layout, but it is not used here. The presenter
                // was given refreshLayout at construction and can finish the refresh itself.
                presenter.refresh(false);
            }
        });
    }

    @OnClick({R.id.lly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back: //返回
                finish();
                break;
        }
    }

    @Override
    public void setPlanName(String planName) {
        // A null or empty plan name keeps whatever text the view already shows.
        if(StringUtils.isNotEmpty(planName)){
            tvPlanName.setText(planName);
        }
    }

    @Override
    public void updataList(List<PlanDetailBean> list) {
        // Results are appended, not substituted, so a full reload relies on clearList being called
        // first. A null list changes nothing and triggers no redraw.
        if (list != null) {
            planList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        planList.clear();
        adapter.notifyDataSetChanged();
    }
}
