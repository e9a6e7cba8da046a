/*
 * Lists, page by page, the users the current user follows, as the step before choosing a copied
 * blog. onCreate reads the type, report id and reported user id from the intent and starts the
 * first load. loadFollows appends each page to followList and advances the page counter, and
 * refresh resets both. Tapping a followed user opens UserReportBlogCopyWhatActivity with the same
 * three values plus that user's id. Empty or failed loads go through loadReminderNews, which only
 * updates the empty view and the load-more state.
 */
package com.velrania.teacher.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatContactList;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;
import com.velrania.teacher.module.report.adapter.UserReportBlogSelectFollowAdapter;
import com.velrania.teacher.net.contact.ChatContactApi;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Implements RequestTag so the activity can be passed as the tag of the contact request in
 * loadFollows.
 */
public class UserReportBlogSelectFollowActivity extends XybActivity implements RequestTag {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private UserReportBlogSelectFollowAdapter adapter;
    /**
     * The report fields are only carried forward to the next screen; this activity sends no report
     * itself.
     */
    private int               type;
    private String            reportId;
    private String            reportUid;
    /**
     * Number of the next contact page to request. It starts at 1, is advanced after each non-empty
     * page and is reset by refresh.
     */
    private int               page       = 1;
    /**
     * Shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ChatFollowContact> followList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_blog_select_follow);
        ButterKnife.bind(this);
        // TYPE defaults to 4 when absent. Unlike the copied-blog screen, there is no id check
        // before loading, because the list is fetched for the logged-in user's id.
        type = getIntent().getIntExtra("TYPE", 4);
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        initView();
        loadFollows(true);
    }


    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.copy_the_people_i_care_about);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new UserReportBlogSelectFollowAdapter(this, followList);
        recyclerView.setAdapter(adapter);
        // The item callback gives the tapped contact, whose followed user id becomes the list
        // owner on the next screen.
        adapter.setOnItemClickListener(new OnItemResultListener<ChatFollowContact>() {
            @Override
            public void onItemResult(int position, ChatFollowContact chatFollowContact) {
                Intent intent = new Intent(context, UserReportBlogCopyWhatActivity.class);
                intent.putExtra("TYPE", type);
                intent.putExtra("REPORT_ID", reportId);
                intent.putExtra("REPORT_UID", reportUid);
                // This is the extra UserReportBlogCopyWhatActivity checks in onCreate; if it is
                // empty there, that screen shows only its empty view.
                intent.putExtra("REPORT_BLOG_LIST_UID", chatFollowContact.getFollowUserId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFollows(false);
            }
        });

    }

    /**
     * Shows the empty view only while page is still 1, meaning nothing has loaded yet, then
     * disables further load-more.
     */
    private void loadReminderNews() {
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Resets the counter and the list, and re-enables load-more that an earlier end of list may
     * have disabled. It then reloads page 1 with show set to false.
     */
    private void refresh() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        followList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadFollows(false);
    }

    private void loadFollows(final boolean show) {
        // Requests the "follow" contact list of the logged-in user for the current page; show is
        // true only for the first load from onCreate.
        ChatContactApi.fetchContacts(context, UserSession.getUid(context), "follow", page, this, show,
                new ResultCallback<XybJavaResponseBean<ChatContactList>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<ChatContactList> result) {
                        // A null result, null data, an empty follow list and a non-200 code all
                        // end in loadReminderNews.
                        if (result == null) {
                            loadReminderNews();
                            return;
                        } else if (result.getCode() == 200) {
                            // This local page shadows the field, so the counter is reached through
                            // the outer class name below.
                            ChatContactList page = result.getData();
                            if (page == null) {
                                loadReminderNews();
                                return;
                            }
                            ArrayList<ChatFollowContact> logs = page.getFollowList();
                            if (logs != null && logs.size() > 0) {
                                followList.addAll(logs);
                                adapter.notifyDataSetChanged();
                                // With maxPage 2, loading page 2 moves the counter to 3, which is
                                // past 2, so finishLoadMoreWithNoMoreData() is called. Loading page 1 moves it to 2, so
                                // finishLoadMore() is called.
                                UserReportBlogSelectFollowActivity.this.page++;
                                int mmMode = page.getMaxPage();
                                if (UserReportBlogSelectFollowActivity.this.page > mmMode) {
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
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        refreshLayout.finishRefresh();
                    }

                });
    }
}
