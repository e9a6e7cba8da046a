/*
 * Shows a selectable list of registration review entries and lets the user act on the selected
 * ones in bulk, delegating loading and the batch actions to a BatchPresenter. onCreate binds the
 * views and starts the first load. The presenter then calls back into this class through
 * RegReviewModelView to configure the screen, append or clear entries, and report the select-all
 * state. The models list is shared by the adapter and by the presenter's selection calls.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.regreview.presenter.BatchPresenter;
import com.velrania.teacher.regreview.presenter.BatchPresenterImpl;
import com.velrania.teacher.module.reg_review.adpater.RegReviewListAdapter;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.ArrayList;
import java.util.List;

public class RegReviewChooseActivity extends XybActivity implements RegReviewModelView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RegReviewListAdapter adapter;
    /**
     * The same list object is handed to the adapter and to the presenter's syncSelectAll and
     * toggleSelectAll. Any change must stay in place and be followed by notifyDataSetChanged.
     */
    private List<RegReviewModel> models = new ArrayList();
    private BatchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review_choose);
        ButterKnife.bind(this);
        // The presenter receives the empty-state view and the refresh layout directly, so it can
        // show them or stop them without going through this class.
        presenter = new BatchPresenterImpl(this, this, llyEmpty, refreshLayout);
        // The adapter does not exist until init runs, so the presenter must call init before it
        // calls either updataList or clearList.
        presenter.loadList(true);
    }

    @Override
    public void updataList(List<RegReviewModel> models) {
        // A null argument leaves the list unchanged. Otherwise entries are appended to the end,
        // and a fresh page depends on clearList having been called first.
        if (null != models) {
            this.models.addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        models.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(boolean allSelect) {
        adapter.notifyDataSetChanged();
        if (allSelect) {
            // A true value restores the label that init sets, and a false value sets the other
            // label.
            tvRight.setText("全选");
        } else {
            tvRight.setText("取消全选");
        }
    }

    @Override
    public void init(String type) {
        tvRight.setText("全选");
        tvRight.setVisibility(View.VISIBLE);
        // A staggered grid with one span and vertical orientation lays the entries out as a single
        // column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        // The boolean argument is passed as true here. The items are adapted over the shared
        // models list.
        adapter = new RegReviewListAdapter(context, models, true);
        adapter.setItemClickListener(new OnItemResultListener<RegReviewModel>() {
            @Override
            public void onItemResult(int pos, RegReviewModel model) {
                // Each tap flips one entry's flag. syncSelectAll then lets the presenter recompute
                // the header state from the whole list.
                model.setSelected(!model.isSelected());
                adapter.notifyDataSetChanged();
                presenter.syncSelectAll(models);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh calls refresh(false), which differs from the initial
                // loadList(true).
                presenter.refresh(false);
            }
        });
        // Codes "3", "1" and "2" each choose which action buttons are shown. Any other value
        // leaves both buttons as the layout defines them.
        if ("3".equals(type)) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else if("1".equals(type)){
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            btnRefuse.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.btn_refuse, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                // The toggle works on the shared list, and the presenter reports the result back
                // through updataList(boolean).
                presenter.toggleSelectAll(models);
                break;
            case R.id.btn_refuse:
                // The clicked button itself is passed to the presenter along with the batch
                // action.
                presenter.refuseBatch(view);
                break;
            case R.id.btn_ok:
                presenter.submitBatch(view);
                break;
        }
    }
}
