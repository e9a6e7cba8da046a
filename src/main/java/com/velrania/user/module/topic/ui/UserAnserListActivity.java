/*
 * Lists a user's answers a page at a time, with pull-to-refresh and scroll-triggered loading on a
 * RecyclerView. The user id comes from the ID extra, and each call to loadAnswers requests the
 * current page and appends the returned replies to the list the adapter reads. page, loading and
 * requestSeq are shared between the refresh handler, the scroll listener and the response
 * callback. A refresh resets page and the list before loading again, and a sequence number keeps
 * late responses from older requests out of the list.
 */
package com.velrania.user.module.topic.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.topic.api.UserAnswerApi;
import com.velrania.user.module.topic.adpater.UserAnserListAdapter;
import com.velrania.user.module.topic.entity.Replies;
import com.velrania.user.module.topic.entity.Reply;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class UserAnserListActivity extends BaseActivity implements View.OnClickListener {

    PtrClassicFrameLayout ptrFrame;
    RecyclerView recyclerView;
    UserAnserListAdapter adapter;

    LinearLayout emptyLayout;

    String id;

    /**
     * Next page to request, starting at 1; raised after each non-empty page and reset to 1 by a
     * refresh.
     */
    int page = 1;
    /**
     * Blocks load-more while true. It is set on every request and cleared only when a full page of
     * 20 arrives, so a short or empty page stops further loading until a refresh.
     */
    boolean loading = false;

    /** Number of the latest request; responses of earlier requests are ignored. */
    int requestSeq = 0;

    /**
     * Shared with the adapter, so it is only changed in place.
     */
    ArrayList<Reply> replies = new ArrayList<Reply>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_anser_list);

        id = getIntent().getStringExtra("ID");

        initViews();
        // The only call that passes true for isShowProgress; refresh and load-more pass false.
        loadAnswers(true);

    }

    private void initViews(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ((TextView)findViewById(R.id.tv_title)).setText("答过");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        adapter = new UserAnserListAdapter(this, replies);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!loading) {
                    loadAnswers(false);
                }

            }
        });

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);

        // 下拉刷新初始化
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging and empties the list before loading, so the first refreshed page
                // replaces the old list; hiding the empty layout lets a page-1 error show it
                // again.
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                replies.clear();;
                adapter.f();
                loadAnswers(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
    }

    /**
     * 获取我答过列表
     */
    private void loadAnswers(boolean isShowProgress){
        loading = true;
        // Each call takes a new number. A callback whose number is no longer the latest drops its
        // result, so a load-more still in flight when a refresh starts cannot append a stale page
        // to the cleared list.
        final int seq = ++requestSeq;
        UserAnswerApi.request(this, id, page, new ResponseCallback<BaseResponse<Replies>>(context, isShowProgress) {
            @Override
            public void onResponse(BaseResponse<Replies> response) {
                super.onResponse(response);
                if (seq != requestSeq) {
                    return;
                }
                switch (response.getStates()) {
                    case 0:
                        // Worked example: page 1 returns 20 replies, so page becomes 2 and loading
                        // is cleared; page 2 returns 7, so page becomes 3 and loading stays set,
                        // stopping load-more.
                        if(response.getData().getReplies()!=null && response.getData().getReplies().size()>0){
                            replies.addAll(response.getData().getReplies());
                            adapter.f();

                            page++;
                            if(response.getData().getReplies().size()<20){
                                adapter.c();
                                loading = true;
                            } else {
                                adapter.b();
                                loading = false;
                            }
                        } else {
                            adapter.c();
                            loading = true;
                        }
                        break;
                    case 1:
                    case 2:
                        // States 1 and 2 show the empty layout only on page 1, when nothing has
                        // been loaded; any other state changes nothing.
                        if(page==1){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the latest request calls ptrFrame.d(), so an older request finishing late
                // does not disturb a newer one.
                if (seq == requestSeq) {
                    ptrFrame.d();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    private void goBack(){
        this.finish();
    }
}
