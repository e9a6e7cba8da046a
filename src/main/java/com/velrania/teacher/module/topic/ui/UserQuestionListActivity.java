/*
 * Shows a paged, pull-to-refresh list of questions for the id passed in the launch intent. Each
 * page is fetched through QuestionListApi, stored via QuestionCache, and appended to the questions
 * list that the adapter renders. onCreate reads the extras, wires the views and listeners,
 * subscribes to the "TOPIC_EVENT" bus key, and then loads the first page. Refresh resets page to 1
 * and clears the list before reloading, while load-more keeps appending. page only advances on a
 * non-empty successful response, so it names the next page to request. onDestroy releases the bus
 * subscription made in onCreate.
 */
package com.velrania.teacher.module.topic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.db.cache.QuestionCache;
import com.velrania.teacher.module.topic.adpater.QuestionListAdapter;
import com.velrania.teacher.module.topic.entity.QuestionListInfo;
import com.velrania.teacher.question.api.QuestionListApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

public class UserQuestionListActivity extends XybActivity implements RequestTag {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuestionListAdapter adapter;
    /**
     * Sent with every list request; read from the "ID" extra, so it is null if the caller did not
     * set that extra.
     */
    private String targetId;
    /**
     * Next page to request, starting at 1; it goes up after each non-empty page and is reset to 1
     * by refresh.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<DbQuestion> questions = new ArrayList<>();
    /**
     * Read from the "TYPE" extra with default 1; only the value 2 picks the other title, and any
     * other value gets the default title.
     */
    private int listType; // 1 问过 2 发起
    /**
     * Kept so onDestroy can unregister the same observable under the same key.
     */
    private Observable<RxTopic> topicSubscription;

    private void initView() {
        if (listType == 2) {
            tvTitle.setText("我发起的话题");
        } else {
            tvTitle.setText("问过");
        }
        // A one-column staggered grid, so items are laid out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same questions instance, so a later clear or addAll shows up after
        // a notify.
        adapter = new QuestionListAdapter(activity, questions);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadQuestions(false);
            }
        });
    }

    /**
     * For event type 2 with a non-empty id, removes the first question whose questionId matches.
     * It then notifies the adapter even when nothing matched.
     */
    private void loadReminderNews() {
        topicSubscription = RxBus.getInstance().toObservable("TOPIC_EVENT");
        topicSubscription.subscribe(new Action1<RxTopic>() {
            @Override
            public void call(RxTopic rxTopic) {
                int eventType = rxTopic.getEventType();
                // event type 2: drop the question with this id from the list
                if (eventType == 2) {
                    String id = rxTopic.getId();
                    if (StringUtils.isNotEmpty(id)) {
                        for (DbQuestion que : questions) {
                            if (id.equals(que.getQuestionId())) {
                                questions.remove(que);
                                // Leaving the loop right after remove stops the for-each iterator
                                // from continuing over the changed list, which would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Runs on any empty or unsuccessful response. The empty view appears only while page is still
     * 1, that is, before any page has loaded; later pages just end load-more.
     */
    private void finishLoadEmpty() {
        if (page == 1) {
            llyEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * page and the list are reset and the adapter notified before the request.
     * setNoMoreData(false) turns load-more back on after an earlier finishLoadMoreWithNoMoreData.
     */
    private void refresh() {
        llyEmpty.setVisibility(View.GONE);
        page = 1;
        questions.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadQuestions(false);
    }

    /**
     * The extra keys "ID" and "TYPE" must match the ones onCreate reads.
     */
    public static void startActivity(Context context, String targetId, int listType) {
        Intent intent = new Intent(context, UserQuestionListActivity.class);
        intent.putExtra("ID", targetId);
        intent.putExtra("TYPE", listType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_anser_list);
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("ID");
        listType = getIntent().getIntExtra("TYPE", 1);
        initView();
        loadReminderNews();
        // Only this first load passes true for the loading indicator; refresh and load-more pass
        // false.
        loadQuestions(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observable stored by loadReminderNews, under the same key.
        RxBus.getInstance().unregister("TOPIC_EVENT", topicSubscription);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the current page for targetId. A 200 response with a non-empty list is cached and
     * appended, and page is advanced and compared with maxPage. For example, after page 3 of 3
     * loads, page becomes 4, and 4 > 3 marks load-more as having no more data. Every other success
     * outcome goes to finishLoadEmpty.
     */
    private void loadQuestions(boolean isShowLoading) {
        QuestionListApi.loadQuestionList(this, targetId, page,this, isShowLoading,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<QuestionListInfo>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<QuestionListInfo>> responseBean) {
                        if (responseBean != null) {
                            if (responseBean.getCode() == 200) {
                                XybJavaListBean<QuestionListInfo> listBean = responseBean.getData();
                                if (listBean != null) {
                                    List<QuestionListInfo> questionListInfoList = listBean.getList();
                                    if (questionListInfoList != null && questionListInfoList.size() > 0) {
                                        // What gets appended is the return value of
                                        // saveQuestionList, not the raw response items.
                                        questions.addAll(QuestionCache.saveQuestionList(questionListInfoList));
                                        adapter.notifyDataSetChanged();
                                        page++;
                                        int maxpage = listBean.getMaxPage();
                                        if (page > maxpage) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        finishLoadEmpty();
                                    }
                                } else {
                                    finishLoadEmpty();
                                }
                            } else {
                                finishLoadEmpty();
                            }
                        } else {
                            finishLoadEmpty();
                        }
                    }

                    @Override
                    public void onFailure(Call request, Exception e) {
                        super.onFailure(request, e);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
