/*
 * Shows the user's past feedback in a single-column list, with pull-to-refresh, an empty view and
 * actions to mark each entry resolved or not solved. The presenter drives the screen. onCreate
 * asks for the first load and then calls notifyFeedbackRefresh. Results come back through
 * setHistory, and marking an entry ends in upDataList. historyList is shared with the adapter, so
 * every change happens in place and is followed by notifyDataSetChanged.
 */
package com.velrania.teacher.module.help_center.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.help_center.contract.SpitHistoryPresenter;
import com.velrania.teacher.help_center.contract.SpitHistoryView;
import com.velrania.teacher.help_center.presenter.SpitHistoryPresenterImpl;
import com.velrania.teacher.module.help_center.adapter.SpitHistoryAdapter;
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;

import java.util.ArrayList;
import java.util.List;

public class SpitHistoryActivity extends XybActivity implements SpitHistoryView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    private SpitHistoryAdapter adapter;
    private List<SpitHistoryVO> historyList = new ArrayList<>();
    private SpitHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spit_histroty);
        setImmersiveStatusBar(true, true, 0);
        ButterKnife.bind(this);
        presenter = new SpitHistoryPresenterImpl(this, this);
        initView();
        // The first load passes true and pull-to-refresh passes false, both with the same refresh
        // layout.
        presenter.loadSpitHistory(true, refreshLayout);
        presenter.notifyFeedbackRefresh();
    }

    private void initView() {
        tvTitle.setText(R.string.history_feedback);
        ivEmpty.setImageResource(R.drawable.empty_reply);
        tvEmpty.setText(R.string.you_have_no_feedback_record_yet);
        // A single span makes the staggered grid act as a plain vertical list.
        FoucsStaggeredGridLayoutManager layoutManager = new FoucsStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SpitHistoryAdapter(context, historyList);
        recyclerView.setAdapter(adapter);
        adapter.setOnSpitActionListener(new SpitHistoryAdapter.OnSpitActionListener() {
            @Override
            public void onResolved(SpitHistoryVO spit) {
                // 1 means resolved and 0 means not solved; keep this mapping in step with
                // markUseful.
                presenter.markUseful(spit, 1);
            }

            @Override
            public void onNotSolved(SpitHistoryVO spit) {
                presenter.markUseful(spit, 0);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes the activity's field, not the callback argument, so the presenter always
                // gets the bound SmartRefreshLayout.
                presenter.loadSpitHistory(false, SpitHistoryActivity.this.refreshLayout);
            }
        });
        // The string resource is parsed as HTML, so its markup is rendered instead of shown as
        // text.
        tvPro.setText(StringUtils.fromHtml(getString(R.string.have_not_solved_your_problem)));
    }


    /**
     * Any id other than these two falls through the switch and does nothing.
     */
    @OnClick({R.id.lly_back, R.id.tv_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_pro:
                presenter.showContactDialog();
                break;
        }
    }



    /**
     * 加载完成
     *
     * @param list
     */
    @Override
    public void setHistory(List<SpitHistoryVO> list) {
        // A null or empty result clears the rows already in historyList and shows the empty view.
        // Otherwise the list is replaced in place, since the adapter holds this same
        // list.
        if (list == null || list.size() <= 0) {
            //没有记录
            llyEmpty.setVisibility(View.VISIBLE);
            historyList.clear();
            adapter.notifyDataSetChanged();
        } else {
            llyEmpty.setVisibility(View.GONE);
            // Clearing before addAll means a refresh replaces rows rather than adding to them: 10
            // shown rows followed by a result of 8 leaves 8.
            historyList.clear();
            historyList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新列表视图
     */
    @Override
    public void upDataList() {
        // Only redraws the rows already held; no data is fetched here.
        toast(R.string.thank_you_for_your_feedback);
        adapter.notifyDataSetChanged();
    }
}
