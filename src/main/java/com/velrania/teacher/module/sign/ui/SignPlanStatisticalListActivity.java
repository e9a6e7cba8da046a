/*
 * Lists plans page by page through SignPlanListPresenter2, which receives this activity as its
 * view together with the empty view and the refresh layout it drives. The presenter fills planList
 * through clearList and updataList, and the adapter reads that same list. The intent's "ID" is
 * used twice: to mark matching entries selected as pages arrive, and to skip posting an event when
 * the user taps the plan already being viewed. Any item tap closes the screen. The back area
 * closes it too, and tv_right asks the presenter to open help.
 */
package com.velrania.teacher.module.sign.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.DorvabexEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.module.sign.adapter.SignPlanListAdapter;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignPlanListVO;
import com.velrania.teacher.sign.presenter.SignPlanListPresenter2;
import com.velrania.teacher.sign.view.SignPlanListActions;
import com.velrania.teacher.sign.view.SignPlanListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到统计的计划列表：列出有签到统计的计划，"ID" 是正在看的计划。点另一个计划时在 "SIGN_EVENT" 上发
 * RxSignEvent 5，签到统计页改看该计划。
 */
public class SignPlanStatisticalListActivity extends XybActivity implements SignPlanListView, View.OnClickListener {

    /**
     * The adapter holds this exact list, so it is only changed in place (clear, addAll) and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<SignPlanListVO> planList = new ArrayList<>();
    private SignPlanListAdapter adapter;
    private String planId;
    private SignPlanListActions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_plan_statistical_list);
        // Null when the caller passes no "ID". In that case nothing is marked selected and every
        // tap posts an event.
        planId = getIntent().getStringExtra("ID");
        DorvabexEmptyView empty = (DorvabexEmptyView) findViewById(R.id.empty);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.lly_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter = new SignPlanListAdapter(this, planList);
        recyclerView.setAdapter(adapter);
        // Taps are reported on the PlanDefaultVO entries nested in each SignPlanListVO's date
        // list, not on the groups themselves.
        adapter.setItemClickListener(new OnItemClickListener<PlanDefaultVO>() {
            @Override
            public void onItemClick(int position, PlanDefaultVO data) {
                // Example: with planId "7", tapping id "7" posts nothing and just finishes, while
                // tapping id "9" posts event 5 carrying that plan first. A null planId always
                // posts.
                if (planId == null || !planId.equals(data.getId())) {
                    RxBus.getInstance().post("SIGN_EVENT", new RxSignEvent(5, data));
                }
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        // The presenter is created after the listeners are attached. The refresh listener only
        // dereferences it on a pull, and loadList(true) starts the first load right away.
        presenter = new SignPlanListPresenter2(this, this, empty, refreshLayout);
        presenter.loadList(true);
    }

    @Override
    public void clearList() {
        // Empties the shared list in place so the adapter reports zero rows.
        planList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 追加一页；正在看的计划标为选中。
     */
    @Override
    public void updataList(List<SignPlanListVO> data) {
        // A null page is ignored, leaving the list and adapter unchanged.
        if (data != null) {
            // Selection is set before addAll, so rows are drawn already selected on their first
            // bind.
            if (planId != null) {
                for (SignPlanListVO signPlanListVO : data) {
                    List<PlanDefaultVO> dateList = signPlanListVO.getDateList();
                    if (dateList != null) {
                        for (PlanDefaultVO planDefaultVO : dateList) {
                            if (planId.equals(planDefaultVO.getId())) {
                                planDefaultVO.setSelected(true);
                                // The break ends only this group's scan. Later groups are still
                                // checked, so an id that appears in two groups gets marked in
                                // both.
                                break;
                            }
                        }
                    }
                }
            }
            planList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_right:
                presenter.openHelp();
                break;
            case R.id.lly_back:
                finish();
                break;
        }
    }
}
