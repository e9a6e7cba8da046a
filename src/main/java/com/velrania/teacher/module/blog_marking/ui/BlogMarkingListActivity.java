/*
 * Shows a paged list of blog entries to mark, filtered by a blog-type tab, a state popup and a
 * project/plan/module/student popup, and opens a tapped entry in BlogActivity in marking mode.
 * onCreate reads the starting filters and an optional student record from the intent, builds the
 * views, subscribes to blog events and loads the first page. Every filter change, pull-to-refresh
 * and blog event of type 3 goes through refreshList, which empties the list and resets pageNum to
 * 1 before calling loadMarkingList. Load-more calls loadMarkingList directly with the current
 * pageNum. The filter fields and pageNum are shared state, read by each fetch.
 */
package com.velrania.teacher.module.blog_marking.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.flycotablayout.CommonTabLayout;
import com.dorvabex.weight.flycotablayout.entity.TabEntity;
import com.dorvabex.weight.flycotablayout.listener.CustomTabEntity;
import com.dorvabex.weight.flycotablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.common.view.BlogMarkingProjectPopup;
import com.velrania.teacher.common.view.StatePopup;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.marking.api.MarkingListApi;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.blog_marking.adapter.BlogMarkingListAdapter;
import com.velrania.teacher.module.blog_marking.entity.MarkingInfoVO;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

public class BlogMarkingListActivity extends XybActivity implements RequestTag {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line_shadow)
    View vLineShadow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ctl)
    CommonTabLayout ctl;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fly_project)
    FrameLayout flyProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.iv_project)
    ImageView ivProject;
    @BindView(R.id.fly_state)
    FrameLayout flyState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_zhezhao)
    TextView tvZhezhao;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private BlogMarkingListAdapter blogAdapter;
    /**
     * Both filter popups are created on first use and then reused, so their selections persist
     * between openings.
     */
    private BlogMarkingProjectPopup projectFilterPopup;
    private StatePopup stateFilterPopup;

    private String[] tabTitles = new String[]{"日志", "周志", "月志"};
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * An empty string means no type was chosen; the tabs set "0", "1" or "2".
     */
    private String blogType = "";
    private String blogState = "";
    /**
     * These ids start as empty strings, but the project popup sets them to null on reset or when a
     * level is not selected. Either value is passed to the request as it is.
     */
    private String projectId = "", planId = "", moduleId = "";
    private String studentName = "";
    /**
     * The next page to request, starting at 1. It is incremented only after a non-empty page
     * arrives.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter. It is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<MarkingInfoVO> markingList = new ArrayList<>();
    /**
     * The student the screen was opened for, or null. Its projectDateId and studentId are sent
     * with every fetch.
     */
    private MyStudentBean studentBean;
    /**
     * Kept so that onDestroy can unregister exactly this subscription.
     */
    private Observable<RxBlog> rxBlogObservable;

    private void initView() {
        // The title depends on studentBean, so this method must run after onCreate has read the
        // DATA extra.
        if (studentBean != null) {
            tvTitle.setText(R.string.blog);
        } else {
            tvTitle.setText(R.string.blog_marking_title);
        }
        vLineShadow.setVisibility(View.GONE);

        // A staggered grid with one span lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        blogAdapter = new BlogMarkingListAdapter(this, markingList);
        recyclerView.setAdapter(blogAdapter);
        blogAdapter.setOnMarkingClickListener(new OnItemResultListener<MarkingInfoVO>() {
            @Override
            public void onItemResult(int position, MarkingInfoVO vo) {
                Intent intent = new Intent(context, BlogActivity.class);
                // The entry is opened by its id, with IS_MARKING set to true.
                intent.putExtra("ID", vo.getId());
                intent.putExtra("IS_MARKING", true);
                startActivity(intent);
            }
        });

        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page one without the loading indicator. The
                // refresh animation itself is ended in the request's onStart.
                refreshList(false);
            }
        });
        // 设置加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches the page held in pageNum without clearing the list, so the
                // results are appended.
                loadMarkingList(false);
            }
        });

        // tab init
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], 0, 0));
        }
        ctl.setTabData(tabItems);
        ctl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps the tab position to the type code; for example, position 1 gives "1".
                switch (position) {
                    case 0:
                        blogType = "0";
                        break;
                    case 1:
                        blogType = "1";
                        break;
                    case 2:
                        blogType = "2";
                        break;
                }
                // Every tab selection restarts from page one with loading shown.
                refreshList(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects the tab that matches the type from the intent. With an empty type no branch
        // runs, so the tab layout keeps its own initial selection while fetches still send the
        // empty type.
        if ("0".equals(blogType)) {
            ctl.setCurrentTab(0);
        } else if ("1".equals(blogType)) {
            ctl.setCurrentTab(1);
        } else if ("2".equals(blogType)) {
            ctl.setCurrentTab(2);
        }

        ivEmpty.setImageResource(R.drawable.icon_empty);
        tvEmpty.setText(R.string.unrelated_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_marking_list);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        studentBean = (MyStudentBean) intent.getSerializableExtra("DATA");
        // Missing extras become empty strings, so later equals calls on blogState never run
        // against null.
        blogType = intent.getStringExtra("BLOG_TYPE_DATA");
        if (blogType == null) {
            blogType = "";
        }
        blogState = intent.getStringExtra("BLOG_STATE_DATA");
        if (blogState == null) {
            blogState = "";
        }
        // When the screen is opened for a student, that student's plan, project, module and name
        // become the starting filters.
        if (studentBean != null) {
            planId = studentBean.getPlanId();
            projectId = studentBean.getProjectId();
            moduleId = studentBean.getModuleId();
            studentName = studentBean.getStudentName();
        }
        // The order matters: the adapter must exist before an event can trigger refreshList and
        // before the first load notifies it.
        initView();
        subscribeBlogEvent();
        loadMarkingList(true);
    }

    private void subscribeBlogEvent() {
        rxBlogObservable = RxBus.getInstance().register("BLOG_EVENT");
        rxBlogObservable.subscribe(new Action1<RxBlog>() {
            @Override
            public void call(RxBlog rxBlog) {
                // Only events of type 3 reload the list; every other event type is ignored.
                if (rxBlog.getEventType() == 3) {
                    refreshList(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and observable that were used to register.
        RxBus.getInstance().unregister("BLOG_EVENT", rxBlogObservable); // 取消订阅
    }

    @OnClick({R.id.lly_back, R.id.fly_project, R.id.fly_state})
    public void onViewClicked(View view) {
        // One handler serves all three views and tells them apart by id.
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.fly_project:
                loadReminderNews();
                break;
            case R.id.fly_state:
                showStateFilter();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the project filter popup. It is built with its listeners only on the first call; later
     * calls show the same instance again.
     */
    private void loadReminderNews() {
        if (projectFilterPopup == null) {
            projectFilterPopup = new BlogMarkingProjectPopup(activity, flyProject, this,studentBean);
            projectFilterPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss the mask is hidden. The label turns black with the selected icon
                    // if the popup reports a change, and gray with the default icon otherwise.
                    tvZhezhao.setVisibility(View.GONE);
                    if (projectFilterPopup.isChanged()) {
                        tvProject.setTextColor(Color.parseColor("#000000"));
                        ivProject.setImageResource(R.drawable.icon_my_student_select_ed);
                    } else {
                        tvProject.setTextColor(Color.parseColor("#666666"));
                        ivProject.setImageResource(R.drawable.icon_my_student_select_pre);
                    }
                }
            });
            projectFilterPopup.setListener(new BlogMarkingProjectPopup.ProjectSelectListener() {
                @Override
                public void reset() {
                    // Reset sets all four filters to null rather than an empty string and does not
                    // reload by itself.
                    planId = null;
                    moduleId = null;
                    projectId = null;
                    studentName = null;
                }

                @Override
                public void onConfirm(Id8NameVO plan, Id8NameVO module, Id8NameVO project, String studentName) {
                    // Each level that is not selected clears its id to null, so the fetch sends no
                    // value for that filter.
                    if (plan != null) {
                        planId = plan.getId();
                    } else {
                        planId = null;
                    }
                    if (module != null) {
                        moduleId = module.getId();
                    } else {
                        moduleId = null;
                    }
                    if (project != null) {
                        projectId = project.getId();
                    } else {
                        projectId = null;
                    }
                    // If the popup reports a change and the confirmed name differs from the
                    // original student's name, studentId and projectDateId are cleared so the
                    // fetch is no longer tied to that student's record.
                    if (studentBean != null && projectFilterPopup.isChanged()) {
                        if (!studentName.equals(studentBean.getStudentName())) {
                            studentBean.setStudentId(null);
                            studentBean.setProjectDateId(null);
                        }
                    }
                    // The field is qualified with the class name because the parameter shadows it.
                    BlogMarkingListActivity.this.studentName = studentName;
                    refreshList(true);
                }

                @Override
                public void onPlanSelected() {
                    // Picking a plan clears the module and project ids, and picking a form (next
                    // method) clears only the project id. This way lower levels chosen earlier are
                    // not sent with a new upper selection.
                    moduleId = null;
                    projectId = null;
                }

                @Override
                public void onFormSelected() {
                    projectId = null;
                }
            });
        }
        // While the popup is open, the label is highlighted blue and the mask is shown; the
        // dismiss listener restores both.
        tvProject.setTextColor(Color.parseColor("#1E82D2"));
        ivProject.setImageResource(R.drawable.chat_trainee_arrow_down);
        projectFilterPopup.show(flyProject, 0, 0);
        tvZhezhao.setVisibility(View.VISIBLE);
    }

    // 显示状态筛选
    private void showStateFilter() {
        if (stateFilterPopup == null) {
            // The popup is created once, starting from the value blogState has at that moment.
            stateFilterPopup = new StatePopup(activity, flyState, blogState);
            stateFilterPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvZhezhao.setVisibility(View.GONE);
                    if (stateFilterPopup.isChanged()) {
                        tvState.setTextColor(Color.parseColor("#000000"));
                        ivState.setImageResource(R.drawable.icon_my_student_select_ed);
                    } else {
                        tvState.setTextColor(Color.parseColor("#666666"));
                        ivState.setImageResource(R.drawable.icon_my_student_select_pre);
                    }
                    // Reloads only when a state is selected and its id differs from the current
                    // one. Dismissing without a new choice keeps the loaded list.
                    if (stateFilterPopup.getSelectedState() != null && !blogState.equals(stateFilterPopup.getSelectedState().getId())) {
                        blogState = stateFilterPopup.getSelectedState().getId();
                        refreshList(true);
                    }
                }
            });
        }

        tvState.setTextColor(Color.parseColor("#1E82D2"));
        ivState.setImageResource(R.drawable.chat_trainee_arrow_down);
        stateFilterPopup.show(flyState, 0, 0);
        tvZhezhao.setVisibility(View.VISIBLE);
    }

    private void goBack() {
        finish();
    }

    /**
     * 加载当前页的批改列表
     *
     * @param isShowLoading
     */
    private void loadMarkingList(final boolean isShowLoading) {
        // Sends the user id, every current filter and pageNum. The student-specific ids are null
        // when the screen was not opened for a student.
        MarkingListApi.fetchMarkingList(
                this.context,
                UserSession.getUid(context),
                blogState,
                projectId,
                planId,
                moduleId,
                studentBean!=null?studentBean.getProjectDateId():null,
                studentBean!=null?studentBean.getStudentId():null,
                studentName,
                blogType,
                pageNum,
                this, isShowLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>>>() {

                    @Override
                    public void onSuccess(final XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>> response) {
                        // A null response, a code other than 200, null data and an empty page all
                        // end in onLoadFailed.
                        if (response != null) {
                            if (response.getCode() == 200) {
                                XybJavaListBean<MarkingInfoVO> xybJavaListBean = response.getData();
                                if (xybJavaListBean != null) {
                                    List<MarkingInfoVO> markingInfoVOList = xybJavaListBean.getList();
                                    if (markingInfoVOList != null && markingInfoVOList.size() > 0) {
                                        markingList.addAll(markingInfoVOList);
                                        blogAdapter.notifyDataSetChanged();
                                        // Worked example: page 1 arrives with maxPage 3, so
                                        // pageNum becomes 2 and 2 > 3 is false, which allows more
                                        // loading. After page 3, pageNum is 4, and 4 > 3 marks the
                                        // end of the data.
                                        pageNum++;
                                        int maxPage = xybJavaListBean.getMaxPage();
                                        if (pageNum > maxPage) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        onLoadFailed();
                                    }
                                } else {
                                    onLoadFailed();
                                }
                            } else {
                                onLoadFailed();
                            }
                        } else {
                            onLoadFailed();
                        }
                    }


                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failed request only stops the load-more spinner. pageNum stays
                        // unchanged, so the next load-more retries the same page, and the empty
                        // view is not shown.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The pull-to-refresh animation ends as soon as the request starts, not
                        // when it completes.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void onLoadFailed() {
        // The empty view is shown only when the first page yields nothing. On a later page this
        // just means the end of the list, and the items already loaded stay.
        if (pageNum == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        // In both cases load-more is disabled until refreshList turns it back on.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * The parameter only decides whether the loading indicator is shown.
     */
    private void refreshList(boolean isResetMaskHistory) {
        // The order matters: clearing the list and notifying the adapter before the fetch keeps
        // stale items from showing. setNoMoreData(false) turns load-more back on after an earlier
        // end-of-data state.
        llyEmpty.setVisibility(View.GONE);
        pageNum = 1;
        markingList.clear();
        blogAdapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadMarkingList(isResetMaskHistory);
    }

}
