/*
 * Lists notices in a pull-to-refresh list backed by one ArrayList that the adapter reads and this
 * activity edits. NoticeListPresenterImpl drives loading: it gets the empty view and the refresh
 * layout, starts with loadList(true), and reports back through updataList, which appends, and
 * clearList, which empties. Pulling down calls refresh(false), scrolling to the end calls
 * loadMore, and the right header button calls openWrite. A notice leaves the list when its delete
 * request returns code 200, or when a NOTICE_EVENT of type 2 with the same id arrives on the
 * RxBus. That bus is subscribed in onCreate and unregistered in onDestroy. Tapping a notice opens
 * NoticeDetailActivity with the notice as the DATA extra.
 */
package com.velrania.teacher.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxNotice;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.notice.adpater.NoticeListAdapter;
import com.velrania.teacher.module.notice.entity.NoticeInfo;
import com.velrania.teacher.module.notice.presenter.NoticeListPresenter;
import com.velrania.teacher.module.notice.presenter.NoticeListPresenterImpl;
import com.velrania.teacher.notice.request.NoticeDeleteRequest;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 公告列表页
 */
public class NoticeListActivity extends XybActivity implements NoticeInfoView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private NoticeListPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NoticeListAdapter adapter;
    /**
     * Created once and never reassigned, so the adapter built in init keeps seeing every add,
     * remove and clear.
     */
    private List<NoticeInfo> noticeList = new ArrayList<>();
    private Observable<RxNotice> eventObservable;

    /**
     * Empties the shared list in place; new results then arrive through updataList.
     */
    @Override
    public void clearList() {
        noticeList.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void init() {
        tvTitle.setText("公告列表");
        tvRight.setText("发公告");
        tvRight.setVisibility(View.VISIBLE);
        // A staggered grid with one span lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NoticeListAdapter(context, noticeList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<NoticeInfo>() {
            @Override
            public void onItemResult(int position, NoticeInfo data) {
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                intent.putExtra("DATA", data);
                startActivity(intent);
            }
        });
        adapter.setActionListener(new NoticeListAdapter.NoticeActionListener() {
            @Override
            public void onDeleteClick(NoticeInfo notice) {
                NoticeDeleteRequest.requestDeleteNotice(activity, NoticeListActivity.this, notice, new ResultCallback<XybJavaResponseBean<String>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<String> result) {
                        // Any code other than 200 shows the error and keeps the notice in the
                        // list.
                        if (result.getCode() != 200) {
                            UiHelper.showErrorToast(activity, result);
                        } else {
                            toast(result.getMsg());
                            // Removes the first element equal to notice under NoticeInfo.equals.
                            // If nothing matches, the list is unchanged but is still redrawn.
                            noticeList.remove(notice);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        // Views are bound first because the presenter receives llyEmpty and refreshLayout
        // directly.
        presenter = new NoticeListPresenterImpl(this, this, llyEmpty, refreshLayout);
        presenter.loadList(true);
        // The observable registered under NOTICE_EVENT is kept in a field so onDestroy can
        // unregister that exact one.
        eventObservable = RxBus.getInstance().register("NOTICE_EVENT");
        eventObservable.subscribe(new Action1<RxNotice>() {
            @Override
            public void call(RxNotice rxNotice) {
                // 事件类型 2：公告被删除，从列表中移除
                if(rxNotice.getEventType() == 2){
                    NoticeInfo noticeInfo = rxNotice.getNoticeInfo();
                    if(noticeInfo!=null){
                        for(NoticeInfo noticeItem:noticeList){
                            if(noticeInfo.getId().equals(noticeItem.getId())){
                                // The break right after removing is required, because continuing
                                // the for-each over a list that was just modified can throw
                                // ConcurrentModificationException.
                                noticeList.remove(noticeItem);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("NOTICE_EVENT", eventObservable);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.openWrite();
                break;
        }
    }

    @Override
    public void updataList(List<NoticeInfo> infoList) {
        // Results are appended to what is already shown; replacing the list takes a clearList call
        // first. A null list changes nothing.
        if (infoList != null) {
            noticeList.addAll(infoList);
            adapter.notifyDataSetChanged();
        }
    }

}
