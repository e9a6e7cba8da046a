/*
 * Builds the work tab: a title bar with an invisible back control, a full-width banner carousel
 * filled from a network call, and a three-column grid of menu entries picked by the stored user's
 * role type and insurance switch. onCreateView binds the views, runs initViews (which sizes the
 * banner and builds the menu once), starts loadBanners, and then subscribes to "LOGIN_EVENT" on
 * RxBus so that each login rebuilds the menu. Menu entries come from parallel arrays of titles,
 * icons and Activity classes. addMenuItems turns them into WorkBean items in workItems, and a new
 * WorkAdapter then shows them. The subscription is unregistered in onDestroyView.
 */
package com.velrania.user.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.ad.ConvenientBanner;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.dorvabex.weight.ad.listener.BannerClickListener;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.DividerGridItemDecoration;
import com.velrania.user.common.view.BannerHolderView;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.user.module.common.ui.AdDetailActivity;
import com.velrania.user.module.home.api.HomeApi;
import com.velrania.user.module.home.adapter.WorkAdapter;
import com.velrania.user.module.home.entity.BannerList;
import com.velrania.user.module.home.entity.WorkBean;
import com.velrania.user.module.insurance.ui.NewInsActivity;
import com.velrania.user.module.login.entity.LoginEvent;
import com.velrania.user.module.my_student.ui.MyStudentListActivity;
import com.velrania.user.module.notice.ui.NoticeWriteActivity;
import com.velrania.user.module.reg_review.ui.RegReviewActivity;
import com.velrania.user.module.sign_statistics.ui.SignStatisticsActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * 工作实习板块
 */
public class WorkFragment extends BaseFragment {

    /**
     * WorkFragment_ViewBinding assigns these four fields in its constructor and sets them back to
     * null in unbind, so they are null before binding and after unbinding.
     */
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Single-entry menu used for role 1 and when no user is stored. As with each title/icon/class
     * triple here, index i of the three arrays makes one entry, so their lengths and order must
     * match.
     */
    private String[] insTitles = {"实习险",};
    private int[] insIcons = {R.drawable.work_menu_insurance_icon, };
    private Class[] insClasses = {NewInsActivity.class};

    /**
     * Six-entry menu for role 5. The insurance entry sits at index 4 in all three arrays, and the
     * five-entry copies in loadMenu leave out exactly that index.
     */
    private String[] menuTitles = {"签到统计", "我的实习生", "公告", "报名审核", "实习险", "周日志批阅"};
    private int[] menuIcons = {R.drawable.work_menu_statistics_icon, R.drawable.work_menu_trainee_icon, R.drawable.work_menu_notice_icon,
            R.drawable.work_menu_audit_icon, R.drawable.work_menu_insurance_icon, R.drawable.work_menu_diary_icon};
    private Class[] menuClasses = {SignStatisticsActivity.class, MyStudentListActivity.class, NoticeWriteActivity.class,
            RegReviewActivity.class, NewInsActivity.class, BlogMarkingListActivity.class};

    /**
     * The list handed to each new WorkAdapter. loadMenu clears and refills it, so entries never
     * pile up across rebuilds.
     */
    private ArrayList<WorkBean> workItems= new ArrayList<>();
    /**
     * Kept so that onDestroyView can unregister the same Observable from RxBus.
     */
    private Observable<LoginEvent> loginEvents;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root element has no parent to resolve its layout
        // attributes against.
        View view = inflater.inflate(R.layout.fragment_work, null);
        ButterKnife.bind(this, view);
        // initViews must follow bind because it uses tvTitle, convenientBanner and recyclerView.
        initViews();
        loadBanners();

        // 接收登录信息
        loginEvents = RxBus.get().register("LOGIN_EVENT");
        // Each login event rebuilds the menu, so a login that happens while this view exists shows
        // role-specific entries without recreating the fragment.
        loginEvents.subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                onLoginEvent(loginEvent);
            }

            public void onLoginEvent(LoginEvent loginEvent) {
                // 加载功能
                loadMenu();
            }
        });
        return view;
    }

    /**
     * 初始化
     */
    private void initViews() {
        initTitle();
        initBannerSize();
        // The scroll listener and divider are added only here, not in loadMenu, so repeated menu
        // rebuilds do not stack extra decorations.
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        loadMenu();
    }

    /**
     * 加载功能
     */
    private void loadMenu() {
        // Clearing first makes each call a full rebuild.
        workItems.clear();
        // With no stored user, the else branch shows the single insurance entry and ignores any
        // switch.
        if (UserSession.getUser(getContext()) != null) {
            // Only role types 1 and 5 add entries. Any other value leaves workItems empty and the
            // grid blank.
            switch (UserSession.getUser(getContext()).getRole_type()) {
                // Role 1 shows the insurance entry only when isInsurance_switch is true, and
                // otherwise shows no entries at all.
                case 1:
                    String[] insTitlesShown = insTitles;
                    int[] insIconsShown = insIcons;
                    Class[] insClassesShown = insClasses;
                    if (!UserSession.getUser(getContext()).isInsurance_switch()) {
                       // The empty arrays apply to this call only; the fields keep the full list.
                       insTitlesShown = new String[]{};
                        insIconsShown = new int[]{};
                        insClassesShown = new Class[]{};
                    }
                    // 加载功能
                    addMenuItems(insTitlesShown, insIconsShown, insClassesShown);
                    break;
                // Role 5 shows all six entries when the switch is on, and the other five in the
                // same order when it is off.
                case 5:
                    // 关闭
                    String[] menuTitlesShown = menuTitles;
                    int[] menuIconsShown = menuIcons;
                    Class[] menuClassesShown = menuClasses;
                    if (!UserSession.getUser(getContext()).isInsurance_switch()) {
                        // These five-entry arrays, without the insurance entry, are used for this
                        // call only.
                        menuTitlesShown = new String[]{"签到统计", "我的实习生", "公告", "报名审核",  "周日志批阅"};
                        menuIconsShown = new int[]{R.drawable.work_menu_statistics_icon, R.drawable.work_menu_trainee_icon, R.drawable.work_menu_notice_icon,
                                R.drawable.work_menu_audit_icon, R.drawable.work_menu_diary_icon};
                        menuClassesShown = new Class[]{SignStatisticsActivity.class, MyStudentListActivity.class, NoticeWriteActivity.class,
                                RegReviewActivity.class, BlogMarkingListActivity.class};
                    }
                    // 加载功能
                    addMenuItems(menuTitlesShown, menuIconsShown, menuClassesShown);
                    break;
            }
        } else {
            addMenuItems(insTitles, insIcons, insClasses);
        }
        // A fresh layout manager and adapter are set on each call, so a rebuild after login
        // replaces the old grid. For example, six entries give two rows of three.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        WorkAdapter workAdapter = new WorkAdapter(getContext(), workItems);
        recyclerView.setAdapter(workAdapter);
    }

    /**
     * 加载
     *
     * @param menuTitles
     * @param menuIcons
     * @param menuClasses
     */
    private void addMenuItems(String[] menuTitles, int[] menuIcons, Class[] menuClasses) {
        // Iterates by the title array's length and reads icons and classes at the same index, so a
        // shorter icon or class array throws ArrayIndexOutOfBoundsException. Empty arrays add
        // nothing.
        for (int i = 0; i < menuTitles.length; i++) {
            WorkBean workBean = new WorkBean();
            workBean.setImgRes(menuIcons[i]);
            workBean.setName(menuTitles[i]);
            workBean.setClazz(menuClasses[i]);
            workItems.add(workBean);
        }
    }

    /**
     * 初始化轮播图片大小
     */
    private void initBannerSize() {
        // ints[0] is taken as the width for both dimensions below.
        int[] ints = ScreenUtils.getScreenSize(getContext(), true);
        convenientBanner.getLayoutParams().width = ints[0];
        // The integer division runs first, so the height is two fifths of the width rounded down
        // at the divide. For example, 1080 gives 216 * 2 = 432, and 1081 also gives 432.
        convenientBanner.getLayoutParams().height = ints[0] / 5 * 2;
    }

    /**
     * 标题
     */
    private void initTitle() {
        tvTitle.setText("工作实习");
        // INVISIBLE, unlike GONE, keeps the back control's space in the layout.
        llyBack.setVisibility(View.INVISIBLE);
    }

    /**
     * Only a response whose states is 0 fills the carousel. Any other value leaves the banner
     * unchanged.
     */
    public void loadBanners() {
        HomeApi.getBannerList(getContext(), new ResponseCallback<BaseResponse<BannerList>>(getContext(), true) {
            @Override
            public void onResponse(final BaseResponse<BannerList> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:

                        ArrayList<String> strings = new ArrayList<>();
                        // Image URLs are collected in list order, so page index i matches
                        // banner_list entry i, which the click handler relies on.
                        for (BannerList.BannerInfo bannerInfo : response.getData().getBanner_list()) {
                            strings.add(bannerInfo.getBanner_img_url());
                        }
                        convenientBanner.setPages(new BannerHolderCreator() {
                            @Override
                            public BannerHolderView createHolder() {
                                return new BannerHolderView();
                            }
                        }, strings)
                                .setPageIndicator(new int[]{R.drawable.lg_carousel_withe, R.drawable.lg_carousel_blue}).setOnItemClickListener(new BannerClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Looks the entry up in the captured response's list, so a page
                                // position must index the same list that built strings.
                                BannerList.BannerInfo bannerInfo = response.getData().getBanner_list().get(position);
                                // Type 3 banners ignore clicks. Every other type opens
                                // AdDetailActivity with the whole BannerInfo under the "DATA"
                                // extra.
                                if (bannerInfo.getBanner_type() != 3) {
                                    Intent intent = new Intent(WorkFragment.this.getContext(), AdDetailActivity.class);
                                    intent.putExtra("DATA", bannerInfo);
                                    startActivity(intent);
                                }
                            }
                        });
                        // A single page stays still. Two or more pages, and also an empty list,
                        // reach startTurning with a 5000 ms interval.
                        if (strings.size() == 1) {
                            convenientBanner.stopTurning();
                        } else {
                            convenientBanner.startTurning(5000L);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the Observable that was registered in onCreateView, so login events stop reaching
        // this view's menu code.
        RxBus.get().unregister("LOGIN_EVENT", loginEvents);
    }
}
