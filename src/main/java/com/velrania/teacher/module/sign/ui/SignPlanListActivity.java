/*
 * Shows the sign plans in a pull-to-refresh list and lets the user pick one. onCreate reads the
 * current plan id, sets up the list, then makes the presenter and starts the first load. The
 * presenter fills the list through clearList and updataList, which mark the current plan as
 * selected. Tapping an item posts a "SIGN_EVENT" on RxBus only when a different plan was picked,
 * and always closes the screen.
 */
package com.velrania.teacher.module.sign.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.RxBus;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.dorvabex.weight.DorvabexEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.sign.view.SignPlanListActions;
import com.velrania.teacher.sign.view.SignPlanListView;
import com.velrania.teacher.sign.presenter.SignPlanListPresenter;
import com.velrania.teacher.module.sign.adapter.SignPlanListAdapter;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignPlanListVO;

import java.util.ArrayList;
import java.util.List;

public class SignPlanListActivity  extends XybActivity implements SignPlanListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    DorvabexEmptyView empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<SignPlanListVO> planList = new ArrayList<>();
    private SignPlanListAdapter adapter;
    private String planId;
    private SignPlanListActions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_plan_list);
        ButterKnife.bind(this);
        // May be null when no "ID" extra is sent; in that case nothing is marked selected and taps
        // post no event.
        planId = getIntent().getStringExtra("ID");
        initView ();
        // Created after initView, because it needs the bound empty view and refresh layout. The
        // item and refresh callbacks set up in initView read this field only when they fire.
        presenter = new SignPlanListPresenter(this, this, empty, refreshLayout);
        presenter.loadList(true);
    }

    private void initView() {
        tvTitle.setText(R.string.sign_plan_list);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter = new SignPlanListAdapter(this, planList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<PlanDefaultVO>() {
          @Override
          public void onItemClick(int position, PlanDefaultVO data) {
            // Picking the plan that is already current, or having no current plan, just closes the
            // screen without posting.
            if (planId != null && !planId.equals(data.getId())) {
                RxSignEvent rxSignEvent = new RxSignEvent(3, data);
                RxBus.getInstance().post("SIGN_EVENT", rxSignEvent);
            }
            finish();
          }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through the presenter with false, unlike the first load,
                // which passes true to loadList.
                presenter.refresh (false);
            }
        });
    }

    @Override
    public void clearList() {
        // Empties the shared list that the adapter shows, then redraws the list so no stale rows
        // remain.
        planList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(List<SignPlanListVO> data) {
        // Appends rather than replaces, so earlier rows stay until clearList runs; null data
        // changes nothing.
        if (data != null) {
            if (planId != null) {
                for (SignPlanListVO signPlanListVO : data) {
                  // Each group has its own date list, and the inner break stops only that group.
                  // Example: with planId "a", groups [a, b] and [c, a] both get their "a" marked.
                  List<PlanDefaultVO> dateList = signPlanListVO.getDateList();
                  if (dateList != null) {
                    for (PlanDefaultVO planDefaultVO : dateList) {
                      if (planId.equals(planDefaultVO.getId())) {
                        planDefaultVO.setSelected(true);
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

    /**
     * Handles the back container and the right-hand title text; clicks on any other view reach
     * neither case.
     */
    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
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
