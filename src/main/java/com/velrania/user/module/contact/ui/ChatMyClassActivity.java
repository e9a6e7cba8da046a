/*
 * Lists the current adviser's classes in a paged list that can be pulled to refresh, and opens a
 * class screen when one is tapped. onCreate sets up the toolbar and the list, then requests page
 * 1. Responses append to classes and advance page. Two flags gate loading on scroll: noMore ends
 * paging after a short or empty page, and loading stops a second load-more from starting while one
 * is pending. Pull-to-refresh resets page and loading, clears the list and refetches page 1.
 */
package com.velrania.user.module.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.adapter.ChatMyClassAdapter;
import com.velrania.teacher.module.contact.entity.MyClass;
import com.velrania.teacher.net.contact.MyClassListApi;

import java.util.ArrayList;
import java.util.List;

public class ChatMyClassActivity extends XybActivity implements View.OnClickListener{

    LinearLayout                 emptyLayout;
    TextView titleView;
    RecyclerView                 recyclerView;
    SmartRefreshLayout           refreshLayout;
    ChatMyClassAdapter           adapter;
    int                          page    = 1;
    boolean                      noMore  = false;
    /**
     * Set only by the scroll listener, and cleared in onSuccess or on refresh. The first load and
     * refresh requests do not set it.
     */
    boolean                      loading = false;
    /**
     * Shared with the adapter and refilled page by page.
     */
    ArrayList<MyClass>           classes = new ArrayList<>();
    /**
     * Fixed text that setupToolbar puts in the toolbar title view.
     */
    String                       title   = "我的班级";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_my_class);
        initViews();
        // Passes false as showLoading, as every call in this class does.
        loadData(false);
    }


    private void initViews()
    {
        setupToolbar();
        setupList();
    }

    private void setupList()
    {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A staggered grid with one span behaves as a vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatMyClassAdapter(this, classes);
        adapter.setOnItemClickListener(new OnItemResultListener<MyClass>() {

            @Override
            public void onItemResult(int position, MyClass mc) {
                // context is a field from the base activity; inside this anonymous listener, this
                // does not refer to the activity.
                Intent intent = new Intent(context, ChatClassActivity.class);
                intent.putExtra("ID",mc.getClassId());
                intent.putExtra("TITLE",mc.getClassName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Both checks are needed. noMore stops loading after the last page, and loading
                // stops a duplicate request if onLoadMore fires again before the response arrives.
                if (!noMore && !loading) {
                    loading = true;
                    loadData(false);
                }
            }
        });
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // noMore is not reset here; the page-1 response recomputes it. Resetting loading
                // lets load-more work again even if a pending load-more has not reached onSuccess.
                page = 1;
                loading = false;
                classes.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });

    }

    /**
     * Requests the current page for this user and adviser and merges the result into classes.
     * page, noMore and the footer change only on a 200 response, and page advances only when that
     * response is non-empty.
     */
    private void loadData(boolean showLoading) {
        // The uid and adviser id are read on every call, so each request uses the current session.
        String uid = UserSession.getUid(context);
        // Together with the uid, the adviser id selects whose classes the request returns.
        String adviserId = UserSession.getAdviserId(context);
        MyClassListApi.fetchMyClasses(context, uid, adviserId, page, this, showLoading, new ResultCallback<XybJavaResponseBean<List<MyClass>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<MyClass>> response) {
                // Cleared before the code check, so a non-200 response also releases the load-more
                // guard. In that case noMore keeps its previous value.
                loading = false;
                switch (response.getCode()) {
                    case 200:
                        if (response.getData()!=null && response.getData().size() > 0) {
                            // Hides an empty view left over from an earlier empty first page,
                            // because refresh in this class does not hide it.
                            emptyLayout.setVisibility(View.GONE);
                            classes.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            // Example: 20 classes on page 1 give page 2 and noMore false. 12
                            // classes give page 2, a hidden footer and no further loads.
                            page ++;
                            //没有更多数据
                            if (response.getData().size() < 20) {
                                adapter.hideFooter();
                                noMore = true;
                            } else {
                                adapter.showFooter();
                                noMore = false;
                            }
                        } else {
                            adapter.hideFooter();
                            noMore = true;
                            // Only an empty first page shows the empty view; an empty later page
                            // just stops paging.
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        if ( page == 1 ) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Closes the pull-to-refresh indicator from the callback's onStart, for the first
                // load, refresh and load-more alike.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText(title);

        LinearLayout llyBack = (LinearLayout)this.findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Only the back area is wired to this listener; other ids fall through and do nothing.
        switch (view.getId())
        {
            case R.id.lly_back:
                goBack();
                break;

            default:

                break;
        }
    }

    private void goBack()
    {
        finish();
    }

}
