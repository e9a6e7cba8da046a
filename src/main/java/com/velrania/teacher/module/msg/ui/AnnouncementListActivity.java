/*
 * Lists announcements page by page and opens the chosen one in AnnouncementDetailActivity.
 * AnnouncementListPresenter loads the pages and reports back through updataList, which appends
 * rows, and clearList, which empties the list and forgets the opened row. Pull-to-refresh and
 * load-more gestures go to the presenter. While the activity lives it listens on the RxBus
 * "MSG_EVENT" channel, and an event of type 5 marks the last opened row as read.
 */
package com.velrania.teacher.module.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.RxBus;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.msg.presenter.AnnouncementListPresenter;
import com.velrania.teacher.message.view.AnnouncementListView;
import com.velrania.teacher.module.msg.adapter.AnnouncementListAdapter;
import com.velrania.teacher.module.msg.entity.AnnouncementVO;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AnnouncementListActivity extends XybActivity implements AnnouncementListView {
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
    private AnnouncementListAdapter adapter;
    /**
     * The same instance the adapter was built with; updataList and clearList change it in place
     * and then notify the adapter.
     */
    private List<AnnouncementVO> announcementList = new ArrayList<>();
    private AnnouncementListPresenter presenter;
    /**
     * Index of the last opened row; -1 means none has been opened since the list was last cleared.
     */
    private int clickedPosition = -1;
    /**
     * Kept so that onDestroy can unregister the exact observable obtained from the bus.
     */
    private Observable<RxMsg> msgObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        ButterKnife.bind(this);
        // Besides the view callbacks, the presenter is given the empty-state layout and the
        // refresh layout.
        presenter = new AnnouncementListPresenter(this, this, llyEmpty, refreshLayout);
        initView();
        // The bus subscription is set up before the first page is requested.
        loadReminderNews();
        presenter.loadList(true);
    }

    private void initView() {
        tvTitle.setText(R.string.announcement);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter = new AnnouncementListAdapter(this, announcementList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<AnnouncementVO>() {
            @Override
            public void onItemClick(int position, AnnouncementVO announcementVO) {
                // Only the index is stored; the bus handler later looks the item up again in
                // announcementList at that position.
                clickedPosition = position;
                Intent intent = new Intent(context, AnnouncementDetailActivity.class);
                intent.putExtra("ID", announcementVO.getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh calls refresh(false) and load-more calls loadList(false); in
                // this class only onCreate passes true to loadList.
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadList(false);
            }
        });
        // The empty-state image and text are set once here; the presenter receives llyEmpty to
        // show or hide that view.
        tvEmpty.setText(R.string.no_announcement_msg);
        ivEmpty.setImageResource(R.drawable.ic_empty_msg);
    }

    private void loadReminderNews() {
        msgObservable = RxBus.getInstance().register("MSG_EVENT");
        msgObservable.subscribe(new Action1<RxMsg>() {
            @Override
            public void call(RxMsg rxMsg) {
                if (rxMsg.getEventType() == 5) {
                    // The stored index refers to announcementList as it was when the row was
                    // tapped. -1 means no row was opened since the last clear, so the event is ignored.
                    if (clickedPosition != -1) {
                        // Only the stored row is flagged and redrawn. clickedPosition is left
                        // unchanged, so a repeated event marks the same row again.
                        announcementList.get(clickedPosition).setReadNews(true);
                        adapter.notifyItemChanged(clickedPosition);
                    }
                }
            }
        });
    }

    @OnClick({R.id.lly_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observable stored in loadReminderNews from the same "MSG_EVENT" key
        // before the activity is torn down.
        RxBus.getInstance().unregister("MSG_EVENT", msgObservable);
        super.onDestroy();
    }

    @Override
    public void updataList(List<AnnouncementVO> announcementVOList) {
        // A null page is ignored. Rows are always appended, so replacing the list takes a
        // clearList call first.
        if (announcementVOList != null) {
            announcementList.addAll(announcementVOList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        announcementList.clear();
        // Resetting the index keeps a later bus event from addressing a row that no longer exists
        // after the clear.
        clickedPosition = -1;
        adapter.notifyDataSetChanged();
    }
}
