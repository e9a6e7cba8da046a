package com.velrania.user.module.msg.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.db.bean.DbBlog;
import com.velrania.user.module.msg.adapter.MsgRecruitAssiAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Recruitment-assistant list screen. Its views are bound by ButterKnife, and it uses the same
 * paging fields and pull-to-refresh setup as the notice list.
 */
public class MsgRecruitAssiActivity extends BaseActivity {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    private MsgRecruitAssiAdapter adapter;
    /**
     * page and loading mean the same as in the notice list: the next page to request, and whether
     * load-more is blocked.
     */
    private int page = 1;
    private boolean loading = false;
    private ArrayList<DbBlog> blogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_recruit_assi);
        // bind must run after setContentView and before initViews, because initViews dereferences
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.recruitment_assistant);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MsgRecruitAssiAdapter(this, blogs);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Load-more is skipped while loading is true.
                if (!loading) {
                    loadBlogs(false);
                }
            }
        });

        // This reassigns the bound field from the same id before the header and handler are
        // attached.
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                llyEmpty.setVisibility(View.GONE);
                // Refresh resets to page 1 and clears rows before reloading, so old and new rows
                // do not mix.
                page = 1;
                blogs.clear();
                adapter.f();
                loadBlogs(false);
            }
        });
    }

    private void loadBlogs(boolean isShowLoading) {

    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
    }
}
