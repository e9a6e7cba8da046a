package com.velrania.user.module.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvabex.manager.FoucsStaggeredGridLayoutManager;
import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseListBean;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.base.JavaBaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.LoadingDialog;
import com.velrania.user.db.helper.BangDiConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbBangDiInfo;
import com.velrania.user.module.blog.entity.BlogDeleteEvent;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.contact.entity.LaBlackEvent;
import com.velrania.user.module.home.api.AdApi;
import com.velrania.user.module.home.api.BangdiApi;
import com.velrania.user.module.home.api.NoticeApi;
import com.velrania.user.module.home.adapter.BangdiListAdapter;
import com.velrania.user.module.home.entity.BangdiForTypeEntity;
import com.velrania.user.module.home.entity.BdAdList;
import com.velrania.user.module.home.entity.MsgInfoEvent;
import com.velrania.user.module.home.entity.UnreadNotice;
import com.velrania.user.module.topic.entity.TopicDeleteEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.functions.Action1;

/**
 * 描述：榜帖页面
 */
public class BangdiListFragment extends BaseFragment {
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private FoucsStaggeredGridLayoutManager layoutManager;
    private PtrClassicFrameLayout ptrFrame;
    private BangdiListAdapter adapter;
    private Id8Name category;
    /**
     * The adapter is built on this same list instance, so the list is only changed in place (add,
     * remove, clear) and never reassigned.
     */
    private ArrayList<DbBangDiInfo> items = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * True while a list request is in flight or once the last page is reached; load-more on scroll
     * is ignored while it is set.
     */
    private boolean loading = false;
    private Observable<MsgInfoEvent> msgInfoObservable;
    private Observable<LaBlackEvent> laBlackObservable;
    private Observable<BlogDeleteEvent> blogDeleteObservable;
    private Observable<TopicDeleteEvent> topicDeleteObservable;
    private LoadingDialog loadingDialog2;

    public BangdiListFragment() {
    }

    /**
     * The category travels in the arguments under "DATA", the same key onCreateView reads back, so
     * it is restored with the fragment.
     */
    public static BangdiListFragment newInstance(Id8Name category) {
        BangdiListFragment fragment = new BangdiListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bangdi_list, null);
        initViews(view);
        // Must be read before loadAds. When the user is not logged in, loadAds requests the list
        // at once with this category.
        category = (Id8Name) getArguments().getSerializable("DATA");
        loadAds(true);
        // 消息变更消息总线
        msgInfoObservable = RxBus.getInstance().toObservable("MSG_INFO_EVENT");
        msgInfoObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                handleMsgInfo((MsgInfoEvent) o);
            }

            public void handleMsgInfo(MsgInfoEvent event) {
                switch (event.getEvent_type()) {
                    case 1://消息变更
                        loadUnreadNotice();
                        break;
                }
            }
        });
        // 说吧黑名单变更消息总线
        laBlackObservable = RxBus.getInstance().toObservable("LA_BLACK_EVENT");
        laBlackObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                handleLaBlack((LaBlackEvent) o);
            }

            // Drops every post by the blocked user. Questions and blogs are dropped only when not
            // pinned (top <= 0); replies are always dropped. Matches are gathered first and
            // removed afterwards, so the list is not changed while it is being iterated.
            public void handleLaBlack(LaBlackEvent event) {
                switch (event.getEvent_type()) {
                    case 1: //添加到黑名单
                        String uid = event.getUid();
                        if (StringUtils.isNotEmpty(uid)) {
                            ArrayList<DbBangDiInfo> removes = new ArrayList<>();
                            for (DbBangDiInfo rs : items) {
                                if ("1".equals(rs.getType())) {
                                    if (uid.equals(rs.getQuestion().getQuestion_uid()) && rs.getQuestion().getQuestion_top() <= 0) {
                                        removes.add(rs);
                                    }
                                } else if ("2".equals(rs.getType())) {
                                    if (uid.equals(rs.getQuestion_reply().getReply_uid())) {
                                        removes.add(rs);
                                    }
                                } else {
                                    if (uid.equals(rs.getBlog().getDbUser().getUid()) && rs.getBlog().getBlog_top() <= 0) {
                                        removes.add(rs);
                                    }
                                }
                            }
                            items.removeAll(removes);
                            adapter.f();
                        }
                        break;
                }
            }
        });
        // 帖子删除消息总线
        blogDeleteObservable = RxBus.getInstance().toObservable("BLOG_DELETE_EVENT");
        blogDeleteObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                handleBlogDelete((BlogDeleteEvent) o);
            }

            public void handleBlogDelete(BlogDeleteEvent event) {
                String blogId = event.getBlogId();
                if (StringUtils.isNotEmpty(blogId)) {
                    // Only the first matching entry is removed. The break right after remove stops
                    // the for-each iterator from moving on after the list changed, which would
                    // throw ConcurrentModificationException.
                    for (DbBangDiInfo info : items) {
                        if (info.getBlog() != null && blogId.equals(info.getBlog().getBlog_id())) {
                            items.remove(info);
                            break;
                        }
                    }
                    adapter.f();
                }
            }
        });
        // 问题帖帖子删除消息总线
        topicDeleteObservable = RxBus.getInstance().toObservable("TOPIC_DELETE_EVENT");
        topicDeleteObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                handleTopicDelete((TopicDeleteEvent) o);
            }

            public void handleTopicDelete(TopicDeleteEvent event) {
                String id = event.getId();
                if (StringUtils.isNotEmpty(id)) {
                    // Same pattern as blog deletion: only the first question match is removed,
                    // with a break right after removing it.
                    for (DbBangDiInfo info : items) {
                        if (info.getQuestion() != null && id.equals(info.getQuestion().getQuestion_id())) {
                            items.remove(info);
                            break;
                        }
                    }
                    adapter.f();
                }
            }
        });
        return view;
    }

    /**
     * Starts a load cycle. For a logged-in user the ads request runs first, and the unread count
     * and the list page are requested from its onAfter. Otherwise those two calls are made
     * directly. isFirstLoad decides whether the loading dialog is shown.
     */
    private void loadAds(final boolean isFirstLoad) {
        if (UserSession.isLogin(getContext())) {
            AdApi.getAds(getContext(), UserSession.getUid(getContext()), new ResponseCallback<JavaBaseResponse<BdAdList>>(getContext(), isFirstLoad) {
                @Override
                public void onBefore(Request request) {
                    // The dialog is created lazily and shared with loadBangdiList. It is shown
                    // only when not already visible, so one instance serves both requests.
                    if (loadingDialog2 == null) {
                        loadingDialog2 = new LoadingDialog(BangdiListFragment.this.getContext());
                    }
                    if (isFirstLoad && !loadingDialog2.isShowing()) {
                        loadingDialog2.show();
                    }
                }

                @Override
                public void onResponse(final JavaBaseResponse<BdAdList> data) {
                    super.onResponse(data);
                    switch (data.getCode()) {
                        case 200: // 查询成功
                            if (data.getData() != null && data.getData().getAdvList() != null) {
                                List<DbBangDiInfo> ads = new ArrayList<>();
                                for (BdAdList.BdAdInfo adInfo : data.getData().getAdvList()) {
                                    DbBangDiInfo info = new DbBangDiInfo();
                                    info.setType("99");
                                    info.setBdAdInfo(adInfo);
                                    ads.add(info);
                                }
                                // Ads are wrapped as type "99" entries and put at the front.
                                // loadAds runs only on an empty or freshly cleared list, so they
                                // sit above all posts.
                                items.addAll(0, ads);
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onAfter() {
                    loadUnreadNotice();
                    loadBangdiList(isFirstLoad);
                }
            });
        } else {
            loadUnreadNotice();
            loadBangdiList(isFirstLoad);
        }
    }

    /**
     * 加载未读消息
     */
    private void loadUnreadNotice() {
        NoticeApi.getUnreadNotice(getContext(), UserSession.getUid(getContext()), new ResponseCallback<BaseResponse<UnreadNotice>>(getContext(), false) {
            @Override
            public void onResponse(final BaseResponse<UnreadNotice> data) {
                super.onResponse(data);
                switch (data.getStates()) {
                    case 0: // 查询成功
                        // A header entry of type "88" is kept at index 0. If one is already there,
                        // only its count is updated; otherwise one is inserted. A count of 0 or
                        // less leaves the list untouched.
                        if (data.getData().getUnread_count() > 0) {
                            if (items.size() > 0 && "88".equals(items.get(0).getType())) { //如果已经有heard，只更新未读消息数
                                items.get(0).setMsgNum(data.getData().getUnread_count());
                            } else { //如果没有heard，加未读消息数
                                DbBangDiInfo msgHeard = new DbBangDiInfo();
                                msgHeard.setType("88");
                                msgHeard.setMsgNum(data.getData().getUnread_count());
                                items.add(0, msgHeard);
                            }
                            adapter.c(0);
                            if (layoutManager.a(new int[1])[0] < 2) {
                                layoutManager.e(0);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregister with the same keys and observables obtained in onCreateView, since the
        // subscriptions act on items and the adapter of this view.
        RxBus.getInstance().unregister("MSG_INFO_EVENT", msgInfoObservable);
        RxBus.getInstance().unregister("LA_BLACK_EVENT", laBlackObservable);
        RxBus.getInstance().unregister("BLOG_DELETE_EVENT", blogDeleteObservable);
        RxBus.getInstance().unregister("TOPIC_DELETE_EVENT", topicDeleteObservable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in initViews during onCreateView, so it is null only if the view has
        // not been created.
        if (adapter != null) {
            adapter.f();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Requests the current page for the current category. loading is set before the call and
     * cleared only when a page arrives and more pages remain. On an empty page or a non-200 code
     * it stays set, so scrolling does not request again until reload.
     */
    private void loadBangdiList(final boolean showLoading) {
        loading = true;
        BangdiApi.getBangdiList(getContext(), UserSession.getUid(getContext()), page, category, new ResponseCallback<JavaBaseResponse<BaseListBean<BangdiForTypeEntity>>>(getContext(), false) {
            @Override
            public void onBefore(Request request) {
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog(BangdiListFragment.this.getContext());
                }
                if (showLoading && !loadingDialog2.isShowing()) {
                    loadingDialog2.show();
                }
            }

            @Override
            public void onResponse(final JavaBaseResponse<BaseListBean<BangdiForTypeEntity>> data) {
                super.onResponse(data);
                switch (data.getCode()) {
                    case 200: // 查询成功
                        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                            items.addAll(BangDiConverter.convert(data.getData().getList()));
                            adapter.f();
                            page++;
                            // Example: with maxPage 3, page becomes 4 after page 3 arrives; 4 > 3,
                            // so the no-more footer shows and loading stays true.
                            if (page > data.getData().getMaxPage()) {
                                adapter.showNoMore();
                                loading = true;
                            } else {
                                adapter.hideNoMore();
                                loading = false;
                            }
                        } else {
                            adapter.showNoMore();
                            loading = true;
                            // The empty view appears only when the first page is empty and nothing
                            // else is in the list; ads or the unread header keep it hidden.
                            if (page == 1 && items.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                adapter.f();
                            }
                        }
                        break;
                    default:
                        if (page == 1 && items.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter.f();
                        }
                        break;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // loadingDialog2 was created in onBefore, so it is non-null here.
                loadingDialog2.dismiss();
                ptrFrame.d();
            }
        });
    }

    private void initViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.lly_empty);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new FoucsStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BangdiListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Load-more fires on scroll but is dropped while a request runs or when no pages remain.
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (loading) {
                } else {
                    loadBangdiList(false);
                }
            }
        });

        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh passes false, so the loading dialog is not shown on pull.
                reload(false);
            }
        });
    }

    /**
     * A null category is ignored and the current list is kept.
     */
    public void setCategory(Id8Name category, boolean isFirstLoad) {
        if (category != null) {
            this.category = category;
            reload(isFirstLoad);
        }
    }

    /**
     * Order matters. loading is set and page reset before items are cleared, so a scroll during
     * the reset cannot request a page for the old state. The empty view stays hidden until the new
     * first page decides again.
     */
    private void reload(boolean isFirstLoad) {
        adapter.showNoMore();
        loading = true;
        emptyLayout.setVisibility(View.GONE);
        page = 1;
        items.clear();
        loadAds(isFirstLoad);
    }
}
