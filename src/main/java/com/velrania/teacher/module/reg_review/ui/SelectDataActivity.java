/*
 * Shows a one-column list of named options and hands the tapped one to the rest of the app over
 * RxBus before closing. onCreate binds the views, builds a TypedListPresenter with the empty view
 * and refresh layout, and asks it for the first load. The screen is then driven through the
 * RegReviewSelectView callbacks: init(type) sets the title, adapter, tap listener and
 * pull-to-refresh, updataList appends results and marks the preselected item, and clearList
 * empties dataList. init must run before the other two, since they use the adapter it creates.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxFilter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.adpater.SelectDataListAdapter;
import com.velrania.teacher.regreview.presenter.TypedListPresenter;
import com.velrania.teacher.regreview.presenter.TypedListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SelectDataActivity extends XybActivity implements RegReviewSelectView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;

    private SelectDataListAdapter adapter;
    /**
     * Handed to the adapter in init; updates change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<Id8NameListObj> dataList = new ArrayList<>();
    private TypedListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data);
        ButterKnife.bind(this);
        presenter = new TypedListPresenterImpl(this, this, llyEmpty, refreshLayout);
        presenter.loadList(true);
    }

    /**
     * Ignores null or empty results; for types 3 and 4 the extra all-plans option is inserted at
     * index 0 before the new items are appended.
     */
    @Override
    public void updataList(List<Id8NameListObj> list) {
        if (list != null && list.size() > 0) {
            //添加全部计划
            addAllPlanOption(presenter.getType());

            dataList.addAll(list);
            Id8NameVO selected = presenter.getSelectedItem();
            if (selected != null) {
                // Marks only the first item whose id equals the preselected id, which can be the
                // inserted option; selected.getId() must be non-null here.
                for (Id8NameListObj obj : dataList) {
                    if (selected.getId().equals(obj.getId())) {
                        obj.setSelected(true);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only types 3 and 4 get the option; it has a fixed name and an empty id and goes to the head
     * of dataList.
     */
    private void addAllPlanOption(int type) {
        if (type == 3 || type == 4) {
            Id8NameListObj obj = new Id8NameListObj();
            obj.setId("");
            obj.setName("全部计划");
            dataList.add(0, obj);
        }
    }

    /**
     * Types 1, 3 and 4 share one title, and type 2 has its own. Tapping an item posts an RxFilter
     * carrying that item under the FILTER_EVENT tag and then finishes the activity.
     */
    @Override
    public void init(int type) {
        if (type == 1) {
            tvTitle.setText("选择参与计划");
        } else if (type == 2) {
            tvTitle.setText("选择参与项目");
        } else if (type == 3 || type == 4) {
            tvTitle.setText("选择参与计划");
        }

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        adapter = new SelectDataListAdapter(context, dataList);
        adapter.setListener(new OnItemResultListener<Id8NameListObj>() {
            @Override
            public void onItemResult(int position, Id8NameListObj result) {
                RxFilter filter = new RxFilter(1, result);
                // The event type follows the title: 1 for types 1, 3 and 4, and 2 for type 2.
                // Other type values keep the 1 given to the first constructor call.
                if (type == 1) {
                    filter = new RxFilter(1, result);
                } else if (type == 2) {
                    filter = new RxFilter(2, result);
                } else if (type == 3 || type == 4) {
                    filter = new RxFilter(1, result);
                }
                filter.setData(result);
                RxBus.getInstance().post("FILTER_EVENT", filter);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh asks the presenter to reload with false, unlike the true passed for the
        // first load in onCreate.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });
    }

    @Override
    public void clearList() {
        // Empties dataList in place, so the notify makes the adapter show no items.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The back button closes the screen without posting any selection.
     */
    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
