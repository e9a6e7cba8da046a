/*
 * Shows a paged, pull-to-refresh list of questions for one category passed in the fragment
 * arguments. Each page from TopicListRequest is stored through QuestionCache and appended to the
 * list the adapter was built on, so edits followed by notifyDataSetChanged update the screen.
 * reload resets paging and bumps loadSerial, so answers to older requests are dropped. Two RxBus
 * subscriptions prune the list when a user is blacklisted or a topic is removed, and onDestroyView
 * releases them.
 */
package com.velrania.teacher.module.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.api.TopicListRequest;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.db.cache.QuestionCache;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.entity.TopicListForTypeEntity;
import com.velrania.teacher.module.topic.adpater.QuestionListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

public class TopicListFragment extends XybFragment implements RequestTag {
    private RecyclerView recyclerView;
    private ArrayList<DbQuestion> questions = new ArrayList<>();
    private QuestionListAdapter questionAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Generation counter: each reload increments it, and a response is used only if the value has
     * not changed since its request began.
     */
    private int loadSerial;
    private LinearLayout emptyLayout;
    private Id8NameVO category;
    private Observable<RxUser> userEvents;
    private Observable<RxTopic> topicEvents;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(view);
        // The category must be set before loadTopics, which sends its id. initViews has already
        // created the adapter and refresh layout that the callback uses.
        category = (Id8NameVO) getArguments().getSerializable("DATA");
        loadTopics(true);
        userEvents = RxBus.getInstance().register("USER_EVENT");
        userEvents.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                if (rxUser.getEventType() == 3) {
                    String uid = rxUser.getOtherUid();
                    if (StringUtils.isNotEmpty(uid)) {
                        // Matches are gathered first and removed in one step, because removing
                        // inside the for-each would throw ConcurrentModificationException. Every
                        // question by that user is removed.
                        ArrayList toBeRemovedFromQuestions = new ArrayList();
                        for (DbQuestion question : questions) {
                            if (uid.equals(question.getQuestionUid())) {
                                toBeRemovedFromQuestions.add(question);
                            }
                        }
                        questions.removeAll(toBeRemovedFromQuestions);
                        questionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        topicEvents = RxBus.getInstance().register("TOPIC_EVENT");
        topicEvents.subscribe(new Action1<RxTopic>() {
            @Override
            public void call(RxTopic topic) {
                if (topic.getEventType() == 2) {
                    String topicId = topic.getId();
                    if (StringUtils.isNotEmpty(topicId)) {
                        // Only the first question with this id is removed. The break ends the loop
                        // right after the removal, so iteration never continues over the changed
                        // list.
                        for (DbQuestion question : questions) {
                            if (topicId.equals(question.getQuestionId())) {
                                questions.remove(question);
                                break;
                            }
                        }
                        questionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the subscriptions made in onCreateView, so the bus no longer calls into this
        // fragment's views.
        RxBus.getInstance().unregister("USER_EVENT", userEvents);
        RxBus.getInstance().unregister("TOPIC_EVENT", topicEvents);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows when the fragment resumes, without asking the server again.
        if (questionAdapter != null) {
            questionAdapter.notifyDataSetChanged();
        }
    }

    private void loadTopics(boolean isReloading) {
        // Captures the generation at request time. For example, a load starts with serial 0, the
        // user refreshes so reload makes it 1, and then the old answer arrives. Since 0 != 1, that
        // answer is ignored and is not appended to the cleared list.
        final int serial = loadSerial;
        // isReloading is passed to the request unchanged, and pageIndex selects the page.
        TopicListRequest.getTopicList(getContext(), UserSession.getUid(getContext()), pageIndex, category.getId(), this, isReloading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>> response) {
                if (serial != loadSerial) return;
                if (response != null) {
                    // A non-200 code, null data or an empty page are all handled by
                    // showEmptyState.
                    if (response.getCode() != 200) {
                        showEmptyState();
                    } else {
                        if (response.getData() != null) {
                            List<TopicListForTypeEntity> entityList = response.getData().getList();
                            if (entityList != null && entityList.size() > 0) {
                                questions.addAll(QuestionCache.saveTopicList(entityList));
                                questionAdapter.notifyDataSetChanged();
                                // For example, with maxPage 3, loading page 3 makes pageIndex 4,
                                // which exceeds 3, so load-more is closed as having no more data.
                                // After page 2, pageIndex becomes 3 and load-more stays open.
                                pageIndex++;
                                int maxPage = response.getData().getMaxPage();
                                if (pageIndex > maxPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                showEmptyState();
                            }
                        } else {
                            showEmptyState();
                        }
                    }
                } else {
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Stops the load-more indicator. pageIndex is unchanged, so the next load-more
                // asks for the same page again.
                super.onFailure(call, e);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Ends the pull-to-refresh animation from the callback's start hook.
                refreshLayout.finishRefresh();
            }
        });

    }

    private void showEmptyState() {
        // The empty view appears only when nothing has been loaded yet. An empty later page only
        // marks the end of data.
        if (pageIndex == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void reload(boolean isReloading) {
        // The serial is bumped before the list is cleared, so pending answers from the old load
        // are dropped. setNoMoreData(false) reopens load-more after an earlier end of data.
        emptyLayout.setVisibility(View.GONE);
        pageIndex = 1;
        loadSerial++;
        questions.clear();
        questionAdapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        loadTopics(isReloading);
    }

    public static TopicListFragment newInstance(Id8NameVO category) {
        // The category goes into the arguments under "DATA", where onCreateView reads it back.
        TopicListFragment bundleGouCount = new TopicListFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", category);
        bundleGouCount.setArguments(args);
        return bundleGouCount;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A single span lays the questions out in one vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built over the questions list, which later code edits before calling
        // notifyDataSetChanged.
        questionAdapter = new QuestionListAdapter(getActivity(), questions);
        recyclerView.setAdapter(questionAdapter);
        emptyLayout = (LinearLayout) view.findViewById(R.id.lly_empty);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When the host is a HomeFragment, it receives the current date as formatted by
                // DateUtils before the list reloads.
                Fragment parent = getParentFragment();
                if (parent != null && parent instanceof HomeFragment) {
                    ((HomeFragment) parent).scheduleRefresh(DateUtils.formatDate(new Date()));
                }
                reload(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page in pageIndex and appends it to what is already shown.
                loadTopics(false);
            }
        });
    }

    public void setCategory(Id8NameVO category, boolean isReloading) {
        // A null category is ignored. Otherwise the list is cleared and reloaded for the new
        // category.
        if (category != null) {
            this.category = category;
            this.reload(isReloading);
        }
    }
}
