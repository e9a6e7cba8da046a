/*
 * Lists coverage-period options supplied by InsOrderDatePresenter and sends the tapped one back to
 * the order screen. The presenter drives the screen through initView, updataList, clear, the
 * empty-view toggles and refreshComplete. Tapping an item posts a type 2 RxInsOrder under
 * "INS_ORDER_EVENT", which InsOrderActivity forwards to its presenter, then closes this screen.
 */
package com.velrania.user.module.insurance.ui;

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
import com.dorvabex.utils.RxBus;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.user.module.insurance.adapter.InsOrderDateAdapter;
import com.velrania.user.module.insurance.presenter.InsOrderDatePresenter;
import com.velrania.user.module.insurance.presenter.InsOrderDatePresenterImpl;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.RxInsOrder;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class InsOrderDateActivity extends XybActivity implements InsOrderDateView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;

    /**
     * Given to the adapter in initView; updataList and clear change it in place and then notify
     * the adapter.
     */
    private List<InsOrderDate> dateList = new ArrayList<>();
    private InsOrderDateAdapter adapter;
    private InsOrderDatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order_date);
        ButterKnife.bind(this);
        presenter = new InsOrderDatePresenterImpl(this, this);
        // The adapter is created only in initView, so the presenter has to call initView before
        // updataList or clear.
        presenter.loadDates(true);
    }

    @Override
    public void initView() {
        tvTitle.setText("选择保障期限");
        // One vertical span makes the staggered grid act as a plain vertical list.
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sglm);
        adapter = new InsOrderDateAdapter(this, dateList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InsOrderDate>() {
            @Override
            public void onItemClick(int pos, InsOrderDate data) {
                RxInsOrder orderEvent = new RxInsOrder();
                // Type 2 is the case InsOrderActivity routes to setOrderDate.
                orderEvent.setType(2);
                orderEvent.setInsOrderDate(data);
                RxBus.getDefault().post("INS_ORDER_EVENT", orderEvent);
                // The event is posted before finish, so the order screen receives the period as
                // this one closes.
                finish();
            }
        });
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is allowed only when the recycler view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }

    @Override
    public void updataList(List<InsOrderDate> dataList) {
        // Appends without clearing; a fresh load needs clear first or the earlier rows stay.
        dateList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        // Shows the empty placeholder; the list itself is not hidden here.
        llyEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        llyEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        dateList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh header's refreshing state.
        ptrFrame.refreshComplete();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
