/*
 * Screen showing one day's sign-in statistics: a date, a summary with a progress bar, four tab
 * pages of student lists and a side drawer of filters. onCreate binds the views, builds the filter
 * list, tabs and date picker, subscribes to filter events, then asks the presenter for today's
 * data with empty filters. The presenter answers through updataSignData, which stores the bean and
 * calls loadReminderNews to refresh the summary and the list on the current tab. selectedDate and
 * the three filter ids are shared state passed to every load, whether it comes from a date change,
 * the drawer's OK button or the role-switch dialog.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.DatePicker;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxFilter;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.common.view.DatePickerPopup;
import com.velrania.teacher.common.view.RecycleViewDivider;
import com.velrania.teacher.sign.statistics.presenter.SignDataPresenter;
import com.velrania.teacher.sign.statistics.presenter.SignDataPresenterImpl;
import com.velrania.teacher.user.api.TypeListRequest;
import com.velrania.teacher.module.common.adapter.SimpleFragmentPagerAdapter;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.entity.SsEntity;
import com.velrania.teacher.module.sign_statistics.adapter.SignDataAdapter;
import com.velrania.teacher.module.sign_statistics.bean.SignDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SignStatisticsActivity extends XybActivity implements SignStatisticsDataView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.no_activate)
    TextView noActivate;
    @BindView(R.id.no_clockin)
    TextView noClockin;
    @BindView(R.id.outwork)
    TextView outwork;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.more_fitter)
    TextView moreFitter;
    @BindView(R.id.pdv_processnum)
    ProgressDescView pdvProcessnum;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.lly_drawerLayout)
    LinearLayout llyDrawerLayout;

    /**
     * Holds the four list pages in tab order; each index matches a tab title and a TYPE_ constant.
     */
    private List<Fragment> fragments;//模块中的4个fragment
    private SimpleFragmentPagerAdapter pagerAdapter;//视图管理器
    private String[] tabTitles;//tab标题

    /**
     * Set only from onPageSelected; it starts at 0, the page the pager shows first.
     */
    private int currentTab;//当前的tab

    private SignStudentListFragment clockedFragment;//已打卡列表
    private SignStudentListFragment outClockedFragment;//外勤列表
    private SignStudentListFragment unClockedFragment;//未打卡列表
    private SignStudentListFragment unActivatedFragment;//未激活列表

    /**
     * Kept so onDestroy can unregister the same observable that was registered.
     */
    private Observable<RxFilter> filterObservable;   //筛选器的observable

    /**
     * Null until the first updataSignData; loadReminderNews does nothing while it is null.
     */
    private SignDataBean signData;

    @BindView(R.id.btn_reset)
    Button btnReset;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.recycler_view_ss)
    RecyclerView recyclerViewSs;            //筛选器的列表


    /**
     * The values equal the tab positions, so the statusType for a page is its index.
     */
    public static final int TYPE_CHECKED = 0;          //0：已打卡
    public static final int TYPE_OUT_CHECKED = 1;      //1：外勤
    public static final int TYPE_NO_CHECKED = 2;       //2：未打卡
    public static final int TYPE_NO_ACTIVATED = 3;     //3：未激活


    /**
     * Tracks the status of the tab last refreshed; it is set together with the fragment query in
     * loadReminderNews.
     */
    private int statusType = TYPE_CHECKED; //已打卡：0，外勤：1，未打卡：2，未激活：3,

    private String selectedDate;  //当前选定的时间
    /**
     * Empty until the drawer's OK button copies the adapter's selections in; choices made in the
     * drawer alone do not change what is loaded.
     */
    private String planFilter = "";  //筛选器中选定的计划Id
    private String formFilter = "";   //筛选器中选定的模块Id或模板Id
    private String projectFilter = "";  //筛选器中选定的项目Id

    /**
     * Positions are fixed as 0 plan, 1 form, 2 project; subscribeFilter updates the entries by
     * index.
     */
    private List<SsEntity> ssEntities = new ArrayList<>();

    private SignDataAdapter signAdapter;   //筛选器列表的适配器

    private DatePickerPopup datePicker;

    private SignDataPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_statistics);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        presenter = new SignDataPresenterImpl(this, this);
        initView();

        subscribeFilter();
        MobclickAgent.onEvent(context, "Tea_Sign_TimesChecking");


        // Uses the same "yyyy-MM-dd" format that the date picker callback writes, and all three
        // filters are still empty here.
        selectedDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        presenter.loadSignData(selectedDate, planFilter, formFilter, projectFilter);
    }

    private void initView() {
        tvTitle.setText("签到统计");
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setText("搜索");


        String s = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        tvDate.setText(s);

        // The drawer is seven eighths of the first value from getScreenSize, dividing first in int
        // math: 1080 gives 135 × 7 = 945.
        llyDrawerLayout.getLayoutParams().width = (ScreenUtils.getScreenSize(context, false)[0] / 8 * 7);

        //计划
        SsEntity ssEntity0 = new SsEntity();
        ssEntity0.setTitle("参与计划");
        ssEntity0.setType(1);

        ssEntities.add(ssEntity0);
        //模块
        SsEntity ssEntity1 = new SsEntity();
        ssEntity1.setTitle("参与形式");

        List<Id8NameListObj> list = new ArrayList<Id8NameListObj>();
        // The form entry starts with a single preselected choice whose id is empty; a plan event
        // later replaces this whole list.
        Id8NameListObj objNull = new Id8NameListObj();
        objNull.setId("");
        objNull.setSelected(true);
        objNull.setName("　全部　");
        list.add(objNull);
        ssEntity1.setChildList(list);

        ssEntities.add(ssEntity1);
        //项目
        SsEntity ssEntity2 = new SsEntity();
        ssEntity2.setTitle("参与项目");
        ssEntity2.setType(1);


        ssEntities.add(ssEntity2);

        recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));

        recyclerViewSs.addItemDecoration(new RecycleViewDivider(context, RecyclerView.VERTICAL, 30, getResources().getColor(R.color.app_background_color)));
        signAdapter = new SignDataAdapter(activity, ssEntities);

        recyclerViewSs.setAdapter(signAdapter);
        signAdapter.setSourceList(ssEntities);

        //时间选择器
        datePicker = new DatePickerPopup(this, tvDate);

        // The picker range runs from 90 days before now up to now, and the picker opens on today.
        Calendar mMinCalendar = Calendar.getInstance();
        mMinCalendar.setTime(DateUtils.addDays(mMinCalendar.getTime(), -90));// 向后倒推可选范围三个月
        datePicker.getPicker().setmMinCalendar(mMinCalendar);
        Calendar mMaxCalendar = Calendar.getInstance();
        datePicker.getPicker().setmMaxCalendar(mMaxCalendar);
        datePicker.getPicker().setDate(mMaxCalendar, DatePicker.Type.YEAR_MONTH_DAY);
        datePicker.setListener(new DatePickerPopup.OnDateSelectListener() {
            @Override   //选定时间之后回调
            public void onDateSelected(Date date) {
                // Keeps the current tab and filters and reloads only for the new date; the visible
                // tab refreshes when the data arrives.
                selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                tvDate.setText(selectedDate);
                presenter.loadSignData(selectedDate, planFilter, formFilter, projectFilter);
            }
        });

        // Titles are signed in, field sign-in, not signed in and not activated, in the same order
        // as the fragments and the TYPE_ constants.
        tabTitles = new String[]{"已签到", "外勤签到", "未签到", "未激活"};
        fragments = new ArrayList<Fragment>();
        //初始化4个fragment
        clockedFragment = SignStudentListFragment.newInstance();
        outClockedFragment = SignStudentListFragment.newInstance();
        unClockedFragment = SignStudentListFragment.newInstance();
        unActivatedFragment = SignStudentListFragment.newInstance();

        fragments.add(clockedFragment);
        fragments.add(outClockedFragment);
        fragments.add(unClockedFragment);
        fragments.add(unActivatedFragment);
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // A limit of 3 keeps all four pages alive, so switching tabs does not recreate a fragment
        // or drop its list.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        //页面切换后更新提示信息
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The first page gets no selection call at setup; its list is loaded by
                // updataSignData while currentTab is still 0.
                currentTab = position;
                loadReminderNews();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pdvProcessnum.setListener(new ProgressDescView.DetailClickListener() {
            @Override
            public void onDetailClick() {
                // Collapses the app bar with animation, leaving more room for the list below.
                appbar.setExpanded(false, true);

            }
        });

    }

    private void loadReminderNews() {
        if (signData == null) {
            return;
        }
        // Each case sets the label, count and percent for its status, records statusType and makes
        // that tab's fragment query with the current date and filters, so only the visible tab is
        // re-queried.
        switch (currentTab) {
            case 0:
                pdvProcessnum.setLab("已签到人数/应到人数");
                pdvProcessnum.setTv1(String.valueOf(signData.getClockTotal()));
                // The percent is rounded half up: 3 of 4 gives 75 + 0.5 = 75.5, cast to 75; 2 of 3
                // gives 66.67 + 0.5, cast to 67. With a need total of 0, the float division gives
                // NaN (cast to 0) for a count of 0 and Infinity (cast to Integer.MAX_VALUE)
                // otherwise.
                pdvProcessnum.setProgress((int) (signData.getClockTotal() * 100f / signData.getNeedTotal() + 0.5f));
                this.statusType = TYPE_CHECKED;
                clockedFragment.queryStudents(statusType, selectedDate, planFilter, formFilter, projectFilter);
                break;
            case 1:
                pdvProcessnum.setLab("外勤签到人数/应到人数");
                pdvProcessnum.setTv1(String.valueOf(signData.getOutClockTotal()));
                pdvProcessnum.setProgress((int) (signData.getOutClockTotal() * 100f / signData.getNeedTotal() + 0.5f));
                this.statusType = TYPE_OUT_CHECKED;
                outClockedFragment.queryStudents(statusType, selectedDate, planFilter, formFilter, projectFilter);
                break;
            case 2:
                pdvProcessnum.setLab("未签到人数/应到人数");
                pdvProcessnum.setTv1(String.valueOf(signData.getUnClockTotal()));
                pdvProcessnum.setProgress((int) (signData.getUnClockTotal() * 100f / signData.getNeedTotal() + 0.5f));
                this.statusType = TYPE_NO_CHECKED;
                unClockedFragment.queryStudents(statusType, selectedDate, planFilter, formFilter, projectFilter);
                break;
            case 3:
                pdvProcessnum.setLab("未激活人数/应到人数");
                pdvProcessnum.setTv1(String.valueOf(signData.getUnActivateTotal()));
                pdvProcessnum.setProgress((int) (signData.getUnActivateTotal() * 100f / signData.getNeedTotal() + 0.5f));
                this.statusType = TYPE_NO_ACTIVATED;
                unActivatedFragment.queryStudents(statusType, selectedDate, planFilter, formFilter, projectFilter);
                break;
            default:
                break;

        }


    }

    private void subscribeFilter() {
        // The observable is tied to the "FILTER_EVENT" key and must be unregistered under that key
        // in onDestroy.
        filterObservable = RxBus.getInstance().register("FILTER_EVENT");
        Action1<RxFilter> action1 = new Action1<RxFilter>() {

            @Override
            public void call(RxFilter rxEvent) {
                Id8NameListObj data = rxEvent.getData(); // 获取传递事件时设置的参数
                int eventType = rxEvent.getEventType();
                switch (eventType) {
                    // A plan choice clears the form and project selections, shows the plan name in
                    // entry 0, replaces the form choices with the plan's sub-list and clears the
                    // project name.
                    case 1:
                        signAdapter.setSelectedPlan(data);
                        signAdapter.setSelectedModule(null);
                        signAdapter.setSelectedData(null);

                        ssEntities.get(0).setName(data.getName());
                        ssEntities.get(1).setChildList(data.getObj());
                        ssEntities.get(2).setName(null);
                        signAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // A project choice only records it and shows its name in entry 2; any
                        // other event type is ignored.
                        signAdapter.setSelectedData(data);
                        ssEntities.get(2).setName(data.getName());
                        signAdapter.notifyDataSetChanged();

                    default:
                        break;
                }
            }
        };
        filterObservable.subscribe(action1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getInstance().unregister("FILTER_EVENT", filterObservable);// 防止内存泄漏，务必移除观察，请注意observable和subscribe是成对出现的
    }

    @OnClick({2131296426, 2131296416, 2131297285, 2131298133, 2131297371, 2131296376, 2131296979})
    public void onViewClicked(View view) {

        // Clicks on the drawer's controls change only the adapter's state until OK is pressed.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more_fitter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_right2:
                Intent intent = new Intent(this, SignStudentSearchActivity.class);
                // The label holds the same yyyy-MM-dd text as selectedDate, since both initView
                // and the picker callback set it.
                intent.putExtra("DATA", tvDate.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_time:
                if (datePicker != null) {
                    datePicker.show();
                }
                break;
            case R.id.btn_reset:
                // Clears the selections in the adapter only; the loaded data and the filter ids
                // keep their values until OK.
                signAdapter.reset();
                break;
            case R.id.btn_ok:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The adapter's ids become the shared filters, so later date changes and tab
                // refreshes also use them.
                planFilter = signAdapter.getPlanId();
                formFilter = signAdapter.getModuleId();
                projectFilter = signAdapter.getDataId();
                presenter.loadSignData(selectedDate, planFilter, formFilter, projectFilter);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open filter drawer and consumes the key; otherwise the default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changPower(String description) {
        // Offers two roles: the positive button switches to administrator (type 1), the negative
        // one to instructor (type 2). Either way the response message is shown, and only a 200
        // code reloads the data, once the user confirms.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(description);
        builder.setPositiveButton("切换管理员", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TypeListRequest.loadTypeList(activity, SignStatisticsActivity.this, 1, new ResultCallback<XybJavaResponseBean<String>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<String> stringXybJavaResponseBean) {
                        // Any code other than 200 only shows the message; nothing is reloaded.
                        if (stringXybJavaResponseBean.getCode() != 200) {
                            new CustomDialog.Builder(activity)
                                    .setMessage(stringXybJavaResponseBean.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            new CustomDialog.Builder(activity)
                                    .setMessage(stringXybJavaResponseBean.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Reloads with the unchanged date and filters after a
                                            // successful switch.
                                            presenter.loadSignData(selectedDate, planFilter, formFilter, projectFilter);
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
            }

        });

        // A type 2 request, with its response handled the same way as in the administrator branch.
        builder.setNegativeButton("切换指导老师", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TypeListRequest.loadTypeList(activity, SignStatisticsActivity.this, 2, new ResultCallback<XybJavaResponseBean<String>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<String> stringXybJavaResponseBean) {
                        if (stringXybJavaResponseBean.getCode() != 200) {
                            new CustomDialog.Builder(activity)
                                    .setMessage(stringXybJavaResponseBean.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            new CustomDialog.Builder(activity)
                                    .setMessage(stringXybJavaResponseBean.getMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            presenter.loadSignData(selectedDate, planFilter, formFilter, projectFilter);
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
            }

        }).create().show();

    }

    @Override
    public void updataSignData(SignDataBean bean) {
        // Stored before the refresh, because loadReminderNews reads signData.
        signData = bean;

        // Shows the denominator with a leading slash, so a need total of 40 becomes "/40".
        pdvProcessnum.setTv2(String.valueOf("/" + bean.getNeedTotal()));

        loadReminderNews();
    }


}
