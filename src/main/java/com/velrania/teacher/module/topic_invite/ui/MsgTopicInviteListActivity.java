/*
 * Lists the user's topic invites. onCreate binds the views, builds the presenter and immediately
 * requests the first load. The presenter fills inviteList through clearList and updataList.
 * Pull-to-refresh and load-more go back through the same presenter, and the footer is switched on
 * or off from the size of each batch. initView must run before the presenter delivers data,
 * because clearList and updataList notify the adapter it creates.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.invite.presenter.TopicInviteBasePresenter;
import com.velrania.teacher.invite.presenter.TopicInviteListPresenter;
import com.velrania.teacher.module.topic_invite.adapter.MsgTopicInviteListAdapter;
import com.velrania.teacher.module.topic_invite.entity.TopicInviteInfo;

import java.util.ArrayList;
import java.util.List;

public class MsgTopicInviteListActivity extends XybActivity implements TopicInviteView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MsgTopicInviteListAdapter adapter;
    private TopicInviteBasePresenter presenter;
    /**
     * The adapter holds this same list by reference, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<TopicInviteInfo> inviteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_topic_invite_list);
        ButterKnife.bind(this);

        presenter = new TopicInviteListPresenter(this, this, llyEmpty, refreshLayout);
        presenter.loadList(true);
    }

    @Override
    public void clearList() {
        inviteList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.topic_invite);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgTopicInviteListAdapter(context, inviteList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void updataList(List<TopicInviteInfo> list) {
        if (list != null) {
            inviteList.addAll(list);
            adapter.notifyDataSetChanged();

            // The size of this batch alone decides the footer: 19 items disable it and 20 or more
            // enable it. The total list size is not used, so 40 rows followed by a batch of 5
            // disable it.
            if (list.size() < 20) {
                adapter.disableFooter();
            } else {
                adapter.enableFooter();
            }
        } else {
            // A null batch adds nothing and also disables the footer.
            adapter.disableFooter();
        }
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
