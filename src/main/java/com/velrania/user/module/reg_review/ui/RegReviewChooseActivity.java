/*
 * Shows a pull-to-refresh, single-column list of RegReviewModel entries that can be ticked one by
 * one or all at once and then passed to the presenter to approve or refuse. The activity only
 * renders. onCreate creates the presenter and asks it to load, and the presenter drives the screen
 * back through the view callbacks such as init, clear, updataList, the footer toggles and the
 * empty-view toggles. The models list is the single store the adapter draws from, and every change
 * to it is followed by notifyDataSetChanged.
 */
package com.velrania.user.module.reg_review.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.reg_review.adpater.RegReviewListAdapter;
import com.velrania.user.module.reg_review.presenter.RegReviewChoosePresenter;
import com.velrania.user.module.reg_review.presenter.RegReviewChoosePresenterImpl;
import com.velrania.user.module.reg_review.entity.RegReviewModel;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class RegReviewChooseActivity extends BaseActivity implements RegReviewChooseView {


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private RegReviewListAdapter adapter;
    private RegReviewChoosePresenter presenter;

    /**
     * Backing list handed to the adapter in init. updataList appends to it, clear empties it, and
     * the select-all and selection checks receive it whole.
     */
    private List<RegReviewModel> models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review_choose);
        ButterKnife.bind(this);
        presenter = new RegReviewChoosePresenterImpl(this, this);
        // adapter is created only in init, so the presenter must call init before any callback
        // that touches the adapter; otherwise those callbacks hit a null adapter.
        presenter.loadData(true);
    }



    /**
     * One handler serves all four clickable views. Approve and refuse get the clicked view, while
     * select-all passes the whole models list to the presenter.
     */
    @OnClick({R.id.btn_ok, R.id.lly_back, R.id.btn_refuse, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                presenter.approve(view);
                break;
            case R.id.lly_back:
                back();
                break;
            case R.id.btn_refuse:
                presenter.refuse(view);
                break;
            case R.id.tv_right:
                presenter.toggleSelectAll(models);
                break;
        }
    }

    /**
     * Appends rather than replaces: two pages of 10 entries leave 20 in the list, so a reload has
     * to call clear first to avoid duplicates. A null page is ignored and the adapter is not
     * notified.
     */
    @Override
    public void updataList(List<RegReviewModel> data) {
        if (data != null) {
            models.addAll(data);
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
        models.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.refreshComplete();
    }

    @Override
    public void hideFooter() {
        adapter.hideFooterItem();
    }

    @Override
    public void showFooter() {
        adapter.showFooterItem();
    }

    /**
     * Builds the list, the item click handling and the refresh header, then lets status choose
     * which action buttons show.
     */
    @Override
    public void init(String status) {
        tvRight.setText("全选");
        tvRight.setVisibility(View.VISIBLE);
        // One span in vertical orientation lays the items out as a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RegReviewListAdapter(context, models, true);
        adapter.setOnItemClickListener(new OnItemClickListener<RegReviewModel>() {
            @Override
            public void onItemClick(int position, RegReviewModel model) {
                // A tap flips only this item's flag and redraws, then hands the full list to the
                // presenter so it can reassess the selection as a whole.
                model.setSelected(!model.isSelected());
                adapter.notifyDataSetChanged();
                presenter.checkSelection(models);
            }
        });
        recyclerView.setAdapter(adapter);
        // header
        PtrClassicDefaultHeader ptrHeader = new PtrClassicDefaultHeader(context);
        // The classic header is both the pulled view and a UI handler, so it must also be
        // registered through addPtrUIHandler to show its pull and refresh states.
        ptrFrame.setHeaderView(ptrHeader);
        ptrFrame.addPtrUIHandler(ptrHeader);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests recyclerView itself rather than the content argument, so a pull starts a
                // refresh only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh passes false where the first load passes true. refreshComplete must be
                // called afterwards to retract the header.
                presenter.refresh(false);
            }
        });

        // Status "3" shows only refuse, "1" shows both buttons and "2" shows only approve. Any
        // other value, null included, leaves both buttons as the layout declared them, because
        // each equals is called on the literal.
        if ("3".equals(status)) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            btnRefuse.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When checked is true the label reads 全选, otherwise 取消全选. The adapter is redrawn either way
     * because item flags may have changed.
     */
    @Override
    public void updataList(boolean checked) {
        adapter.notifyDataSetChanged();
        if (checked) {
            tvRight.setText("全选");
        } else {
            tvRight.setText("取消全选");
        }
    }

}
