/*
 * Searches the user's groups. Typing shows a search row that echoes the text. Tapping that row
 * hides the keyboard and asks GroupSearchPresenter for results. The HxGroupListView callbacks
 * updataList, upDataRv and clearList keep resultList and its one-column list in step.
 * Pull-to-refresh and load-more go to the presenter, which also receives the empty view and the
 * refresh layout. Tapping a group opens its chat and zeroes its unread count locally.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.adapter.MsgGroupListAdapter;
import com.velrania.teacher.message.view.HxGroupListView;
import com.velrania.teacher.message.view.ResultView;
import com.velrania.teacher.msg.presenter.GroupSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：群组列表搜索页面
 */
public class MsgGroupSearchActivity extends XybActivity implements HxGroupListView{

    /**
     * Typed as ResultView, so refresh, loadMore and showResult are the only calls made on it here.
     */
    private ResultView presenter;
    /**
     * Rows behind the adapter; emptied whenever the query text changes or is cleared, and appended
     * to by updataList.
     */
    private List<DbHxGroupVO> resultList = new ArrayList<>();
    private MsgGroupListAdapter adapter;
    @BindView(R.id.tv_title)
    TextView                   tvTitle;
    @BindView(R.id.et_content)
    EditText                   etContent;
    @BindView(R.id.iv_clear)
    ImageView                  ivClear;
    @BindView(R.id.tv_search)
    TextView                   tvSearch;
    @BindView(R.id.rly_search)
    RelativeLayout             rlySearch;
    @BindView(R.id.lly_empty)
    LinearLayout               llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView               recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout         refreshLayout;


    @Override
    public void init() {
        tvTitle.setText("搜索群组");
        // One column, so the staggered grid acts as a plain vertical list.
        StaggeredGridLayoutManager  layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new MsgGroupListAdapter(context, resultList, false);
        // Opening the chat passes the current user, group id, member count and name; the unread
        // count is then set to 0 on the entity and the list redrawn so the row shows it.
        adapter.setItemClickListener(new OnItemResultListener<DbHxGroupVO>() {
            @Override
            public void onItemResult(int position, DbHxGroupVO entity) {
                //跳转到ChatActivity聊天详情
                ChatActivity.startGroupActivity(context, UserSession.getCurrentUser(context),
                        entity.getId(), entity.getMemberCount(), entity.getName());
                entity.setUnreadMsg(0);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // The refresh callback calls presenter.refresh(false), and the load-more callback below calls
        // presenter.loadMore().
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

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves text discards earlier results, so shown rows never belong
                // to text no longer typed; a new search must be started through the search row.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    if (resultList.size() > 0)
                        clearList();
                } else {
                    // The clear icon keeps its space (INVISIBLE), while the search row is removed
                    // from layout (GONE).
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                }
                // The search row always echoes the current text; typing ab shows ab.
                tvSearch.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group_search);
        ButterKnife.bind(this);
        // Besides this activity as its view, the presenter gets the empty-state view and the
        // refresh layout.
        presenter = new GroupSearchPresenter(this, this, llyEmpty, refreshLayout);
    }


    @OnClick({R.id.lly_back, R.id.iv_clear, R.id.rly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged with length 0, which hides the clear icon
                // and search row; the list is emptied here as well.
                etContent.setText("");
                if (resultList.size() > 0) {
                    clearList();
                }
                break;
            case R.id.rly_search:
                hideKeyboard();
                rlySearch.setVisibility(View.GONE);
                // The query is trimmed first, so " abc " is searched as "abc"; true is passed
                // along with it.
                presenter.showResult(true,etContent.getText().toString().trim());
                break;
        }
    }

    //数据源赋值
    @Override
    public void updataList(List<DbHxGroupVO> results) {
        // Null results are ignored; other results are appended after the existing rows.
        if (results != null) {
            resultList.addAll(results);
            adapter.notifyDataSetChanged();
        }
    }

    //刷新数据
    @Override
    public void upDataRv() {
        // Only redraws; resultList itself is left unchanged.
        adapter.notifyDataSetChanged();
    }

    //清除列表
    @Override public void clearList() {
        resultList.clear();
        adapter.notifyDataSetChanged();
    }
}
