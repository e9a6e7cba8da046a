/*
 * Shows one user's weekly logs as a paged, pull-to-refresh list and keeps the visible rows in step
 * with like and comment changes sent over the event bus. onCreate binds the views, sets up the
 * list and refresh callbacks, subscribes to the "BLOG_EVENT" tag and requests the first page, and
 * onDestroy unregisters that subscription. Every page request goes through loadBlogs, which
 * appends results to blogList and advances page. The adapter holds that same blogList. A pull to
 * refresh resets page and the list before it requests again. Load-more simply requests the current
 * page.
 */
package com.velrania.teacher.module.blog.ui;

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
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.blog.api.BlogPraiseListApi;
import com.velrania.teacher.module.blog.adapter.BlogListAdapter;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

/**
 * 查看单个人的周日志列表
 */
public class UserBlogListActivity extends XybActivity implements RequestTag {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BlogListAdapter adapter;
    /**
     * Read from the "ID" intent extra in onCreate and sent unchanged with every page request.
     */
    private String userId;
    private Observable<RxBlog> blogEventSubscription;

    /**
     * Number of the next page to request. It starts at 1, grows by one after each non-empty page
     * and goes back to 1 on refresh. showEmptyState reads it to tell an empty first page from an
     * empty later page.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter, so rows change only by changing this list and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<BlogDetailVO> blogList = new ArrayList<>();

    private void initView () {
        tvTitle.setText("周日志");
        // One column in the vertical direction, so the staggered grid shows a plain list.
        recyclerView.setLayoutManager(new FoucsStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new BlogListAdapter(context, blogList, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                reloadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载更多
                loadBlogs(false);
            }
        });
    }

    /**
     * Closes the activity; the back button reaches it through onViewClicked.
     */
    private void loadReminderNews () {
        finish();
    }

    /**
     * 订阅事件
     */
    private void subscribeBlogEvent () {
        // The observable returned here is kept so onDestroy can unregister this same one under the
        // same tag.
        blogEventSubscription = RxBus.getInstance().register("BLOG_EVENT");
        blogEventSubscription.subscribe(new Action1<RxBlog>() {
            @Override
            public void call(RxBlog rxBlog) {
                int eventType = rxBlog.getEventType();
                // Type 1 carries a like change and type 2 a comment-count change; any other type
                // is ignored.
                switch(eventType){
                    case 1:
                        updatePraise(rxBlog);
                        break;
                    case 2:
                        updateCommentCount(rxBlog);
                        break;
                }
            }
        });
    }

    /**
     * 重新刷新数据
     */
    private void reloadData () {
        // page is reset before loadBlogs because loadBlogs reads it for the request. Clearing and
        // notifying first keeps old rows off the screen while the first page loads.
        // setNoMoreData(false) turns load-more back on after an earlier last page.
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        blogList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadBlogs(false);
    }

    /**
     * 显示全部数据显示完成 提示
     */
    private void showEmptyState () {
        // An empty page shows the empty layout only when nothing has loaded yet. For example, if
        // page 3 comes back empty, page is still 3, so the layout stays hidden and only load-more
        // is closed.
        if(page == 1){
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_anser_list);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("ID");
        initView();
        subscribeBlogEvent();
        // Passes true here, while refresh and load-more pass false; the flag goes unchanged to
        // fetchBlogPraiseList.
        loadBlogs(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("BLOG_EVENT", blogEventSubscription);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
        }
    }

    /**
     * 读取列表
     */
    private void loadBlogs(boolean first) {
        // Requests the current page for userId. A null response, a code other than 200, missing
        // data and an empty list each end in showEmptyState, which marks the footer as having no
        // more data.
        BlogPraiseListApi.fetchBlogPraiseList(this, userId, page, this, first, new ResultCallback<XybJavaResponseBean<XybJavaListBean<BlogDetailVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<BlogDetailVO>> responseBean) {
                if (responseBean != null) {
                    int code = responseBean.getCode();
                    if (code == 200) {
                        XybJavaListBean<BlogDetailVO> pageInfoVO = responseBean.getData();
                        if (pageInfoVO != null) {
                            //获取列表
                            List<BlogDetailVO> list = pageInfoVO.getList();
                            if (list != null && list.size() > 0) {
                                blogList.addAll(list);
                                adapter.notifyDataSetChanged();
                                // For example, with maxPage 3, loading page 3 moves page to 4.
                                // Since 4 > 3, the finishLoadMoreWithNoMoreData() branch runs.
                                page++;
                                int maxPage = pageInfoVO.getMaxPage();
                                if (page > maxPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                showEmptyState();
                            }
                        } else {
                            showEmptyState();
                        }
                    } else {
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request only closes the load-more footer. page is unchanged, so the
                // next load-more asks for the same page again.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The pull-to-refresh header is closed as soon as the request starts, not when it
                // finishes.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 更新点赞
     */
    private void updatePraise(RxBlog rxBlog) {
        String blogId = rxBlog.getBlogId();
        // Holds true when blogId is non-empty; events without an id change nothing.
        boolean emptyId = StringUtils.isNotEmpty(blogId);
        if (emptyId) {
            for (BlogDetailVO blog : blogList) {
                // Ids are compared as text through String.valueOf, and only the first matching
                // blog is updated before the loop stops.
                if (blogId.equals(String.valueOf(blog.getBlogId()))) {
                    // The liked flag is stored as 1 or 0.
                    blog.setBlogUserPraise(rxBlog.isDz() ? 1 : 0);
                    blog.setBlogLikeCount(rxBlog.getLikeCount());
                    break;
                }
            }
            // The whole list is redrawn even when no blog matched.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same lookup as updatePraise but copies only the comment count from the event.
     */
    private void updateCommentCount(RxBlog rxBlog) {
        String blogId = rxBlog.getBlogId();
        boolean emptyId = StringUtils.isNotEmpty(blogId);
        if (emptyId) {
            for (BlogDetailVO blog : blogList) {
                if (blogId.equals(String.valueOf(blog.getBlogId()))) {
                    blog.setBlogCommentCount(rxBlog.getCommentCount());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
