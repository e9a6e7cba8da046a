/*
 * Shows the current user's notices as a paged list. onCreate sets up the list and loads page 1
 * with a loading indicator. Pull-to-refresh resets to page 1 and reloads, and load-more requests
 * the page held in pageNo. Results from MessageListRequest are appended to infoList. pageNo
 * advances only after a non-empty page, and the refresh layout is told whether more pages remain.
 * Tapping a notice opens a blog or a question screen depending on its notice type.
 */
package com.velrania.teacher.module.msg.ui;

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

import com.dorvabex.base.view.RequestTag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.home.adapter.MsgInfoListAdapter;
import com.velrania.teacher.module.home.entity.MsgInfo;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.api.MessageListRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MsgInfoListActivity extends XybActivity implements RequestTag {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MsgInfoListAdapter adapter;
    private ArrayList<MsgInfo> infoList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so a
     * failed load retries the same page.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info_list);
        ButterKnife.bind(this);
        initView();
        loadData(true);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        tvTitle.setText("通知消息");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgInfoListAdapter(this, infoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<MsgInfo>() {
            @Override
            public void onItemResult(int position, MsgInfo info) {
                Intent intent = new Intent();
                // Type 1 opens BlogActivity and type 2 opens QuestionActivity, each given the
                // notice's data id as extra "ID"; any other type returns without starting
                // anything.
                switch (info.getNoticeType()) {
                    case 1:
                        intent.setClass(context, BlogActivity.class);
                        intent.putExtra("ID", info.getDataId());
                        break;
                    case 2:
                        intent.setClass(context, QuestionActivity.class);
                        intent.putExtra("ID", info.getDataId());
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    private void refresh() {
        // The empty view is hidden first so it does not stay over the reloaded list.
        llyEmpty.setVisibility(View.GONE);
        pageNo = 1;
        infoList.clear();
        adapter.notifyDataSetChanged();
        // Re-enables load-more, which an earlier finishLoadMoreWithNoMoreData may have turned off.
        refreshLayout.setNoMoreData(false);
        // Passes false, so no loading indicator is requested, unlike the first load in onCreate.
        loadData(false);
    }

    private void loadData(boolean showLoading) {
        // The activity itself is passed as the RequestTag, along with the uid and the current
        // pageNo.
        MessageListRequest.getMessageList(this, UserSession.getUid(context), pageNo, this, showLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<MsgInfo>>>() {

            @Override
            public void onStart() {
                // At request start the loading indicator is dismissed and the refresh animation
                // finished, so neither waits for the response.
                super.onStart();
                dissLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MsgInfo>> responseBean) {
                // A null response, a code other than 200, null data or an empty list all end
                // paging through loadReminderNews.
                if (responseBean == null || responseBean.getCode() != 200) {
                    loadReminderNews();
                    return;
                }
                XybJavaListBean<MsgInfo> resultBean = responseBean.getData();
                if (resultBean == null) {
                    loadReminderNews();
                    return;
                }
                List<MsgInfo> list = resultBean.getList();
                if (list != null && list.size() > 0) {
                    infoList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // Example: with maxPage 3, loading page 3 moves pageNo to 4, which exceeds
                    // maxPage, so finishLoadMoreWithNoMoreData() is called instead of finishLoadMore().
                    pageNo++;
                    int maxPage = resultBean.getMaxPage();
                    if (pageNo > maxPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    loadReminderNews();
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                // Only load-more is finished; pageNo is unchanged, so the next load-more asks for
                // the same page again.
                super.onFailure(call, exception);
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void loadReminderNews() {
        // The empty view appears only when nothing has loaded yet, as with an empty first page; a
        // later empty page only stops load-more.
        if (pageNo == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
