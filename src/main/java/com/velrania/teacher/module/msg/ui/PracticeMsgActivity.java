/*
 * Shows a paged list of practice messages with pull-to-refresh and load-more. onCreate binds the
 * views and builds a PracticeMsgPresenter around the empty-state layout and the refresh layout. It
 * then sets up the list and asks for the first page. The presenter reports back through
 * clearList() and updataList(), which change msgList, the list the adapter displays. A tapped row
 * is passed to MessageHelper.openPracticeMessage.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.message.view.MsgBaseView;
import com.velrania.teacher.message.view.PracticeMsgListView;
import com.velrania.teacher.msg.presenter.PracticeMsgPresenter;
import com.velrania.teacher.module.msg.adapter.PracticeMsgListAdapter;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;

import java.util.ArrayList;
import java.util.List;

public class PracticeMsgActivity extends XybActivity implements PracticeMsgListView {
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

    /**
     * Declared as MsgBaseView although it holds a PracticeMsgPresenter; only loadList and refresh
     * are called on it here.
     */
    private MsgBaseView presenter;
    /**
     * The same list instance is handed to the adapter in initView and only changed in place, never
     * reassigned, so notifyDataSetChanged is enough to redraw it.
     */
    private List<PracticeMsgVO> msgList = new ArrayList<>();
    private PracticeMsgListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_msg);
        // Must run before the presenter is built, because llyEmpty and refreshLayout are only
        // assigned by the binding.
        ButterKnife.bind(this);
        presenter=new PracticeMsgPresenter(this,this,llyEmpty,refreshLayout);
        initView();
        // initView has to come first so the adapter exists when the presenter's callbacks arrive;
        // true is passed only on this first call, while the load-more listener passes false.
        presenter.loadList(true);
    }

    /************************
     * private method
     **************************/
    private void initView() {
        tvTitle.setText(R.string.practice_msg);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter=new PracticeMsgListAdapter(this,msgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<PracticeMsgVO>() {
            @Override
            public void onItemClick(int position, PracticeMsgVO data) {
                MessageHelper.openPracticeMessage(PracticeMsgActivity.this.activity,data);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh is delegated entirely to the presenter, which decides when
                // clearList and updataList run.
                presenter.refresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadList(false);
            }
        });
        //空界面赋值
        tvEmpty.setText(R.string.no_practice_msg);
        ivEmpty.setImageResource(R.drawable.ic_empty_msg);
    }
    @Override
    public void clearList() {
        // Empties the shared list in place and notifies the adapter, so no stale rows stay on
        // screen.
        msgList.clear();
        adapter.notifyDataSetChanged();
    }
    /**************************
     * onClick
     *****************************/
    @OnClick({R.id.lly_back})
    public void onViewClicked() {
        finish();
    }

    /***************************override method***************************/
    @Override
    public void updataList(List<PracticeMsgVO> list) {
        // A null page is ignored; otherwise rows are appended, so a page of 10 after a first page
        // of 10 leaves 20 rows unless clearList ran between them.
        if (list != null){
            msgList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
