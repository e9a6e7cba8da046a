/*
 * Shows a paged, pull-to-refresh list of topics for one category given as an Id8Name, and keeps
 * the list in step with blacklist and topic-delete events from RxBus. The questions list is shared
 * with the adapter, so each change to it is followed by notifyDataSetChanged. Scrolling to the
 * bottom loads the next page through loadTopics. reload, run by pull-to-refresh or setData, resets
 * to page 1 and bumps loadSerial so that responses to earlier requests are dropped. isRefreshing
 * also acts as an end-of-data flag: it stays true after a short or failed page, which blocks
 * bottom loads until a reload.
 */
package com.velrania.user.module.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseListBean;
import com.velrania.user.base.JavaBaseResponse;
import com.velrania.user.common.eventBus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.DbQuestionConverter;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.db.bean.DbQuestion;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.contact.entity.LaBlackEvent;
import com.velrania.user.module.home.api.TopicApi;
import com.velrania.user.module.home.entity.TopicListForTypeEntity;
import com.velrania.user.module.topic.adpater.QuestionListAdapter;
import com.velrania.user.module.topic.entity.TopicDeleteEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class TopicListFragment extends BaseFragment {
    private QuestionListAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private ArrayList<DbQuestion> questions = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Set true at every request and cleared only when a page of 20 or more items arrives, so it
     * blocks bottom loads both while a request is pending and after the last page.
     */
    private boolean isRefreshing = false;
    /**
     * Generation counter for requests. Example: a page-2 request captures serial 0, then a
     * pull-to-refresh raises loadSerial to 1. When the page-2 response arrives it is ignored, so
     * its items are not appended after the fresh page 1.
     */
    private int loadSerial = 0;
    private Id8Name id8Name;
    private PtrClassicFrameLayout ptrFrame;
    private Observable<LaBlackEvent> laBlackEventObservable;
    private Observable<TopicDeleteEvent> topicDeleteObservable;
    private LinearLayout llyEmpty;

    /**
     * The category is stored in the arguments under "DATA" and read back in onCreateView.
     */
    public static TopicListFragment newInstance(Id8Name id8Name) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", id8Name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.fragment_bangdi_list, null);
        // initViews must run first because the load callbacks use adapter, ptrFrame and llyEmpty.
        initViews(contextView);
        // id8Name must be set before loadTopics, which reads id8Name.getId().
        id8Name = (Id8Name) getArguments().getSerializable("DATA");
        loadTopics(true);//请求话题列表
        // Both subscriptions are made each time the view is created and released in onDestroyView,
        // so their count stays matched with view lifetimes.
        laBlackEventObservable = RxBus.getInstance().register("LA_BLACK_EVENT");//黑名单变化
        laBlackEventObservable.subscribe(new Action1<LaBlackEvent>() {
            @Override
            public void call(LaBlackEvent laBlackEvent) {
                // Only event type 1 removes topics; all other types are ignored here.
                switch (laBlackEvent.getEvent_type()) {
                    case 1:
                        String blackId = laBlackEvent.getUid();
                        if (StringUtils.isNotEmpty(blackId)) {
                            // Matches are collected first and removed together, because removing
                            // inside the for-each would throw ConcurrentModificationException.
                            ArrayList<DbQuestion> removeQuestions = new ArrayList<>();
                            for (DbQuestion question : questions) {
                                if (blackId.equals(question.getQuestion_uid())) {
                                    removeQuestions.add(question);
                                }
                            }
                            questions.removeAll(removeQuestions);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        topicDeleteObservable = RxBus.getInstance().register("TOPIC_DELETE_EVENT");//话题删除
        topicDeleteObservable.subscribe(new Action1<TopicDeleteEvent>() {
            @Override
            public void call(TopicDeleteEvent event) {
                String topicId = event.getId();
                if (StringUtils.isNotEmpty(topicId)) {
                    for (DbQuestion question : questions) {
                        if (topicId.equals(question.getQuestion_id())) {
                            // Removing inside the loop works only because break follows at once;
                            // only the first topic with this id is removed.
                            questions.remove(question);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return contextView;
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister("LA_BLACK_EVENT", laBlackEventObservable);
        RxBus.getInstance().unregister("TOPIC_DELETE_EVENT", topicDeleteObservable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws existing rows each time the fragment resumes; no request is made.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 获取话题列表
     * @param showLoading 是否显示加载框
     */
    private void loadTopics(boolean showLoading) {
        // Set before the request is sent, so onBottom will not start a second load while this one
        // is pending.
        isRefreshing = true;
        final int serial = loadSerial;
        TopicApi.getTopicList(
                getContext(),
                UserSession.getToken(getContext()),
                page,
                id8Name.getId(),
                new ResponseCallback<JavaBaseResponse<BaseListBean<TopicListForTypeEntity>>>(getContext(), showLoading) {
                    @Override
                    public void onResponse(JavaBaseResponse<BaseListBean<TopicListForTypeEntity>> response) {
                        super.onResponse(response);
                        if (serial != loadSerial) {
                            return;
                        }
                        switch (response.getCode()) {
                            case 200:
                                // Example with the page size of 20: 20 items are appended, page
                                // becomes 2, load-more is shown and loading is unblocked. 7 items
                                // are appended, page becomes 2, no-more is shown and loading stays
                                // blocked. An empty or null list shows no-more and leaves page
                                // unchanged.
                                if (response.getData() != null && response.getData().getList() != null) {
                                    if (response.getData().getList().size() > 0) {
                                        questions.addAll(DbQuestionConverter.toDbQuestions(response.getData().getList()));
                                        adapter.notifyDataSetChanged();
                                        page++;
                                        if (response.getData().getList().size() < 20) {//如果返回数据,小于20则表示没有更多数据
                                            adapter.showNoMoreData();
                                            isRefreshing = true;
                                        } else {
                                            adapter.showLoadMore();
                                            isRefreshing = false;
                                        }
                                    } else {
                                        adapter.showNoMoreData();
                                        isRefreshing = true;
                                    }
                                } else {
                                    adapter.showNoMoreData();
                                    isRefreshing = true;
                                }
                                break;
                            default:
                                // On a non-200 code, the empty view appears only for the first
                                // page. isRefreshing stays true, so scrolling will not retry until
                                // a reload.
                                if (page == 1) {
                                    //提醒数据为空
                                    llyEmpty.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh header when the request completes; unlike
                        // onResponse, this has no serial check.
                        ptrFrame.refreshComplete();
                    }
                }
        );
    }

    private void initViews(View contextView) {
        recyclerView = (RecyclerView) contextView.findViewById(R.id.recycler_view);
        // A staggered grid with one span lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new QuestionListAdapter(getActivity(), questions);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()) {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isRefreshing) {
                    loadTopics(false);
                }
            }
        });
        llyEmpty = (LinearLayout) contextView.findViewById(R.id.lly_empty);
        ptrFrame = (PtrClassicFrameLayout) contextView.findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Uses recyclerView instead of the content argument, so a pull starts only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                reload(false);
            }
        });
    }

    /**
     * A null category is ignored; otherwise the list switches to the new category and reloads from
     * page 1.
     */
    public void setData(Id8Name data, boolean showLoading) {
        if (data != null) {
            this.id8Name = data;
            reload(showLoading);
        }
    }

    /**
     * The empty view is hidden, page is reset and the serial is bumped before the list is cleared
     * and a new request is sent, so any pending response is dropped instead of mixing into the new
     * list.
     */
    private void reload(boolean showLoading) {
        llyEmpty.setVisibility(View.GONE);
        this.page = 1;
        loadSerial++;
        questions.clear();
        adapter.notifyDataSetChanged();
        loadTopics(showLoading);
    }
}
