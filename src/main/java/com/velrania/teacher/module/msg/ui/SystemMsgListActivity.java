/*
 * Lists system or activity messages with pull-to-refresh and load-more, chosen by the int "TYPE"
 * extra. SystemMsgListPresenter receives msgType together with the empty-state and refresh
 * layouts. It fills msgList through clearList() and updataList(), and the adapter displays that
 * list. msgType also picks the toolbar title and what a tap opens: 0 opens SystemMsgDetailActivity
 * with the item's id, and 1 opens WebActivity with the item's url. Any other value gets neither a
 * title nor a tap action.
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
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.message.view.SystemMsgBaseView;
import com.velrania.teacher.message.view.SystemMsgListView;
import com.velrania.teacher.module.msg.adapter.SystemMsgListAdapter;
import com.velrania.teacher.module.msg.entity.SystemMsgVO;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.msg.presenter.SystemMsgListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgListActivity extends XybActivity implements SystemMsgListView {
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

    private SystemMsgBaseView presenter;
    private List<SystemMsgVO> msgList = new ArrayList<>();
    private SystemMsgListAdapter adapter;
    /**
     * Read once in onCreate and only ever compared with 0 and 1.
     */
    private int msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_list);
        ButterKnife.bind(this);
        // A missing extra yields 0, so the screen falls back to system messages.
        msgType=getIntent().getIntExtra("TYPE",0);
        // ButterKnife.bind must precede this, because llyEmpty and refreshLayout come from the
        // binding.
        presenter=new SystemMsgListPresenter(this,this,llyEmpty,refreshLayout,msgType);
        initView();
        presenter.loadList(true);
    }

    /************************
     * private method
     **************************/
    private void initView() {
        // For a type other than 0 or 1 no case matches, and the title keeps whatever the layout
        // set.
        switch (msgType){
            case 0:
                tvTitle.setText(R.string.system_msg);
                break;
            case 1:
                tvTitle.setText(R.string.activity_msg);
                break;
        }
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter=new SystemMsgListAdapter(this,msgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<SystemMsgVO>() {
            @Override
            public void onItemClick(int position, SystemMsgVO data) {
                switch (msgType){
                    case 0:
                        // The "ID" key must match the key SystemMsgDetailActivity reads in its
                        // onCreate.
                        Intent intent=new Intent(context,SystemMsgDetailActivity.class);
                        intent.putExtra("ID",data.getId());
                        SystemMsgListActivity.this.startActivity(intent);
                        break;
                    case 1:
                        Intent intent1=new Intent(context,WebActivity.class);
                        // Only the url is set on the WebInfo before it travels under the "DATA"
                        // key.
                        WebInfo webInfo=new WebInfo();
                        webInfo.setUrl(data.getUrl());
                        intent1.putExtra("DATA",webInfo);
                        SystemMsgListActivity.this.startActivity(intent1);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadList(false);
            }
        });
    }
    @Override
    public void clearList() {
        // Clears in place so the adapter keeps the same list reference.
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
    public void updataList(List<SystemMsgVO> list) {
        // Appends rather than replaces, so a page of 20 followed by another 20 shows 40 rows until
        // clearList empties them.
        if (list != null){
            msgList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
