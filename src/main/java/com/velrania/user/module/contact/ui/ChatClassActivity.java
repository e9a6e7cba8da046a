/*
 * Lists the students of one class in a pull-to-refresh list that loads pages from StudentListApi,
 * asks for more when the list is scrolled to its end, and shows the class total in the toolbar
 * title. The students list is shared with ChatStudentAdapter, so each load appends to it and only
 * has to notify the adapter. pageNum and noMoreData carry paging state between the scroll
 * listener, the refresh listener and the response callback. Tapping a student keeps it in
 * selectedStudent and opens its profile, and a USER_EVENT received while the activity lives
 * changes that student's follow state in place.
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

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.StudentInfoVO;
import com.velrania.teacher.module.contact.adapter.ChatStudentAdapter;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.net.contact.StudentListApi;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows the students of one class, taken from the "ID" and "TITLE" extras. Pages are appended to
 * students, and a USER_EVENT can change the follow state of the student tapped last.
 */
public class ChatClassActivity extends XybActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ChatStudentAdapter studentAdapter;
    SmartRefreshLayout refreshLayout;

    String classId;
    String title;

    LinearLayout emptyLayout;

    /**
     * Next page to request; it starts at 1 and moves on only after a non-empty page arrives.
     */
    int pageNum = 1;
    /**
     * Set true when a page comes back short or empty, so the scroll listener stops asking for
     * more.
     */
    boolean noMoreData = false;
    ArrayList<StudentInfoVO> students = new ArrayList<>();

    /**
     * Stays null until the first tap; it is used by the USER_EVENT handler after the user comes
     * back from the profile page.
     */
    StudentInfoVO selectedStudent;

    TextView titleView;

    Observable<RxUser> eventObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_class);
        // The extras are read before initView because initToolbar puts title into the toolbar at
        // once.
        classId = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("TITLE");
        initView();
        loadStudents(false);
        // The subscription lasts until onDestroy unregisters it, and both calls must use the same
        // "USER_EVENT" key.
        eventObservable = RxBus.getInstance().register("USER_EVENT");
        eventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser event) {
                handleEvent(event);
            }

            // Updates the follow state of the student opened last
            public void handleEvent(RxUser event) {
                // Type 1 sets follow state 1 (3 when the student follows back) and type 2 sets it
                // to 0. Other types change nothing.
                switch (event.getEventType()) {
                    case 1:
                        if (selectedStudent != null) {
                            // Example: a state of 2 becomes 3, while a state of 0 or 1 becomes 1.
                            selectedStudent.setFollowState(2 == selectedStudent.getFollowState() ? 3 : 1);
                            studentAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (selectedStudent != null) {
                            selectedStudent.setFollowState(0);
                            studentAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("USER_EVENT", eventObservable);
    }

    private void initView() {
        initToolbar();
        initList();
    }

    private void initList() {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A staggered grid with one span lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter holds this same students list, so appending to it and then notifying is
        // enough to show new rows.
        studentAdapter = new ChatStudentAdapter(this, students, this);
        recyclerView.setAdapter(studentAdapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // No further page is requested once the last one came back short or empty.
                if (!noMoreData) {
                    loadStudents(false);
                }
            }
        });

        studentAdapter.setItemClickListener(new OnItemResultListener<StudentInfoVO>() {
            @Override
            public void onItemResult(int position, StudentInfoVO student) {
                // The tapped student is kept so a follow change made on the profile page can be
                // shown here when the bus event arrives.
                selectedStudent = student;
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID", student.getUid());
                startActivity(intent);
            }
        });
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh starts again at page 1 and empties the list first, so the first response
                // does not append to old rows.
                pageNum = 1;
                students.clear();
                studentAdapter.notifyDataSetChanged();
                loadStudents(false);
            }
        });
    }

    private void loadStudents(boolean isShowDialog) {
        // The request sends the session's uid and adviser id, the classId and the current pageNum;
        // isShowDialog is passed through unchanged.
        StudentListApi.fetchStudents(context, UserSession.getUid(context), UserSession.getAdviserId(context), classId, pageNum, this, isShowDialog, new ResultCallback<XybJavaResponseBean<XybJavaListBean<StudentInfoVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<StudentInfoVO>> response) {
                switch (response.getCode()) {
                    case 200:
                        if (response.getData() != null) {
                            // Example: title "Class A" with a total of 35 shows "Class A(35)". The
                            // total is for the whole class, not just the rows loaded so far.
                            titleView.setText(title + "(" + response.getData().getTotal() + ")");
                        }
                        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() <= 0) {
                            studentAdapter.hideFooter();
                            noMoreData = true;
                            // Only an empty first page shows the empty view; an empty later page
                            // just ends paging and keeps the rows already shown.
                            if (pageNum == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            students.addAll(response.getData().getList());
                            studentAdapter.notifyDataSetChanged();
                            // Example: 20 rows on page 1 move pageNum to 2 and show the footer. A
                            // page of 7 rows hides the footer and stops further loads.
                            pageNum++;
                            // A full page of 20 means there may be more to load
                            if (response.getData().getList().size() >= 20) {
                                studentAdapter.showFooter();
                                noMoreData = false;
                            } else {
                                studentAdapter.hideFooter();
                                noMoreData = true;
                            }
                        }
                        break;
                    default:
                        // A non-200 code leaves the list and paging state as they were; only on
                        // the first page is the empty view shown.
                        if (pageNum == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The refresh indicator is closed in the callback's onStart, so it does not wait
                // for onSuccess.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked because the text is shown in tv_title instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.lly_back);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                closePage();
                break;
        }
    }

    private void closePage() {
        finish();
    }
}
