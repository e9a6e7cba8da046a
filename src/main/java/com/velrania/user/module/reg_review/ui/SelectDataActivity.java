/*
 * Lets the user pick one item from a list loaded through SelectDataPresenter and sends the choice
 * back over RxBus. onCreate binds the views and starts the first load. The SelectDataView
 * callbacks set up the list and pull-to-refresh (init) and then change it (updataList, clear, the
 * empty view, footer and refresh-complete calls). Picking an item posts an RxSs tagged
 * "SELECT_SS", typed by the presenter's select type, and closes the screen.
 */
package com.velrania.user.module.reg_review.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.reg_review.adpater.SelectDataListAdapter;
import com.velrania.user.module.reg_review.entity.RxSs;
import com.velrania.user.module.reg_review.presenter.SelectDataPresenter;
import com.velrania.user.module.reg_review.presenter.SelectDataPresenterImpl;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SelectDataActivity extends BaseActivity implements SelectDataView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * Created in init, so the callbacks that use the adapter depend on init having run first.
     */
    private SelectDataListAdapter adapter;
    private SelectDataPresenter presenter;
    /**
     * Handed to the adapter in init; it grows only by appending in updataList and is emptied only
     * by clear, each followed by adapter.refresh.
     */
    private List<Id8Name> dataList = new ArrayList<>();
    //==============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data);
        ButterKnife.bind(this);
        presenter = new SelectDataPresenterImpl(this, this);
        // This first load passes true; pull-to-refresh uses refreshData(false) instead.
        presenter.loadData(true);       //加载数据
    }
    //==============================================================================================
    //事件监听
    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    //==============================================================================================
    //接口实现
    @Override
    public void init() {
        // Sets up the one-column list with its pick handler and the pull-to-refresh frame.
        tvTitle.setText("选择参与计划");

        //初始化RecyclerView
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectDataListAdapter(context, dataList);
        adapter.setOnItemClickListener(new OnItemClickListener<Id8Name>() {
            @Override
            public void onItemClick(int position, Id8Name data) {
                //Rxjava传回目标页面
                RxSs rxSs = new RxSs();
                // Select types 1 and 3 both post type 1, and type 2 posts type 2; for any other
                // value setType is not called. For example, select type 3 with a picked item posts
                // an RxSs of type 1 that carries that item.
                switch (presenter.getSelectType()) {
                    case 1:
                    case 3:
                        rxSs.setType(1);
                        break;
                    case 2:
                        rxSs.setType(2);
                        break;
                }
                rxSs.setData(data);
                // The activity finishes right after posting, so one tap returns exactly one item.
                RxBus.getInstance().post("SELECT_SS", rxSs);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The decision uses recyclerView itself, not the frame's content view, to tell
                // whether a pull may start a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refreshData(false);       //刷新最新
            }
        });
    }

    @Override
    public void updataList(List<Id8Name> data) {
        // A null result adds nothing and skips the refresh. Non-null results are appended, so
        // replacing the list needs clear first.
        if(data != null) {
            dataList.addAll(data);
            adapter.refresh();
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
        dataList.clear();
        adapter.refresh();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.d();
    }

    @Override
    public void hideFooter() {
        adapter.disableFooter();
    }

    @Override
    public void showFooter() {
        adapter.enableFooter();
    }
}
