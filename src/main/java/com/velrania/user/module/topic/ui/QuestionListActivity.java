/*
 * Shows a paged list of topics as DbQuestion items fetched from QuestionListApi. A pull-to-refresh
 * frame restarts from page 1, and a scroll listener asks for the next page. Each request gets a
 * sequence number, and callbacks from any request other than the latest are dropped, so a refresh
 * never mixes with an older page's reply. Two RxBus subscriptions, made in onCreate and removed in
 * onDestroy, remove topics from the list when a user's topics or a single topic are deleted.
 */
package com.velrania.user.module.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.util.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.DbQuestionConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbQuestion;
import com.velrania.user.module.contact.entity.LaBlackEvent;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.topic.api.QuestionListApi;
import com.velrania.user.module.topic.adpater.QuestionListAdapter;
import com.velrania.user.module.topic.entity.QuestionList;
import com.velrania.user.module.topic.entity.TopicDeleteEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.b_2;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class QuestionListActivity extends BaseActivity implements View.OnClickListener {
    private PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private QuestionListAdapter adapter;
    private LinearLayout emptyLayout;
    private Observable<LaBlackEvent> blackEventObservable;
    private Observable<TopicDeleteEvent> deleteEventObservable;
    /**
     * Next page to request. It advances only when a successful response carries items, so page 1
     * still means nothing has loaded yet.
     */
    private int page = 1;
    /**
     * True while a request is pending and after the last page. It is reset to false only by a full
     * page of 20, or by onFinish when no known state was handled.
     */
    private boolean loading = false;
    /**
     * Raised by every loadQuestions call. Each callback compares its captured value against this
     * field to tell whether it still belongs to the newest request.
     */
    private int requestSeq;
    private ArrayList<DbQuestion> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        initViews();
        // Only this first load passes true for showWaiting; scroll and refresh loads pass false.
        loadQuestions(true);
        blackEventObservable = RxBus.get().register("LA_BLACK_EVENT");
        blackEventObservable.subscribe(new Action1<LaBlackEvent>() {
            @Override
            public void call(LaBlackEvent laBlackEvent) {
                onLaBlackEvent(laBlackEvent);
            }

            public void onLaBlackEvent(LaBlackEvent event) {
                // Event type 1 removes every topic whose question_uid matches the event's uid.
                // Other types are ignored, and so is an empty uid.
                switch (event.getEvent_type()) {
                    case 1: // 删除该用户的所有话题。
                        String uid = event.getUid();
                        if (StringUtils.isNotEmpty(uid)) {
                            // Matches are collected first and removed afterwards, because removing
                            // from questions inside the for-each loop would throw
                            // ConcurrentModificationException.
                            ArrayList<DbQuestion> qs = new ArrayList<>();
                            for (DbQuestion q : questions) {
                                if (uid.equals(q.getQuestion_uid())) {
                                    qs.add(q);
                                }
                            }
                            questions.removeAll(qs);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        deleteEventObservable = RxBus.get().register("TOPIC_DELETE_EVENT");
        deleteEventObservable.subscribe(new Action1<TopicDeleteEvent>() {
            @Override
            public void call(TopicDeleteEvent topicDeleteEvent) {
                onTopicDeleteEvent(topicDeleteEvent);
            }

            public void onTopicDeleteEvent(TopicDeleteEvent event) {
                String id = event.getId();
                if (StringUtils.isNotEmpty(id)) {
                    for (DbQuestion q : questions) {
                        if (id.equals(q.getQuestion_id())) {
                            // Removing inside the for-each works only because the loop breaks
                            // immediately, before the iterator is used again. As a result, only
                            // the first topic with that id is removed.
                            questions.remove(q);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tags are unregistered using the same observables that onCreate registered.
        RxBus.get().unregister("LA_BLACK_EVENT", blackEventObservable);
        RxBus.get().unregister("TOPIC_DELETE_EVENT", deleteEventObservable);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("话题列表");
        LinearLayout layout = (LinearLayout) findViewById(R.id.lly_back);
        layout.setOnClickListener(this);
        TextView rightView = (TextView) findViewById(R.id.tv_right);
        rightView.setText("发话题");
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionListAdapter(this, questions);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (!loading) {
                    loadQuestions(false);
                }
            }
        });
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.c() {

            @Override
            public boolean a(PtrFrameLayout frame, View content, View header) {
                return b_2.b(frame, recyclerView,
                        header);
            }

            @Override
            public void a(PtrFrameLayout ptrFrameLayout) {
                // Resets to page 1, hides the empty view and empties the list, then loads with
                // showWaiting false. Because loadQuestions raises requestSeq, any page request
                // still in flight is ignored when it returns.
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                questions.clear();
                adapter.notifyDataSetChanged();
                loadQuestions(false);
            }
        });
    }

    private void loadQuestions(final boolean showWaiting) {
        loading = true;
        // Worked case: a scroll load takes seq 3, and a refresh before it returns takes seq 4 and
        // clears the list. When response 3 arrives, 3 != 4, so its items are not appended and its
        // onFinish changes nothing.
        final int seq = ++requestSeq;
        QuestionListApi.load(this, UserSession.getUid(context), page,
                new ResponseCallback<BaseResponse<QuestionList>>(context, showWaiting) {
                    // Set in onResponse once state 0 or 1 has been handled. onFinish reads it to
                    // decide whether loading must be released.
                    private boolean handled;
                    @Override
                    public void onResponse(BaseResponse<QuestionList> response) {
                        super.onResponse(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        switch (response.getStates()) {
                            case 0:
                                handled = true;
                                // A success with null or empty contents calls showNoMore, keeps
                                // loading true and leaves page unchanged.
                                if (response.getData().getContents() != null && response.getData().getContents().size() > 0) {
                                    questions.addAll(DbQuestionConverter.convert(response.getData().getContents()));
                                    adapter.notifyDataSetChanged();
                                    page++;
                                    // With 20 items, page goes from 1 to 2 and loading turns
                                    // false. With 13 items, page still advances, showNoMore is
                                    // called and loading stays true, so scrolling stops
                                    // requesting.
                                    if (response.getData().getContents().size() < 20) {
                                        // 没有更多的数据
                                        adapter.showNoMore();
                                        loading = true;
                                    } else {
                                        // 这一页有20条数据，显示更多，可以往下滑翻页了
                                        adapter.showLoadMore();
                                        loading = false;
                                    }
                                } else {
                                    adapter.showNoMore();
                                    loading = true;
                                }
                                break;
                            case 1:
                                handled = true;
                                // 如果第一页为空，显示空白页
                                if (page == 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (seq != requestSeq) {
                            return;
                        }
                        // For an unrecognized state, loading goes back to false so that scrolling
                        // can retry the same page.
                        if (!handled) {
                            loading = false;
                        }
                        // Reached on every outcome of the newest request, so the frame's d() is
                        // called whether the page loaded, ended or went unhandled.
                        refreshLayout.d();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right:
                // Logged-out users go to LoginForTeacherActivity with TYPE 2, and logged-in but
                // uncertified users get the certification message. Only certified users reach
                // WriteQuesActivity.
                if (UserSession.isLoggedIn(context)) {
                    if (UserSession.isCertified()) {
                        startActivity(new Intent(context, WriteQuesActivity.class));
                    } else {
                        ToastUtil.showMessage(context, "该功能目前仅对学途网合作院校的认证学生开放，您还未认证，请先进行学籍认证！");
                    }
                } else {
                    Intent intent = new Intent(context, LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    private void goBack(){
        finish();
    }
}
