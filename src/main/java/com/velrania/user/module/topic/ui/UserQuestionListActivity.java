/*
 * Lists a user's questions a page at a time, with pull-to-refresh and scroll-triggered loading on
 * a RecyclerView, and drops a question when a TOPIC_DELETE_EVENT arrives on RxBus. Each
 * loadQuestions call requests the current page for the ID extra, converts the returned contents to
 * DbQuestion and appends them to the list the adapter reads. page and loading are shared by the
 * refresh handler, the scroll listener and the callbacks. A per-request responded flag lets
 * onFinish clear loading when no response arrived. The RxBus subscription made in onCreate is
 * removed in onDestroy with the same tag.
 */
package com.velrania.user.module.topic.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.converter.DbQuestionConverter;
import com.velrania.user.db.bean.DbQuestion;
import com.velrania.user.module.topic.api.UserQuestionApi;
import com.velrania.user.module.topic.adpater.QuestionListAdapter;
import com.velrania.user.module.topic.entity.QuestionList;
import com.velrania.user.module.topic.entity.TopicDeleteEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class UserQuestionListActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout ptrFrame;
    private RecyclerView recyclerView;
    private QuestionListAdapter adapter;
    private LinearLayout emptyLayout;

    private String id;

    /**
     * Observable returned by RxBus for the delete tag, kept so onDestroy can unregister that same
     * instance.
     */
    private Observable<TopicDeleteEvent> deleteSubscription;

    /**
     * Next page to request, starting at 1; advanced on each non-empty page and reset by a refresh.
     */
    private int page = 1;
    /**
     * Blocks load-more while true; cleared on a full page of 20, on an unknown state, or when a
     * request finishes without a response.
     */
    private boolean loading = false;

    /**
     * Shared with the adapter and changed only in place.
     */
    private ArrayList<DbQuestion> questions = new ArrayList<DbQuestion>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_anser_list);

        id = getIntent().getStringExtra("ID");

        initViews();
        loadQuestions(true);

        // 注册删除订阅
        deleteSubscription  = RxBus.getInstance().register("TOPIC_DELETE_EVENT");
        // Subscribed after initViews, so adapter exists when an event arrives; anything posted
        // under this tag must be a TopicDeleteEvent or the cast in call throws ClassCastException.
        deleteSubscription.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                onTopicDeleted((TopicDeleteEvent)o);
            }

            public void onTopicDeleted(TopicDeleteEvent event) {
                String id = event.getId();
                // An empty id does nothing. Otherwise only the first question with that id is
                // removed, and adapter.f() runs whether or not one matched.
                if(StringUtils.isNotEmpty(id)){
                    // 删除问题
                    for(DbQuestion question:questions){
                        if(id.equals(question.getQuestion_id())){
                            questions.remove(question);
                            // Breaking right after remove is needed, since continuing the for-each
                            // loop over the changed list would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    adapter.f();
                    return;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag and Observable as the register call in onCreate.
        RxBus.getInstance().unregister("TOPIC_DELETE_EVENT", deleteSubscription);
    }

    private void initViews(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ((TextView)findViewById(R.id.tv_title)).setText("问过");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        adapter = new QuestionListAdapter(this, questions);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Load-more fires only while no request is open and the last page was full.
                if (!loading) {
                    loadQuestions(false);
                }

            }
        });

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);

        // 下拉刷新初始化
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging and empties the list before loading, so the first refreshed page
                // replaces the old content and a page-1 error can show the empty layout again.
                emptyLayout.setVisibility(View.GONE);
                page = 1;
                questions.clear();
                adapter.f();
                loadQuestions(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
    }

    /**
     * 获取我问过列表
     */
    private void loadQuestions(boolean isShowProgress){
        loading = true;
        UserQuestionApi.request(this, id, page, new ResponseCallback<BaseResponse<QuestionList>>(context, isShowProgress) {
            // Each request's callback has its own flag, set once onResponse runs, so onFinish can
            // tell a request that produced no response.
            private boolean responded = false;

            @Override
            public void onResponse(BaseResponse<QuestionList> response) {
                super.onResponse(response);
                responded = true;
                // State 0 appends; state 1 shows the empty layout only on page 1 and leaves
                // loading set; any other state clears loading so a later scroll can retry.
                switch (response.getStates()) {
                    case 0:
                        if(response.getData().getContents()!=null && response.getData().getContents().size()>0){
                            questions.addAll(DbQuestionConverter.convert(response.getData().getContents()));
                            adapter.f();

                            page++;
                            // The check uses the raw contents count: 20 items keep load-more open
                            // for the next page, while 15 close it until a refresh.
                            if(response.getData().getContents().size()<20){
                                adapter.c();
                                loading = true;
                            } else {
                                adapter.b();
                                loading = false;
                            }
                        } else {
                            adapter.c();
                            loading = true;
                        }
                        break;
                    case 1:
                        if(page==1){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        loading = false;
                        break;

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears loading only when no response arrived, so load-more can try again;
                // ptrFrame.d() runs for every finished request.
                if (!responded) {
                    loading = false;
                }
                ptrFrame.d();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    private void goBack(){
        this.finish();
    }
}
