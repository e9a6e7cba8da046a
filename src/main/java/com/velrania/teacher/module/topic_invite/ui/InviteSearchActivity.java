/*
 * Screen for searching people to invite to a topic. The user types a keyword and taps the search
 * row, and the presenter loads matching people page by page into inviterList through clearList,
 * updataList and upDataRv. Tapping a row marks it selected, posts it on the RxBus "TOPIC_EVENT"
 * channel and closes the screen; the invite button instead asks the presenter to invite that
 * person. Views are bound in onCreate before the presenter is built. init must run before any list
 * callback or text edit, because those callbacks notify the adapter that init creates.
 */
package com.velrania.teacher.module.topic_invite.ui;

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

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.invite.presenter.InviterPresenter;
import com.velrania.teacher.invite.presenter.InviterSearchPresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteVSingeListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

/**
 * 外层搜索 的activity  item数据处理方式为：点击item发送event将数据返回给话题页面
 */
public class InviteSearchActivity extends XybActivity implements InviterListView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rly_search)
    RelativeLayout rlySearch;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in onCreate with this activity as both context and view. It is also passed the
     * empty-state layout and the refresh layout.
     */
    private InviterPresenter presenter;

    private InviteVSingeListAdapter adapter;
    /**
     * The adapter holds this same list by reference. Results are appended here and the adapter is
     * then notified, so the list must be changed in place and never reassigned.
     */
    private List<InviterData> inviterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_search);
        ButterKnife.bind(this);
        // Built after ButterKnife.bind, so llyEmpty and refreshLayout are already non-null when
        // they are handed over.
        presenter = new InviterSearchPresenter(this, this, llyEmpty, refreshLayout);

    }

    @Override
    public void init() {
        tvTitle.setText("邀请");
        // A one-column vertical staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InviteVSingeListAdapter(context, inviterList);
        adapter.setListener(new InviteVSingeListAdapter.OnInviteClickListener() {
            @Override
            public void onInviteClick(InviterData inviterData) {
                presenter.invite(inviterData);
            }

            @Override
            public void onItemClick(InviterData inviterData) {
                // The flag is set before posting, so the receiver gets the row already marked as
                // selected.
                inviterData.setSelected(true);
                // 通过 rxbus 把item参数 发送到 话题页
                RxTopic rxTopic = new RxTopic(3, inviterData);
                RxBus.getInstance().post("TOPIC_EVENT", rxTopic);

                // 点击 关闭 界面
                InviteSearchActivity.this.finish();
            }
        });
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
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the results on screen. Non-empty text clears the old
                // results and shows the search row, which echoes the text in tvSearch. For
                // example, typing "a" after a search that returned 5 people empties the list until
                // the row is tapped again.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    if (inviterList.size() > 0) {
                        clearList();
                    }
                } else {
                    // The clear icon uses INVISIBLE and keeps its space, while the search row uses
                    // GONE and collapses.
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                }
                tvSearch.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void clearList() {
        inviterList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void upDataRv() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a new search depends on clearList having run first. A null
     * batch changes nothing.
     */
    @Override
    public void updataList(List<InviterData> listBean) {
        if (listBean != null) {
            inviterList.addAll(listBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty, because this screen hands back the picked row and keeps no selection set to sync
     * with.
     */
    @Override
    public void updataSelectedState(List<InviterData> listBean) {

    }


    @OnClick({R.id.lly_back, R.id.iv_clear, R.id.rly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which hides the clear icon and the
                // search row. The list is cleared here because the watcher clears it only for
                // non-empty text.
                etContent.setText("");
                if (inviterList.size() > 0) {
                    clearList();
                }
                break;
            case R.id.rly_search:
                hideKeyboard();
                rlySearch.setVisibility(View.GONE);
                // Starts a fresh search with the trimmed text. For example, "  li " searches for
                // "li".
                presenter.loadData(true, etContent.getText().toString().trim());
                break;
        }
    }
}
