/*
 * Shows a paged list of notices for the current user, fetched by HomeMsgApi.getMsgInfoList into a
 * list that MsgInfoListAdapter shares. Pages are requested by scrolling to the end or by
 * pull-to-refresh. The loading flag blocks further requests and stays set once the last page is
 * seen, while requestGen lets a refresh drop replies to older requests. Tapping an item opens a
 * blog or a question screen, chosen by its notice type.
 */
package com.velrania.user.module.msg.ui;

import android.content.Intent;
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
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.blog.ui.BlogActivity;
import com.velrania.user.module.home.api.HomeMsgApi;
import com.velrania.user.module.home.adapter.MsgInfoListAdapter;
import com.velrania.user.module.home.entity.MsgInfo;
import com.velrania.user.module.home.entity.MsgInfoList;
import com.velrania.user.module.topic.ui.QuestionActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class MsgInfoListActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    MsgInfoListAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a reply that contains items.
     */
    int page = 1;
    /**
     * Blocks load-more while a request is in flight, and stays true after the end of the list so
     * scrolling sends no more requests.
     */
    boolean loading = false;
    /**
     * Bumped on each refresh; responses from requests started before it are ignored.
     */
    int requestGen = 0;
    /**
     * The adapter is built over this same list, so it is filled and cleared in place and never
     * replaced.
     */
    ArrayList<MsgInfo> msgInfos = new ArrayList<>();
    PtrClassicFrameLayout ptrFrame;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info_list);
        initViews();
        // Only the first load shows the loading indicator; load-more and refresh pass false.
        loadMsgInfo(true);
    }

    private void initViews() {
        initToolbar();
        initList();
    }


    private void initList() {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One span in vertical orientation gives a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MsgInfoListAdapter(this, msgInfos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!loading) {
                    loadMsgInfo(false);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<MsgInfo>() {
            @Override
            public void onItemClick(int position, MsgInfo info) {
                Intent intent = new Intent();
                // Types other than 1 and 2 return before startActivity, so such items open
                // nothing.
                switch (info.getNotice_type()) {
                    case 1://blog
                        intent.setClass(context, BlogActivity.class);
                        intent.putExtra("ID", info.getData_id());
                        break;
                    case 2://问答
                        intent.setClass(context, QuestionActivity.class);
                        intent.putExtra("ID", info.getData_id());
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });



        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // recyclerView is passed as the content to test, so a pull starts a refresh only
                // when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                // The generation is bumped before the list is cleared, so a reply still in flight
                // for the old list is dropped and not appended after the reset.
                requestGen++;
                msgInfos.clear();
                adapter.f();
                loadMsgInfo(false);
            }
        });
    }

    private void loadMsgInfo(boolean isShowLoading) {
        loading = true;
        // Captured for each request so its callback can tell whether a refresh has happened since
        // the request was sent.
        final int gen = requestGen;
        HomeMsgApi.getMsgInfoList(this, UserSession.getUserId(context),
                page, new ResponseCallback<BaseResponse<MsgInfoList>>(context, isShowLoading) {
                    // Set on this one request when its reply marks the end, so that onFinish does
                    // not reopen load-more.
                    boolean reachedEnd = false;

                    @Override
                    public void onResponse(BaseResponse<MsgInfoList> response) {
                        super.onResponse(response);
                        if (gen != requestGen) return;
                        switch (response.getStates()) {
                            case 0:

                                if (response.getData().getContents() != null && response.getData().getContents().size() > 0) {
                                    msgInfos.addAll(response.getData().getContents());
                                    adapter.f();
                                    page++;
                                    // A page is taken as 20 items: a full page reopens load-more
                                    // and a shorter one ends paging. Example: page 1 returns 20
                                    // items, so page becomes 2 and loading false; page 2 returns
                                    // 7, so page becomes 3, no-more shows and loading stays true.
                                    if (response.getData().getContents().size() < 20) {
                                        //无更多
                                        adapter.showNoMore();
                                        loading = true;
                                        reachedEnd = true;
                                    } else {
                                        adapter.showLoadMore();
                                        loading = false;
                                    }
                                } else {
                                    //无更多
                                    adapter.showNoMore();
                                    loading = true;
                                    reachedEnd = true;
                                }
                                break;
                            // State 1 shows the empty layout only for the first page, since on
                            // later pages items are already listed.
                            case 1:
                                if (page == 1)
                                    emptyLayout.setVisibility(View.VISIBLE);
                                reachedEnd = true;
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A current-generation reply that did not reach the end, including states
                        // other than 0 and 1, reopens load-more; ptrFrame.d() runs for every
                        // reply, stale ones included.
                        if (gen == requestGen && !reachedEnd) loading = false;
                        ptrFrame.d();
                    }
                });
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView)findViewById(R.id.tv_title)).setText("通知消息");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    private void goBack() {
        finish();
    }
}
