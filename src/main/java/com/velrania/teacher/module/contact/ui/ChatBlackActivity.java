/*
 * Shows the current user's blacklist as a paged list with pull-to-refresh and load-more, and opens
 * a person page when an entry is tapped. The page field and the blackInfos list are shared state:
 * loadBlackList requests the page held in page, appends the results to blackInfos, which the
 * adapter reads directly, and then advances page. refresh resets both and starts again from page
 * 1; it runs on a pull and when the USER_EVENT bus delivers event type 4. onCreate must bind views
 * before initView and build the adapter before the first load, and onDestroy unregisters the bus
 * subscription.
 */
package com.velrania.teacher.module.contact.ui;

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
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.adapter.ChatBlackListAdapter;
import com.velrania.teacher.module.contact.entity.BlackInfo;
import com.velrania.teacher.net.contact.BlackListApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

/**
 * 黑名单
 */
public class ChatBlackActivity extends XybActivity implements RequestTag {

    /**
     * The adapter holds this exact list, so it must be cleared and refilled in place, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private ArrayList<BlackInfo> blackInfos = new ArrayList<BlackInfo>();
    /**
     * Number of the next page to request, starting at 1. It grows only after a non-empty page
     * arrives, so a failed or empty request asks for the same page again next time.
     */
    private int page = 1;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private ChatBlackListAdapter adapter;
    // 消息接收
    private Observable<RxUser> userEventObservable;

    private void initView() {
        tvTitle.setText(R.string.my_blacklist);
        // One span in a vertical StaggeredGridLayoutManager lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatBlackListAdapter(this, blackInfos, this);
        recyclerView.setAdapter(adapter);
        // 事件处理
        adapter.setOnItemClickListener(new OnItemResultListener<BlackInfo>() {
            @Override
            public void onItemResult(int position, BlackInfo blackInfo) {
                // The tapped entry's uid picks the profile to open.
                UiHelper.openPersonPage(context, blackInfo.getUid());
            }
        });
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset happens here, so the request uses the current page and appends its rows
                // after the ones already shown.
                loadBlackList(false);
            }
        });
    }

    private void loadReminderNews() {
        // The observable is kept in a field so that onDestroy can unregister the same instance.
        userEventObservable = RxBus.getInstance().toObservable("USER_EVENT");
        userEventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser eventModel) {
                // Only event type 4 reloads the list; other user events are ignored.
                if (eventModel.getEventType() == 4){
                    refresh();
                }
            }
        });
    }

    private void finishRefreshing() {
        // page is still 1 only if nothing has loaded yet, so the empty view appears; on later
        // pages the rows already shown stay and only load-more is closed.
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        // Every path here, including a non-200 code or a null body, turns load-more off until
        // refresh turns it back on.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void refresh() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        blackInfos.clear();
        // Notifying right after clear keeps the RecyclerView's item count in step with the emptied
        // shared list before new rows arrive.
        adapter.notifyDataSetChanged();
        // Undoes any earlier finishLoadMoreWithNoMoreData so that load-more works again after the
        // reload.
        refreshLayout.setNoMoreData(false);
        loadBlackList(false);
    }

    /***********************************************************************************************
     * 初始化
     **********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_black);
        // Binding must come first because initView uses tvTitle, recyclerView and refreshLayout.
        ButterKnife.bind(this);
        initView();
        loadReminderNews();
        // Runs after initView because the callback uses adapter and refreshLayout.
        loadBlackList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same key and observable that were used when subscribing in loadReminderNews.
        RxBus.getInstance().unregister("USER_EVENT", userEventObservable);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载黑名单列表
     * @param isShowDialog
     */
    private void loadBlackList(boolean isShowDialog) {
        // isShowDialog is passed straight through, and every call in this class passes false; the
        // activity itself is passed as the RequestTag.
        BlackListApi.fetchBlackList(context, UserSession.getUid(context), page, this, isShowDialog,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<BlackInfo>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<BlackInfo>> data) {
                        // do/while(false) works as a block that break can leave, so each failed
                        // check calls finishRefreshing and skips the rest.
                        do {
                            if (data == null) {
                                finishRefreshing();
                                break;
                            }
                            // Any code other than 200 is handled like an empty result.
                            if (data.getCode() != 200) {
                                finishRefreshing();
                                break;
                            }
                            XybJavaListBean<BlackInfo> pageBean = data.getData();
                            if (pageBean == null) {
                                finishRefreshing();
                                break;
                            }
                            List<BlackInfo> blackList = pageBean.getList();
                            // A null or empty list ends paging the same way an error does.
                            if (blackList == null || (blackList != null && blackList.size() <= 0)) {
                                finishRefreshing();
                                break;
                            }
                            // 加载刷新
                            blackInfos.addAll(blackList);
                            adapter.notifyDataSetChanged();
                            // page now holds the number of the next page to fetch.
                            ++page;

                            // 超过最大页码时结束加载
                            int maxPage = pageBean.getMaxPage();
                            // Example: with maxPage 3, loading page 3 moves page to 4, and 4 > 3
                            // closes load-more; after page 1, page is 2 and load-more stays open.
                            if (page > maxPage) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } while (false);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Plain finishLoadMore leaves load-more on and page unchanged, so pulling
                        // up again retries the same page.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Stops the pull-to-refresh animation as soon as the request starts, not
                        // when its data arrives.
                        refreshLayout.finishRefresh();
                    }
                });
    }


}
