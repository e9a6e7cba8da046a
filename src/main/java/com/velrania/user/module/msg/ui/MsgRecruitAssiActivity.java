/*
 * Sets up a recruitment-assistant list screen. ButterKnife binds the toolbar, title, empty layout,
 * list and SmartRefreshLayout, then initViews sets the title and wires both scroll-to-end and
 * pull-to-refresh to loadBlogs. Both paths share page, loading and the blogs list, which the
 * adapter is built over.
 */
package com.velrania.user.module.msg.ui;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.module.msg.adapter.MsgRecruitAssiAdapter;

import java.util.ArrayList;

public class MsgRecruitAssiActivity extends XybActivity {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout ptrFrame;

    private MsgRecruitAssiAdapter adapter;
    private int page = 1;
    private boolean loading = false;
    /**
     * The adapter displays this same list instance, so clearing it here empties the adapter's
     * data.
     */
    private ArrayList<DbBlog> blogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_recruit_assi);
        // bind must come before initViews, because every view field that initViews uses is null
        // until bind fills it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.recruitment_assistant);

        // One span in vertical orientation gives a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MsgRecruitAssiAdapter(this, blogs);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // A load-more asks for the next page only while the loading flag is clear.
                if (!loading) {
                    loadBlogs(false);
                }
            }
        });

        // This reassigns the bound field from the same id before the listener is attached.
        ptrFrame = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ptrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                //下拉刷新
                llyEmpty.setVisibility(View.GONE);
                page = 1;
                blogs.clear();
                adapter.notifyDataSetChanged();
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
