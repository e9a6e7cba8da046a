/*
 * Shows a paged list of replies for the user id given in the launching intent, with the title
 * chosen by the TYPE extra. Replies come from PraiseListApi one page at a time. onCreate makes the
 * first request with a loading indicator, pull-to-refresh resets to page 1 and reloads, and
 * load-more requests the next page. Each non-empty page is appended to replyList, which the
 * adapter reads, and the page counter is compared with the server's maxPage to decide whether more
 * can be loaded.
 */
package com.velrania.teacher.module.topic.ui;

import android.content.Context;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.question.api.PraiseListApi;
import com.velrania.teacher.module.topic.adpater.UserAnserListAdapter;
import com.velrania.teacher.module.topic.entity.Reply;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserAnserListActivity extends XybActivity implements RequestTag {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserAnserListAdapter adapter;
    private String userId;
    /**
     * Value of the TYPE extra, 1 when absent; 2 picks the first title in initView and any other
     * value picks the second.
     */
    private int type;
    /**
     * Next page to request. It starts at 1, is reset by refresh and rises after each non-empty
     * page.
     */
    private int page = 1;
    private ArrayList<Reply> replyList = new ArrayList<>();

    private void initView() {
        if (type == 2) {
            tvTitle.setText("我参与的话题");
        } else {
            tvTitle.setText("答过");
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserAnserListAdapter(this, replyList, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadReplies(false);
            }
        });
    }

    /**
     * Ends paging when a response is missing, unsuccessful or empty. The empty view appears only
     * if nothing has loaded yet, that is, while page is still 1.
     */
    private void loadReminderNews() {
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Clears the list and re-enables load-more before requesting page 1 again, so a list that had
     * reached its end can page once more.
     */
    private void refresh() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        replyList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadReplies(false);
    }

    /**
     * Launch helper; userId and type travel as the ID and TYPE extras that onCreate reads.
     */
    public static void startActivity(Context context, String userId, int type) {
        Intent intent = new Intent(context, UserAnserListActivity.class);
        intent.putExtra("ID", userId);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_anser_list);
        // Binding must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("ID");
        type = getIntent().getIntExtra("TYPE",1);
        initView();
        loadReplies(true);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    private void loadReplies(boolean showLoading) {
        PraiseListApi.getPraiseList(this, userId, page, this, showLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<Reply>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<Reply>> response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        XybJavaListBean<Reply> xybJavaListBean = response.getData();
                        if (xybJavaListBean != null) {
                            List<Reply> replies = xybJavaListBean.getList();
                            if (replies != null && replies.size() > 0) {
                                replyList.addAll(replies);
                                adapter.notifyDataSetChanged();
                                page++;
                                int maxPage = xybJavaListBean.getMaxPage();
                                // Paging stops once page passes maxPage. For example, with maxPage
                                // 3, loading page 3 moves page to 4, which is greater than 3, so
                                // load-more is closed; after page 2, page moves to 3 and load-more
                                // stays open.
                                if (page > maxPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                loadReminderNews();
                            }
                        } else {
                            loadReminderNews();
                        }
                    } else {
                        loadReminderNews();
                    }
                } else {
                    loadReminderNews();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure leaves page unchanged and only ends the load-more animation, so the
                // next load-more asks for the same page again.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                // In the callback's onStart, the loading dialog is dismissed and any
                // pull-to-refresh animation is ended.
                super.onStart();
                dissLoading();
                refreshLayout.finishRefresh();
            }
        });
    }

}
