/*
 * Lets a reporter pick the blog they say was copied from one user's paged blog list, then submits
 * the report with it. Intent extras carry the report type, report id, reported user id and the id
 * of the user whose blogs are listed. initView wires the list, the refresh gestures and the
 * switch. loadBlogs fills blogList page by page through the shared page counter. The report button
 * calls loadReminderNews, which sends the adapter's selected blog and the switch state, then
 * either opens the home screen or closes the report screens.
 */
package com.velrania.teacher.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.db.cache.BlogMapper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.report.adapter.UserReportBlogAdapter;
import com.velrania.teacher.blog.api.BlogPraiseListApi;
import com.velrania.teacher.report.api.ReportHandleApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements RequestTag so the activity itself can be passed as the tag argument of the API calls
 * in loadBlogs and loadReminderNews.
 */
public class UserReportBlogCopyWhatActivity extends XybActivity implements RequestTag {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.sb)
    SwitchButton  sb;
    @BindView(R.id.btn_report)
    Button        btnReport;
    @BindView(R.id.lly_empty)
    LinearLayout  llyEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private UserReportBlogAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so the screen updates only through addAll
     * or clear here followed by notifyDataSetChanged; the field must not be replaced with a new
     * list.
     */
    private ArrayList<DbBlog>     blogList = new ArrayList<>();
    private int     type;
    private String reportId;
    private String reportUid;
    /**
     * Number of the next page to request, starting at 1. loadBlogs increments it after each
     * non-empty page and refresh resets it to 1.
     */
    private int     page      = 1;
    /**
     * Id of the user whose blogs are listed; when it is empty, onCreate stops before building the
     * list.
     */
    private String  reportBlogListUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_blog_copy_what);
        ButterKnife.bind(this);
        // Falls back to 4 when the caller sent no TYPE extra; the value is later sent as a string
        // in the report.
        type = getIntent().getIntExtra("TYPE", 4);
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        reportBlogListUid = getIntent().getStringExtra("REPORT_BLOG_LIST_UID");
        // With no user id there is nothing to list, so the empty view is shown and initView and
        // loadBlogs are skipped. The adapter then stays null and the refresh layout gets no
        // listeners, but the report button still only reaches the empty-list toast.
        if (StringUtils.isEmpty(reportBlogListUid)) {
            llyEmpty.setVisibility(View.VISIBLE);
            return;
        }
        initView();
        loadBlogs(true);
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.choose_the_copied);
        // A one-column staggered grid, which lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new UserReportBlogAdapter(this, blogList, 0);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadBlogs(false);
            }
        });
        // Only recolors the switch; its checked state is read at submit time by loadReminderNews.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sb.setBackColorRes(R.color.sb_checked);
                } else {
                    sb.setBackColorRes(R.color.sb_normal);
                }
            }
        });

    }

    /**
     * ButterKnife binds both ids to this one method, so the switch on view id picks the action.
     */
    @OnClick({R.id.lly_back, R.id.btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_report:
                loadReminderNews();
                break;
        }
    }

    private void loadReminderNews() {
        // The guard prevents get() on an empty list. The selected index comes from the adapter, so
        // the adapter's selection must stay within blogList.
        if (blogList != null && blogList.size() > 0) {
            String selectedBlogId = blogList.get(adapter.getSelectedPosition()).getBlog_id();
            // Sends the logged-in user's id, the type as a string, the report id, the selected
            // blog id, an empty string, the switch state and the reported user id.
            ReportHandleApi.submitReport(context, UserSession.getUid(context), String.valueOf(type), reportId, selectedBlogId, "", sb.isChecked(), reportUid, this, true,
                    new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> result) {
                            // Only code 200 counts as success; any other code goes to UiHelper's
                            // error toast.
                            if (result.getCode() == 200) {
                                // When the switch is on, two RxUser events go out on "USER_EVENT",
                                // the first carrying the reported user id, and HomeActivity is
                                // started. When it is off, the four report-flow screens, this one
                                // included, are finished instead. The success toast is shown in
                                // both cases.
                                if (sb.isChecked()) {
                                    RxBus.getDefault().post("USER_EVENT", new RxUser(3, reportUid));
                                    RxBus.getDefault().post("USER_EVENT", new RxUser(2));
                                    startActivity(new Intent(context, HomeActivity.class));
                                } else {
                                    ActivityStackManager.getInstance().finishActivities(UserReportBlogTypeActivity.class, UserReportDetailActivity.class, UserReportBlogCopyWhatActivity.class,
                                            UserReportBlogSelectFollowActivity.class);
                                }
                                ToastUtil.show(context, R.string.report_success);
                            } else {
                                UiHelper.showErrorToast(context, result);
                            }
                        }
                    });
        } else {
            ToastUtil.show(context, "请选择被抄袭的周日志");
        }

    }


    /**
     * show is true only for the first load from onCreate; refresh and load-more pass false. Each
     * non-empty page is appended to blogList.
     */
    private void loadBlogs(final boolean show) {
        BlogPraiseListApi.fetchBlogPraiseList(this, reportBlogListUid, page, this, show,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<BlogDetailVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<BlogDetailVO>> result) {
                        // A null result, null data, an empty list and a non-200 code all end in
                        // onLoadFinished. That shows the empty view if nothing has loaded yet and
                        // disables further load-more.
                        if (result == null) {
                            onLoadFinished();
                            return;
                        } else if (result.getCode() == 200) {
                            // This local page shadows the field, which is why the counter below is
                            // reached through the outer class name.
                            XybJavaListBean<BlogDetailVO> page = result.getData();
                            if (page == null) {
                                onLoadFinished();
                                return;
                            }
                            List<BlogDetailVO> logs = page.getList();
                            if (logs != null && logs.size() > 0) {
                                blogList.addAll(BlogMapper.convertBlogList(logs));
                                adapter.notifyDataSetChanged();
                                // The counter moves past the page just loaded before it is
                                // compared with maxPage. With maxPage 3, loading page 3 makes the
                                // counter 4, so finishLoadMoreWithNoMoreData() is called. Loading page 2 makes it 3, so
                                // finishLoadMore() is called.
                                UserReportBlogCopyWhatActivity.this.page++;
                                int mmMode = page.getMaxPage();
                                if (UserReportBlogCopyWhatActivity.this.page > mmMode) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                onLoadFinished();
                            }
                        } else {
                            onLoadFinished();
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

    private void goBack() {
        finish();
    }

    /**
     * Page goes back to 1 and the list is cleared before loading. setNoMoreData(false) re-enables
     * load-more that onLoadFinished or the last page may have turned off.
     */
    private void refresh() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        blogList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadBlogs(false);
    }

    private void onLoadFinished() {
        // page is still 1 only when no page has loaded, so the empty view appears on a first empty
        // result but not after later pages run out.
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
