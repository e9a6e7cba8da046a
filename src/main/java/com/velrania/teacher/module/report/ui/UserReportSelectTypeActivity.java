/*
 * Shows a one-column list of two report categories and opens UserReportDetailActivity for the one
 * tapped. REPORT_ID and REPORT_UID are read in onCreate and forwarded unchanged. The chat entry
 * sends TYPE 4 and the data entry sends TYPE 3.
 */
package com.velrania.teacher.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.report.adapter.UserReportSelectTypeAdapter;
import com.velrania.teacher.module.report.entity.UserReportSelectBean;

import java.util.ArrayList;

public class UserReportSelectTypeActivity extends XybActivity {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private UserReportSelectTypeAdapter adapter;
    private ArrayList<UserReportSelectBean> beans;
    private   String reportId;
    private String reportUid;

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.user_report);
        // Rows appear as chat, then data; each bean pairs a label with the listener that runs when
        // its row is tapped.
        beans = new ArrayList<>();
        beans.add(new UserReportSelectBean(getString(R.string.chat), chatClickListener));
        beans.add(new UserReportSelectBean(getString(R.string.data), dataClickListener));
        // A staggered grid with one span gives a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager( 1, OrientationHelper.VERTICAL));
        adapter = new UserReportSelectTypeAdapter(context, beans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so both listeners exist before initView puts them
     * into the beans; they read reportId and reportUid at click time, after onCreate has set them.
     */
    private View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, UserReportDetailActivity.class);
            intent.putExtra("TYPE", 4);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            startActivity(intent);
        }
    };

    private View.OnClickListener dataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, UserReportDetailActivity.class);
            intent.putExtra("TYPE", 3);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID",reportUid);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_select_type);
        ButterKnife.bind(this);
        // Missing extras stay null and are forwarded as null.
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        initView();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
