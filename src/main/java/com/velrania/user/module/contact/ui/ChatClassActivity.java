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
import com.velrania.user.common.eventBus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.entity.StudentInfo;
import com.velrania.user.module.common.entity.StudentList;
import com.velrania.user.module.contact.contactApi.ChatClassApi;
import com.velrania.user.module.contact.adapter.ChatStudentAdapter;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.ui.PersonOtherActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows the students of one class, taken from the "ID" and "TITLE" extras. Pages are appended to
 * students, and a CONSTACT_EVENT can change the follow state of the student tapped last.
 */
public class ChatClassActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ChatStudentAdapter studentAdapter;
    PtrClassicFrameLayout refreshLayout;

    String classId;
    String title;

    LinearLayout emptyLayout;

    int pageNum = 1;
    boolean noMoreData = false;
    ArrayList<StudentInfo> students = new ArrayList<>();

    /**
     * Set only by an item tap. While it is null, follow events are ignored.
     */
    StudentInfo selectedStudent;

    TextView titleView;

    Observable<ConstactEvent> eventObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_class);
        classId = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("TITLE");
        // Views and the adapter must exist before the first request, because its callback writes
        // titleView, studentAdapter, emptyLayout and refreshLayout.
        initView();
        loadStudents(false);
        eventObservable = RxBus.get().register("CONSTACT_EVENT");
        eventObservable.subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                ConstactEvent event = (ConstactEvent) obj;
                handleEvent(event);
            }

            // Updates the follow state of the student opened last
            public void handleEvent(ConstactEvent event) {
                // Type 1 sets follow state 1 and type 2 sets it to 0. Other types change nothing.
                switch (event.getEvent_type()) {
                    case 1:
                        if (selectedStudent != null) {
                            selectedStudent.setFollow_state(1);
                            studentAdapter.f();
                        }
                        break;
                    case 2:
                        if (selectedStudent != null) {
                            selectedStudent.setFollow_state(0);
                            studentAdapter.f();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, using the same key and observable.
        RxBus.get().unregister("CONSTACT_EVENT", eventObservable);
    }

    private void initView() {
        initToolbar();
        initList();
    }

    private void initList() {
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        studentAdapter = new ChatStudentAdapter(this, students);
        recyclerView.setAdapter(studentAdapter);
        recyclerView.a(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!noMoreData) {
                    loadStudents(false);
                }
            }
        });

        studentAdapter.setOnItemClickListener(new OnItemClickListener<StudentInfo>() {
            @Override
            public void onItemClick(int position, StudentInfo student) {
                // Remembered so that a follow or unfollow event raised after the profile page
                // opens updates this row.
                selectedStudent = student;
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID", student.getUid());
                startActivity(intent);
            }
        });
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resets to page 1 and empties the list before the request, so old pages are not
                // left under the new results.
                pageNum = 1;
                students.clear();
                studentAdapter.f();
                loadStudents(false);
            }
        });
    }

    private void loadStudents(boolean isShowDialog) {
        ChatClassApi.getStudentList(context, UserSession.getUid(context), UserSession.getToken(context), classId, pageNum, new ResponseCallback<BaseResponse<StudentList>>(context, isShowDialog) {
            @Override
            public void onResponse(BaseResponse<StudentList> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:
                        if (response.getData() != null) {
                            // Shows the server's total, not the loaded size. For example, count 35
                            // makes the title end in "(35)".
                            titleView.setText(title + "(" + response.getData().getCount() + ")");
                        }
                        // Null data, a null list or an empty list all end paging.
                        if (response.getData() == null || response.getData().getStudent_list() == null || response.getData().getStudent_list().size() <= 0) {
                            studentAdapter.showNoMore();
                            noMoreData = true;
                        } else {
                            students.addAll(response.getData().getStudent_list());
                            studentAdapter.f();
                            // The page advances only after a non-empty page. Pages of 20, 20 and 7
                            // move pageNum to 2, 3 and 4, and then loading stops.
                            pageNum++;
                            // A full page of 20 means there may be more to load
                            if (response.getData().getStudent_list().size() >= 20) {
                                studentAdapter.showLoadMore();
                                noMoreData = false;
                            } else {
                                studentAdapter.showNoMore();
                                noMoreData = true;
                            }
                        }
                        break;
                    default:
                        // A failed later page keeps the rows already shown and does not show the
                        // empty layout.
                        if (pageNum == 1) {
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

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Cleared so that only tv_title shows text. It holds the plain title until the count
        // arrives.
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
