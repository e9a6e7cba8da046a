/*
 * Lists the groups the user belongs to. onCreate binds the views, builds the adapter over
 * groupList, subscribes to "MSG_EVENT" on RxBus and then creates a GroupListPresenter that loads
 * the first page. The presenter's clearList and updataList callbacks empty the list or append a
 * page, redraw it and save each group through HxGroupRepository. Pull-to-refresh and load-more are
 * handed to the presenter, and the subscription is dropped in onDestroy.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.message.view.HxGroupBaseView;
import com.velrania.teacher.message.view.RefreshableView;
import com.velrania.teacher.msg.presenter.GroupListPresenter;
import com.velrania.teacher.db.cache.HxGroupRepository;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.module.msg.adapter.MsgGroupListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MsgGroupActivity extends XybActivity implements HxGroupBaseView {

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
    @BindView(R.id.lly_search)
    LinearLayout llySearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RefreshableView presenter;
    private MsgGroupListAdapter adapter;
    /**
     * Given to the adapter; only updataList appends to it and only clearList empties it, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<DbHxGroupVO> groupList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group);
        ButterKnife.bind(this);
        // The count defaults to 0 when absent; the title is set once here and does not change when
        // the list loads.
        int groupCount = getIntent().getIntExtra("DATA", 0);
        initView(groupCount);
        loadReminderNews();

        presenter = new GroupListPresenter(this, this, llyEmpty, refreshLayout);
        presenter.loadList(true);
    }

    private void initView(int groupCount) {
        tvTitle.setText("我的群组(" + groupCount + ")");
        ivEmpty.setImageResource(R.drawable.face_simile_cry_pic);
        tvEmpty.setText("您还没有加入任何群组哦~");
        // A staggered grid with a single span lays the groups out as one vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));
        adapter = new MsgGroupListAdapter(context, groupList, true);
        adapter.setItemClickListener(new OnItemResultListener<DbHxGroupVO>() {
            @Override
            public void onItemResult(int position, DbHxGroupVO result) {

                ChatActivity.startGroupActivity(context, UserSession.getCurrentUser(context), result.getId(),
                        result.getMemberCount(), result.getName());

                // The unread count is reset only in the local item after the chat is launched, and
                // the whole list is redrawn.
                result.setUnreadMsg(0);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    private Observable<RxMsg> rxSubscription;

    private void loadReminderNews() {
        // 订阅消息事件
        rxSubscription = RxBus.getInstance().register("MSG_EVENT");
        rxSubscription.subscribe(new Action1<RxMsg>() {
            @Override
            public void call(RxMsg rxMsg) {
                // Types 2 and 3 reload the list through the presenter; 4 and 5 only redraw it; all
                // other types are ignored.
                switch (rxMsg.getEventType()) {
                    case 2:
                    case 3:
                        presenter.refresh(false);
                        break;
                    case 4:
                    case 5:
                        // Sending through the handler runs the redraw on the thread that created
                        // it, the one that built the activity, rather than on the thread that
                        // delivered the event.
                        handler.sendEmptyMessage(0);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and the same observable that register returned.
        RxBus.getInstance().unregister("MSG_EVENT", rxSubscription);
    }

    @Override
    public void updataList(List<DbHxGroupVO> result) {
        // A null page is skipped; a page is appended rather than swapped in, so replacing the
        // contents needs clearList first.
        if (result != null) {
            prepareGroups(result);
            groupList.addAll(result);
            adapter.notifyDataSetChanged();
            // Each group of the page is saved after the redraw.
            for (DbHxGroupVO groupVO : result) {
                HxGroupRepository.save(groupVO);
            }
        }
    }

    @Override
    public void clearList() {
        groupList.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.lly_back, R.id.lly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_search:
                presenter.refreshList();
                break;
            default:
                break;
        }
    }

    private void prepareGroups(List<DbHxGroupVO> result) {
        for (DbHxGroupVO group : result) {
        }
    }

    /**
     * The message content is ignored, so any message sent here just redraws the list from
     * groupList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 刷新UI
            prepareGroups(groupList);
            adapter.notifyDataSetChanged();
        }
    };
}
