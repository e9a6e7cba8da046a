/*
 * Shows the groups a notice can be sent to, and enables the publish button only while something is
 * selected. The presenter built in onCreate drives the screen through the NoticePublishView
 * callbacks. init sets up the list, the adapter and pull-to-refresh; updataList, clear, the empty
 * view and the footer methods then change what is shown. Selection changes arrive over RxBus on a
 * named channel, and each one re-reads ListUtils.hasSelected() to restyle btnPublish and
 * tvSelected. The subscription is registered in onCreate and released in onDestroy under the same
 * key.
 */
package com.velrania.user.module.notice.ui;

import android.graphics.Color;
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
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.notice.adpater.NoticeTypeListAdapter;
import com.velrania.user.module.notice.presenter.NoticePublishPresenter;
import com.velrania.user.module.notice.presenter.NoticePublishPresenterImpl;
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.notice.entity.RxSelected;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class NoticePublishActivity extends BaseActivity implements NoticePublishView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * Backing list for the adapter. The same list object is passed to the adapter in init, so
     * updataList and clear change it in place and then notify the adapter.
     */
    private List<Id8Name> selectedItems = new ArrayList<>();
    /**
     * Null until init runs. updataList, clear, hideFooter and showFooter all dereference it, so
     * init must be called before any of them.
     */
    private NoticeTypeListAdapter noticeTypeAdapter;
    private NoticePublishPresenter presenter;
    /**
     * Kept so that onDestroy can unregister the exact Observable that RxBus returned in onCreate.
     */
    private Observable<RxSelected> selectSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_publish);
        ButterKnife.bind(this);
        presenter = new NoticePublishPresenterImpl(this, this);
        presenter.loadData(true);
        // 订阅 类型选择的事件
        selectSubject = RxBus.getInstance().register("NOTICE_SELECT_EVENT");
        selectSubject.subscribe(new Action1<RxSelected>() {
            @Override
            public void call(RxSelected rxSelected) {
                // Only type 1 is handled; an event of any other type is ignored.
                switch (rxSelected.getType()) {
                    case 1:// 选中
                        // This enable/disable styling is the same as the block at the end of init.
                        // The two must stay identical so the button looks the same after init and
                        // after a selection event.
                        if (ListUtils.hasSelected()) {
                            btnPublish.setClickable(true);
                            btnPublish.setBackgroundResource(R.drawable.selector_bg_red);
                            btnPublish.setTextColor(Color.parseColor("#ffffff"));
                            tvSelected.setVisibility(View.VISIBLE);
                        } else {
                            btnPublish.setClickable(false);
                            btnPublish.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
                            btnPublish.setTextColor(Color.parseColor("#b8dcf0"));
                            tvSelected.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Observable held in selectSubject under the same channel key used to
        // register it in onCreate.
        RxBus.getInstance().unregister("NOTICE_SELECT_EVENT", selectSubject);
    }

    /**
     * Routes taps by view id: the back area leaves the screen, tvSelected asks the presenter to
     * show the current selection, and btnPublish asks it to publish.
     */
    @OnClick({R.id.lly_back, R.id.tv_selected, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.tv_selected:
                presenter.showSelected();
                break;
            case R.id.btn_publish:
                presenter.publish();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // The publish button starts unclickable here and is restyled at the end of init from
        // ListUtils.hasSelected().
        btnPublish.setClickable(false);
        tvTitle.setText("选择发送范围");
        // A staggered grid with one vertical column, so the items lay out as a plain vertical
        // list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        noticeTypeAdapter = new NoticeTypeListAdapter(context, selectedItems);
        noticeTypeAdapter.setItemClickListener(new OnItemClickListener<Id8Name>() {
            @Override
            public void onItemClick(int position, Id8Name data) {
                // Items are told apart by their id string. Tapping an item whose id is none of
                // these three does nothing.
                if ("adviser".equals(data.getId())) {
                    presenter.selectAdviser();
                } else if ("manager".equals(data.getId())) {
                    presenter.selectManager();
                } else if ("student".equals(data.getId())) {
                    presenter.selectStudent();
                }
            }
        });
        recyclerView.setAdapter(noticeTypeAdapter);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests recyclerView rather than the content view passed in, so a pull starts a
                // refresh only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header animation started by this pull ends when refreshComplete calls
                // ptrFrame.refreshComplete().
                presenter.refreshData(false);
            }
        });
        if (ListUtils.hasSelected()) {
            btnPublish.setClickable(true);
            btnPublish.setBackgroundResource(R.drawable.selector_bg_red);
            btnPublish.setTextColor(Color.parseColor("#ffffff"));
            tvSelected.setVisibility(View.VISIBLE);
        } else {
            btnPublish.setClickable(false);
            btnPublish.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
            btnPublish.setTextColor(Color.parseColor("#b8dcf0"));
            tvSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updataList(List<Id8Name> entities) {
        if (entities != null) {
            // Appends rather than replaces, so a full reload needs clear() first. A null list
            // leaves both the list and the adapter untouched.
            selectedItems.addAll(entities);
            noticeTypeAdapter.notifyDataChanged();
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
        // Empties the list the adapter was given in init, then tells the adapter to redraw.
        selectedItems.clear();
        noticeTypeAdapter.notifyDataChanged();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.refreshComplete();
    }

    @Override
    public void hideFooter() {
        noticeTypeAdapter.hideFooter();
    }

    @Override
    public void showFooter() {
        noticeTypeAdapter.showFooter();
    }

}
