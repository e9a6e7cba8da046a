/*
 * Shows a tab with an image banner above a three-column grid of work items, plus pull-to-refresh.
 * It implements WorkView, so the HomePresenter2 created in onCreateView can push data back through
 * showBanners and showWorks. ButterKnife binds the views in onCreateView and clears them in
 * onDestroyView. A subscription to the "USER_EVENT" bus channel handles type 5 events by reloading
 * the user's profile and asking the presenter to load again.
 */
package com.velrania.teacher.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.dorvabex.weight.ad.listener.BannerClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.presenter.contract.MainTabView;
import com.velrania.teacher.home.presenter.HomePresenter2;
import com.velrania.teacher.api.FollowUserRequest;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.CusConvenientBanner;
import com.velrania.teacher.common.view.DividerGridItemDecoration;
import com.velrania.teacher.common.view.GlideImageHolder;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.adapter.WorkAdapter;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.home.entity.WorkBean;
import com.velrania.teacher.module.login.utils.LoginPreferences;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkFragment extends XybFragment implements WorkView {
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<WorkBean> workList = new ArrayList<>();
    /**
     * Created in onCreateView. The refresh listener and the user event handler both call it.
     */
    private MainTabView presenter;
    private WorkAdapter adapter;
    private Observable<RxUser> userEvents;

    @Override
    public void init() {
        tvTitle.setText("工作实习");
        // INVISIBLE hides the back area but keeps its space in the layout.
        llyBack.setVisibility(View.INVISIBLE);
        int[] wHGroup = ScreenUtils.getScreenSize(getContext(), true);
        convenientBanner.getLayoutParams().width = wHGroup[0];
        // The banner fills the screen width at a 5:2 ratio. Integer division runs first, so a
        // width of 1080 gives 216 * 2 = 432, and a width of 1081 also gives 432.
        convenientBanner.getLayoutParams().height = wHGroup[0] / 5 * 2;

        // Three spans lay the work items out in three vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        adapter = new WorkAdapter(getActivity(), workList, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A pull calls onRefreshDone and then setLoading(false). The first load in
                // onCreateView makes the same pair of calls but passes true.
                presenter.onRefreshDone();
                presenter.setLoading(false);
            }

        });
        convenientBanner.setParentView(refreshLayout);
    }

    @Override
    public void stopRefresh() {
        // refreshLayout is null once unbind has run in onDestroyView, so a late call after that is
        // ignored.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        // Binding comes first, so every @BindView field is set before any later code reads it.
        unbinder = ButterKnife.bind(this, view);
        presenter = new HomePresenter2(getActivity(), this);
        // Starts the first load as soon as the presenter exists, passing true where a
        // pull-to-refresh passes false.
        presenter.onRefreshDone();
        presenter.setLoading(true);
        userEvents = RxBus.getInstance().register("USER_EVENT");
        userEvents.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                if (rxUser.getEventType() == 5) {
                    // Sends "0" with the current user's uid. On code 200, the returned profile is
                    // saved in UserSession and the presenter loads again with true. Other codes
                    // are ignored.
                    FollowUserRequest.followUser(getContext(), UserSession.getUid(getContext()), "0",
                            WorkFragment.this, true, new ResultCallback<XybJavaResponseBean<UserCenterMain>>() {
                                @Override
                                public void onSuccess(XybJavaResponseBean<UserCenterMain> response) {
                                    if (response.getCode() == 200) {
                                        UserSession.savePersonInfo(getContext(), response.getData());
                                        presenter.setLoading(true);
                                    }
                                }
                            });
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register and bind in onCreateView. After unbind, the bound view fields are
        // null.
        RxBus.getInstance().unregister("USER_EVENT", userEvents);
        unbinder.unbind();
    }


    @Override
    public void showBanners(final List<BannerInfo> banners) {
        // A null list leaves the banner untouched. Image URLs are added in the same order as
        // banners, so a click position indexes straight into banners.
        if (banners != null) {
            final ArrayList<String> networkImages = new ArrayList<String>();
            for (BannerInfo banner : banners) {
                networkImages.add(banner.getBannerImgUrl());
            }
            convenientBanner.setPages(new BannerHolderCreator<GlideImageHolder>() {
                @Override
                public GlideImageHolder createHolder() {
                    return new GlideImageHolder();
                }
            }, networkImages)
                    .setPageIndicator(new int[]{R.drawable.lg_carousel_withe, R.drawable.lg_carousel_blue})
                    .setOnItemClickListener(new BannerClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            BannerInfo banner = banners.get(position);
                            // url type 3 opens the login page of the mini program
                            if (banner.getUrlType() == 3) {
                                // mSelectSchoolJson stays empty when no school name is stored,
                                // which leaves selectSchool empty in the path.
                                String mSelectSchoolJson = "";
                                String teacheraccount = "";

                                String schoolName = LoginPreferences.getLoginTeacherSchool(getContext());
                                if (StringUtils.isNotEmpty(schoolName)) {
                                    Id8NameVO idName = new Id8NameVO();
                                    idName.setId(LoginPreferences.getLoginTeacherSchoolId(getContext()));
                                    idName.setName(schoolName);
                                    Gson gson = new Gson();
                                    // Serializes the stored school id and name as an Id8NameVO.
                                    mSelectSchoolJson = gson.toJson(idName);
                                }
                                teacheraccount = LoginPreferences.getLoginTeacherName(getContext());

                                String path = "";
                                // Logged-in users get the teacher account and the school JSON in
                                // the query, and others get only identity=2. The values are joined
                                // into the path as they are.
                                if (UserSession.isLoggedIn(getContext()))
                                {
                                    path = "/pages/login/login/login?teacheraccount=" + teacheraccount
                                            + "&selectSchool=" + mSelectSchoolJson
                                            + "&identity=2";
                                } else {
                                    path = "/pages/login/login/login?identity=2";
                                }
                                UiHelper.openMiniProgram(getContext(), path);
                            } else if (banner.getBannerType() == 1
                                    || banner.getBannerType() == 2) {
                                // Banner types 1 and 2 open AdDetailActivity with the whole banner
                                // under "DATA". Any other type does nothing on click.
                                Intent intent = new Intent(getContext(), AdDetailActivity.class);
                                intent.putExtra("DATA", banner);
                                startActivity(intent);
                            }
                        }
                    });
            // A single banner stays still. Any other size, an empty list included, rotates every
            // 5000 ms.
            if (banners.size() == 1) {
                convenientBanner.stopTurning();
            } else {
                convenientBanner.startTurning(5000L);
            }
        }
    }

    @Override
    public void showWorks(List<WorkBean> workList) {
        // A null list keeps the current items. Otherwise the field list is refilled in place,
        // because the adapter was built on it. The parameter shadows the field, so this is needed.
        if (workList != null) {
            this.workList.clear();
            this.workList.addAll(workList);
            adapter.notifyDataSetChanged();
        }
    }
}
