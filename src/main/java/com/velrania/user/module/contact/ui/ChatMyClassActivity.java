package com.velrania.user.module.contact.ui;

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
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.common.api.MyClassApi;
import com.velrania.user.module.contact.adapter.ChatMyClassAdapter;
import com.velrania.user.module.contact.entity.MyClass;
import com.velrania.user.module.contact.entity.MyClassList;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Shows the user's classes with pull-to-refresh and load-more. Tapping a class opens
 * ChatClassActivity with the class id and name.
 */
public class ChatMyClassActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout                 emptyLayout;
    TextView titleView;
    RecyclerView                 recyclerView;
    PtrClassicFrameLayout        refreshLayout;
    ChatMyClassAdapter           adapter;
    int                          page    = 1;
    boolean                      noMore  = false;
    ArrayList<MyClass>           classes = new ArrayList<>();
    /**
     * A fixed title, set on the toolbar's tv_title in setupToolbar.
     */
    String                       title   = "我的班级";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_my_class);
        initViews();
        // The first load shows no loading indicator, because showLoading is passed as false.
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
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ChatMyClassAdapter(this, classes);
        adapter.setOnItemClickListener(new OnItemClickListener<MyClass>() {

            @Override
            public void onItemClick(int position, MyClass mc) {
                Intent intent = new Intent(context, ChatClassActivity.class);
                intent.putExtra("ID",mc.getClass_id());
                intent.putExtra("TITLE",mc.getClass_name());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // noMore is set only when a response arrives, so it stays as it was while a
                // request is pending.
                if (!noMore) {
                    loadData(false);
                }
            }
        });
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list is at its top. It checks recyclerView
                // rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page, list and adapter are reset before loading, so the new result replaces the
                // old rows instead of being added after them.
                page = 1;
                classes.clear();
                adapter.notifyDataSetChanged();
                loadData(false);
            }
        });

    }

    private void loadData(boolean showLoading) {
        // The uid and token are read on every call, so each request uses the current session.
        String uid = UserSession.getUid(context);
        String token = UserSession.getToken(context);
        MyClassApi.getMyClassList(context, uid, token, new ResponseCallback<BaseResponse<MyClassList>>(context, showLoading) {
            @Override
            public void onResponse(BaseResponse<MyClassList> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:
                        // A null body, a null list or an empty list is treated as the end of the
                        // list.
                        if (response.getData()!=null&&response.getData().getClass_list() != null && response.getData().getClass_list().size() > 0) {
                            classes.addAll(response.getData().getClass_list());
                            adapter.notifyDataSetChanged();
                            page ++;
                            //没有更多数据
                            if (response.getData().getClass_list().size() < 20) {
                                adapter.showNoMore();
                                noMore = true;
                            } else {
                                adapter.showLoadMore();
                                noMore = false;
                            }
                        } else {
                            adapter.showNoMore();
                            noMore = true;
                        }
                        break;
                    default:
                        // page stays 1 until a non-empty result is added, so a failure shows the
                        // empty view only when nothing has loaded yet.
                        if ( page == 1 ) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.d();
            }
        });
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // The default toolbar title is cleared, so only the text in tv_title is shown.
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
