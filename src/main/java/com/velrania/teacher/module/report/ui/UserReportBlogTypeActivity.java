/*
 * Shows the blog report's second step: a one-column list of three choices, each with its own click
 * handler, and each handler opens a different next screen. onCreate binds the views and reads the
 * report type, id and uid from the starting intent before it builds the list, so the fields the
 * handlers read at click time are already set. Each handler passes those three values on
 * unchanged, and two of them add one extra of their own.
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

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.report.adapter.UserReportSelectTypeAdapter;
import com.velrania.teacher.module.report.entity.UserReportSelectBean;

import java.util.ArrayList;

/**
 *
 * 用户举报 - 博客类型选择
 * 
 */
public class UserReportBlogTypeActivity extends XybActivity {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private UserReportSelectTypeAdapter adapter;
    private ArrayList<UserReportSelectBean> selectBeans;

    private int type;
    private String reportId;
    private String reportUid;

    private void initView(){
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.blog_report);
        selectBeans = new ArrayList<>();
        // Each item pairs a label with a handler defined below; those handler fields are set when
        // the activity is constructed, so they are non-null by the time onCreate runs.
        selectBeans.add(new UserReportSelectBean(getString(R.string.copy_my), copyClickListener));
        selectBeans.add(new UserReportSelectBean(getString(R.string.copied_my_attention), followClickListener));
        selectBeans.add(new UserReportSelectBean(getString(R.string.copying_other), otherClickListener));
        // One span in the vertical direction gives a plain one-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new UserReportSelectTypeAdapter(context, selectBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_blog_type);
        // Binding must come before initView, which uses toolbar, tvTitle and recyclerView.
        ButterKnife.bind(this);
        // A missing TYPE extra becomes 4; the id and uid stay null if absent and are passed on as
        // null.
        type = getIntent().getIntExtra("TYPE", 4);
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        initView();
    }

    @OnClick({R.id.lly_back})
    public void onViewClicked() {
        finish();
    }

    private View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, UserReportBlogCopyWhatActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            // Also sends the current user's uid from the session, which only this choice adds.
            intent.putExtra("REPORT_BLOG_LIST_UID", UserSession.getUid(context));
            startActivity(intent);
        }
    };

    private View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, UserReportBlogSelectFollowActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            startActivity(intent);
        }
    };

    private View.OnClickListener otherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, UserReportDetailOtherActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            // Only this path sets this flag; UserReportDetailActivity opens the same screen
            // without it.
            intent.putExtra("REPORT_BLOG_COPY", true);
            startActivity(intent);
        }
    };
}
