/*
 * Shows a pull-to-refresh list of insurance orders, either the current ones or the history, and
 * opens the detail screen for a tapped order. onCreate binds the views and hands control to
 * InsOrderListPresenterImpl, which drives the screen through the InsOrderListView callbacks below.
 * The orders list is shared with the adapter, so every change goes into that same list and is
 * followed by notifyDataSetChanged. initView must run before any other callback, because the
 * adapter only exists once initView has run.
 */
package com.velrania.user.module.insurance.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.adapter.InsOrderListAdapter;
import com.velrania.user.module.insurance.entity.InsOrder;
import com.velrania.user.module.insurance.presenter.InsOrderListPresenter;
import com.velrania.user.module.insurance.presenter.InsOrderListPresenterImpl;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class InsOrderListActivity extends XybActivity implements InsOrderListView {
    @BindView(R.id.lly_back) LinearLayout llyBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.lly_empty) LinearLayout llyEmpty;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.ptr_frame) PtrClassicFrameLayout ptrFrame;
    private InsOrderListPresenter presenter;
    private InsOrderListAdapter adapter;
    /**
     * Passed by reference to the adapter and never replaced, only cleared or appended to, so the
     * adapter always sees the current contents.
     */
    private List<InsOrder> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order_list);
        ButterKnife.bind(this);
        presenter = new InsOrderListPresenterImpl(this, this);
        // Until the presenter calls initView, the adapter is null, and updataList or clear would
        // fail at that point.
        presenter.init(true);
    }

    @Override
    public void initView(int type) {
        // A staggered grid with one column lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        adapter = new InsOrderListAdapter(context, orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InsOrder>() {
            @Override
            public void onItemClick(int position, InsOrder data) {
                Intent intent = new Intent(context, InsOrderDetailActivity.class);
                // The detail screen receives the order's id under the key "ID".
                intent.putExtra("ID", data.getId());
                startActivity(intent);
            }
        });

        //下拉刷新
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down may start only when the RecyclerView is scrolled to its top. The
                // recyclerView is checked in place of the content view the frame passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header keeps its refreshing state until refreshComplete calls
                // ptrFrame.refreshComplete.
                presenter.refresh();
            }
        });

        // A type of 0 titles the screen as the history list. Any other value titles it as the
        // current list and reveals the right-hand text, which opens the history.
        if(type == 0){
            //查看历史
            tvTitle.setText("历史保单");
        }else{
            tvTitle.setText("我的保单");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史保单");
        }
    }

    @Override
    public void updataList(List<InsOrder> orders) {
        // New orders are appended to the existing ones, not swapped in, so a refresh must call
        // clear first or the old rows stay. A null list is ignored.
        if (orders != null) {
            this.orders.addAll(orders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {
        llyEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        llyEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        orders.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.refreshComplete();
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.openHistory();
                break;
        }
    }
}
