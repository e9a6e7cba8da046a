/*
 * Lists the plans shown on this screen in a refreshable, one-column list that
 * StudentPlanDetailPresenter fills through the PlanDetailListView callbacks. onCreate binds views,
 * builds the presenter with the empty-state layout and refresh layout, wires adapter and listeners
 * in initView, then calls loadList(true). Pull-to-refresh calls refresh(false), and tapping an
 * item hands its bean to showPlanDetail. clearList and updataList both change the planList that
 * the adapter shares, and setPlanName fills the header text.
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
import com.velrania.teacher.mystudent.presenter.StudentPlanDetailPresenter;
import com.velrania.teacher.mystudent.view.PlanDetailListView;
import com.velrania.teacher.mystudent.view.PlanDetailView;
import com.velrania.teacher.module.my_student.adapter.MyStudentProListAdapter;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudentNotInvolvedProListActivity extends XybActivity implements PlanDetailListView {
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

    private MyStudentProListAdapter adapter;
    /**
     * The adapter reads this same instance, so every change goes through clearList or updataList
     * followed by a notify.
     */
    private List<PlanDetailBean> planList = new ArrayList<>();

    private PlanDetailView presenter;

    private void initView() {
        tvTitle.setText("实习项目");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyStudentProListAdapter(context, planList);
        recyclerView.setAdapter(adapter);
        // Item taps do nothing here beyond passing the bean to the presenter.
        adapter.setOnItemClickListener(new OnItemResultListener<PlanDetailBean>() {
            @Override
            public void onItemResult(int postion, PlanDetailBean bean) {
                //查看计划详情
                presenter.showPlanDetail(bean);
            }
        });
        // Each pull triggers presenter.refresh(false); the boolean differs from the true passed to
        // the first loadList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
    }

    /**
     * Because updataList only appends, a reload shows just the new page only if clearList runs
     * before it.
     */
    @Override
    public void clearList() {
        planList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_not_involved_pro_list);
        ButterKnife.bind(this);
        // Created before initView so the listeners have a presenter to call.
        presenter = new StudentPlanDetailPresenter(this, this, llyEmpty, refreshLayout);
        initView();
        // Called after initView so the adapter already exists when results arrive through
        // updataList.
        presenter.loadList(true);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lly_back) {
            finish();
        }
    }

    @Override
    public void setPlanName(String planName) {
        // A null or empty name leaves the previous text unchanged.
        if (StringUtils.isNotEmpty(planName)) {
            tvPlanName.setText(planName);
        }
    }

    @Override
    public void updataList(List<PlanDetailBean> list) {
        // A null list is ignored; otherwise items are appended, for example 5 shown plus 3
        // received gives 8.
        if (null != list) {
            planList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
