/*
 * Shows a paged, pull-to-refresh list for the category passed in as an Id8NameVO, with ad rows
 * placed on top for logged-in users. onCreateView binds the views, wires the refresh and load-more
 * listeners, subscribes to the user and blog event buses, and starts loadAdvert, which in turn
 * starts loadList. reload and setVoAndReload rerun that chain from page 1. Every row lives in
 * dataList, which is handed to the adapter, and each change to it is followed by
 * notifyDataSetChanged. page holds the next page to request and advances only after a successful,
 * non-empty response.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.api.BangdiTypeListRequest;
import com.velrania.teacher.api.AdListRequest;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbBangDiInfo;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.adapter.BangdiListAdapter;
import com.velrania.teacher.module.home.entity.BangdiForTypeEntity;
import com.velrania.teacher.module.home.entity.BdAdList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.functions.Action1;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.db.cache.BangDiInfoMapper;

public class BangdiListFragment extends XybFragment implements RequestTag {

    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The Unbinder returned by ButterKnife.bind. Calling unbind in onDestroyView sets the three
     * bound views to null, which is why the request callbacks below check refreshLayout for null.
     */
    Unbinder unbinder;

    private BangdiListAdapter adapter;
    /**
     * Ad wrapper rows and list rows share this one list. It is passed to the adapter at creation,
     * so it is cleared and appended to rather than reassigned.
     */
    private ArrayList<DbBangDiInfo> dataList = new ArrayList<>();
    /**
     * The 1-based number of the next page to fetch. For example, after page 1 loads it becomes 2,
     * and reload sets it back to 1.
     */
    private int page = 1;
    /**
     * Read from the "DATA" argument in onCreateView and sent with every list request.
     * setVoAndReload can replace it.
     */
    private Id8NameVO vo;

    /**
     * Both observables are kept as fields so onDestroyView can unregister the same instances it
     * registered.
     */
    private Observable<RxUser> userEventObservable;
    private Observable<RxBlog> blogEventObservable;

    /**
     * Only USER_EVENT type 3 triggers a full reload, with loading shown. On BLOG_EVENT, type 1
     * updates a row's like state and type 2 its comment count. All other types are ignored.
     */
    private void initEvents() {
        userEventObservable = RxBus.getInstance().register("USER_EVENT");
        userEventObservable.subscribe(new Action1<RxUser>() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.1
            @Override // rx.functions.Action1
            public void call(RxUser rxUser) {
                if (rxUser.getEventType() == 3) {
                    BangdiListFragment.this.refreshByEvent(true);
                }
            }
        });
        this.blogEventObservable = RxBus.getInstance().register("BLOG_EVENT");
        this.blogEventObservable.subscribe(new Action1<RxBlog>() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.2
            @Override // rx.functions.Action1
            public void call(RxBlog rxBlog) {
                int eventType = rxBlog.getEventType();
                if (eventType == 1) {
                    BangdiListFragment.this.onBlogLike(rxBlog);
                } else if (eventType == 2) {
                    BangdiListFragment.this.onBlogComment(rxBlog);
                }
            }
        });
    }

    /**
     * page still being 1 means no page has loaded since the last reset, so an empty or rejected
     * first page shows the empty view. On later pages the rows already loaded stay visible and
     * only load-more is switched off.
     */
    private void showEmptyAndFinish() {
        if (this.page == 1) {
            this.llyEmpty.setVisibility(View.VISIBLE);
        }
        if (this.refreshLayout != null) {
            // Load-more stays disabled until reload calls setNoMoreData(false).
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initView() {
        FoucsStaggeredGridLayoutManager foucsStaggeredLinearLayoutManager = new FoucsStaggeredGridLayoutManager(1, 1);
        this.recyclerView.setLayoutManager(foucsStaggeredLinearLayoutManager);
        this.adapter = new BangdiListAdapter(getActivity(), this.dataList, this);
        this.recyclerView.setAdapter(this.adapter);

        // A pull-to-refresh reloads without showLoading, because the refresh header already shows
        // progress. loadList's onStart ends that header through finishRefresh.
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.3
            @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
            public void onRefresh(RefreshLayout refreshLayout) {
                Fragment parentFragment = BangdiListFragment.this.getParentFragment();
                // The parent is told only when it is a HomeFragment; under any other parent the
                // refresh still runs.
                if (parentFragment != null && (parentFragment instanceof HomeFragment)) {
                    HomeFragment homeFragment = (HomeFragment) parentFragment;
                    homeFragment.scheduleRefresh(DateUtils.formatDate(new Date()));
                }
                BangdiListFragment.this.refreshByEvent(false);
            }
        });
        // Load-more fetches the current page value, which already points one past the last page
        // loaded.
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.4
            @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
            public void onLoadMore(RefreshLayout refreshLayout) {
                BangdiListFragment.this.loadList(false);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bangdi_list, (ViewGroup) null);
        this.unbinder = ButterKnife.bind(this, inflate);
        // getArguments() is dereferenced without a null check, so the fragment must be built
        // through newInstance, which stores the "DATA" argument.
        this.vo = (Id8NameVO) getArguments().getSerializable("DATA");
        initView();
        initEvents();
        // The first fetch runs with showLoading true, unlike pull-to-refresh.
        loadAdvert(true);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The stored observables are unregistered before the views are unbound, so bus events are
        // not handled against released views.
        RxBus.getInstance().unregister("USER_EVENT", this.userEventObservable);
        RxBus.getInstance().unregister("BLOG_EVENT", this.blogEventObservable);
        super.onDestroyView();
        // From here on, llyEmpty, recyclerView and refreshLayout are null.
        this.unbinder.unbind();
    }

    /**
     * showLoading decides whether showLoading() runs and is passed on to loadList. The list fetch
     * starts from the ad request's onStart, and logged-out users skip the ads and fetch the list
     * directly.
     */
    private void loadAdvert(final boolean showLoading) {
        if (UserSession.isLoggedIn(getContext())) {
            AdListRequest.getAdList(getContext(), UserSession.getUid(getContext()), this, false, new ResultCallback<XybJavaResponseBean<BdAdList>>() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.5
                @Override // com.velrania.teacher.base.ResultCallback
                public void onResponse(Request request) {
                    if (showLoading) {
                        BangdiListFragment.this.showLoading();
                    }
                }

                @Override // com.velrania.teacher.base.ResultCallback
                public void onSuccess(XybJavaResponseBean<BdAdList> xybJavaResponseBean) {
                    // Ads are added only for code 200 with non-null data and advList. In every
                    // other case this callback does nothing, and the list rows show without ads.
                    if (xybJavaResponseBean != null && xybJavaResponseBean.getCode() == 200 && xybJavaResponseBean.getData() != null && xybJavaResponseBean.getData().getAdvList() != null) {
                        ArrayList arrayList = new ArrayList();
                        for (BdAdList.BdAdInfo bdAdInfo : xybJavaResponseBean.getData().getAdvList()) {
                            DbBangDiInfo dbBangDiInfo = new DbBangDiInfo();
                            // Each ad is wrapped in a DbBangDiInfo tagged with type "99" so it can
                            // sit in dataList beside the rows produced by convertBangdiTypeList.
                            dbBangDiInfo.setType("99");
                            dbBangDiInfo.setBdAdInfo(bdAdInfo);
                            arrayList.add(dbBangDiInfo);
                        }
                        // Inserting at index 0 keeps the ads ahead of any list rows that the list
                        // fetch, started from onStart, may already have appended. Ad rows do not
                        // affect page.
                        BangdiListFragment.this.dataList.addAll(0, arrayList);
                        BangdiListFragment.this.adapter.notifyDataSetChanged();
                    }
                }

                @Override // com.velrania.teacher.base.ResultCallback
                public void onStart() {
                    BangdiListFragment.this.loadList(showLoading);
                }
            });
        } else {
            loadList(showLoading);
        }
    }

    private void loadList(final boolean showLoading) {
        // The request sends the current page and vo. The callbacks below handle showing and hiding
        // the loading state, appending rows, advancing page and setting the footer state.
        BangdiTypeListRequest.getBangdiByType(getContext(), UserSession.getUid(getContext()), this.page, this.vo, this, false, new ResultCallback<XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>>>() { // from class: com.velrania.teacher.module.home.ui.BangdiListFragment.6
            @Override // com.velrania.teacher.base.ResultCallback
            public void onResponse(Request request) {
                if (showLoading) {
                    BangdiListFragment.this.showLoading();
                }
            }

            @Override // com.velrania.teacher.base.ResultCallback
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>> xybJavaResponseBean) {
                // A null body, a non-200 code, null data and an empty list all end in
                // showEmptyAndFinish and leave page unchanged.
                if (xybJavaResponseBean == null) {
                    BangdiListFragment.this.showEmptyAndFinish();
                } else if (xybJavaResponseBean.getCode() != 200) {
                    BangdiListFragment.this.showEmptyAndFinish();
                } else {
                    XybJavaListBean<BangdiForTypeEntity> data = xybJavaResponseBean.getData();
                    if (data == null) {
                        BangdiListFragment.this.showEmptyAndFinish();
                        return;
                    }
                    List<BangdiForTypeEntity> list = data.getList();
                    if (list == null || list.size() <= 0) {
                        BangdiListFragment.this.showEmptyAndFinish();
                        return;
                    }
                    // New rows are appended after the ads and any earlier pages.
                    BangdiListFragment.this.dataList.addAll(BangDiInfoMapper.convertBangdiTypeList(list));
                    BangdiListFragment.this.adapter.notifyDataSetChanged();
                    // page advances only here, after a non-empty success.
                    BangdiListFragment.this.page++;
                    int maxPage = data.getMaxPage();
                    // refreshLayout can be null when the response arrives after onDestroyView has
                    // unbound the views.
                    if (BangdiListFragment.this.refreshLayout != null) {
                        // Worked example: page 1 loads, so page becomes 2. With maxPage 1, 2 > 1
                        // and load-more is switched off. With maxPage 3, finishLoadMore keeps it
                        // enabled for page 2.
                        if (BangdiListFragment.this.page > maxPage) {
                            BangdiListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            BangdiListFragment.this.refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override // com.velrania.teacher.base.ResultCallback
            public void onFailure(Call call, Exception exc) {
                super.onFailure(call, exc);
                // A failure only stops the load-more footer. page is not advanced, so the next
                // load-more asks for the same page again, and the empty view is not shown.
                if (BangdiListFragment.this.refreshLayout != null) {
                    BangdiListFragment.this.refreshLayout.finishLoadMore();
                }
            }

            @Override // com.velrania.teacher.base.ResultCallback
            public void onStart() {
                super.onStart();
                // Ends both the loading state that onResponse may have started and the
                // pull-to-refresh header.
                BangdiListFragment.this.dissLoading();
                if (BangdiListFragment.this.refreshLayout != null) {
                    BangdiListFragment.this.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Stores the vo under "DATA", the key onCreateView reads back.
     */
    public static BangdiListFragment newInstance(Id8NameVO id8NameVO) {
        BangdiListFragment bangdiListFragment = new BangdiListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", id8NameVO);
        bangdiListFragment.setArguments(bundle);
        return bangdiListFragment;
    }

    /**
     * Finds the first row whose blog id, turned into a string, equals blogId: a blogId of "42"
     * matches a blog id of 42. It sets the praise flag to 1 or 0 from isDz, copies the like count
     * and stops. Rows without a blog are skipped, and the adapter is notified even when nothing
     * matched.
     */
    private void onBlogLike(RxBlog rxBlog) {
        String blogId = rxBlog.getBlogId();
        if (StringUtils.isNotEmpty(blogId)) {
            Iterator<DbBangDiInfo> it = this.dataList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DbBangDiInfo next = it.next();
                if (next.getBlog() != null && blogId.equals(String.valueOf(next.getBlog().getBlog_id()))) {
                    next.getBlog().setBlog_user_praise(rxBlog.isDz() ? 1 : 0);
                    next.getBlog().setBlog_like_count(rxBlog.getLikeCount());
                    break;
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parent HomeFragment, if any, is told before the list resets and refetches.
     */
    private void refreshByEvent(boolean showLoading) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof HomeFragment)) {
            ((HomeFragment) parentFragment).scheduleRefresh(DateUtils.formatDate(new Date()));
        }
        reload(showLoading);
    }

    /**
     * Uses the same first-match search as onBlogLike, but updates only the comment count.
     */
    private void onBlogComment(RxBlog rxBlog) {
        String blogId = rxBlog.getBlogId();
        if (StringUtils.isNotEmpty(blogId)) {
            Iterator<DbBangDiInfo> it = this.dataList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DbBangDiInfo next = it.next();
                if (next.getBlog() != null && blogId.equals(String.valueOf(next.getBlog().getBlog_id()))) {
                    next.getBlog().setBlog_comment_count(rxBlog.getCommentCount());
                    break;
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The order matters: page must be 1 before loadAdvert starts loadList, which reads it.
     * setNoMoreData(false) also lifts any earlier finishLoadMoreWithNoMoreData, so load-more works
     * again for the new round.
     */
    public void reload(boolean showLoading) {
        this.llyEmpty.setVisibility(View.GONE);
        this.page = 1;
        this.dataList.clear();
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.setNoMoreData(false);
        loadAdvert(showLoading);
    }

    /**
     * A null vo is ignored: the current vo and the rows on screen stay as they are.
     */
    public void setVoAndReload(Id8NameVO id8NameVO, boolean showLoading) {
        if (id8NameVO != null) {
            this.vo = id8NameVO;
            reload(showLoading);
        }
    }
}
