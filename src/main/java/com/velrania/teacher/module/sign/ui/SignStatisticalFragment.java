/*
 * Shows one plan's sign records. SignHistoryPresenter, held as SignPlanPickerView, loads data and
 * calls back showPlanBean, setPlanEmpty, showHistory and showCalendarMonth, while this fragment
 * tells it which month to load from shownMonth. The plan comes from newInstance arguments, an
 * updatePlan call, or the presenter. updatePlan clears the calendar dots and reloads the viewed
 * month. A month change, a pull-down, a plan change and the "SIGN_EVENT" bus all trigger reloads,
 * while selecting a date only re-filters the already loaded record. markedDays keeps repeated
 * loads from stacking duplicate dots.
 */
package com.velrania.teacher.module.sign.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.adapter.recycleview.MultiItemTypeAdapter;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.calendarview.CalendarDay;
import com.dorvabex.weight.calendarview.MaterialCalendarView;
import com.dorvabex.weight.calendarview.OnDateSelectedListener;
import com.dorvabex.weight.calendarview.OnMonthChangedListener;
import com.dorvabex.weight.calendarview.decorators.DotDecorator;
import com.haibin.calendarview.Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.module.sign.adapter.SignHistoryDetailAdapter;
import com.velrania.teacher.module.sign.adapter.SignStatisticalDetailBinder;
import com.velrania.teacher.module.sign.adapter.SignStatisticalEmptyBinder;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;
import com.velrania.teacher.sign.presenter.SignHistoryPresenter;
import com.velrania.teacher.sign.view.SignHistoryView;
import com.velrania.teacher.sign.view.SignPlanPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

/**
 * 签到统计（SignActivity 的第二个标签）：当前计划的月历，签过到的日子打点，下面是本月与累计签到天数和选中那天的签到明细。
 * 点计划行换看别的计划，点月份选年月，下拉重新加载当月。
 */
public class SignStatisticalFragment extends XybFragment implements SignHistoryView {

    private View llyPlan;
    private TextView tvPlanName;
    private TextView tvProjectName;
    private TextView tvProjectDate;
    private TextView tvPlanEmpty;
    private SmartRefreshLayout refreshLayout;
    private TextView tvMonth;
    private MaterialCalendarView calendarView;

    /**
     * Built in onCreateView, so it is null until the view exists; updatePlan checks for that and
     * only stores the plan.
     */
    private SignPlanPickerView presenter;
    /**
     * 正在看的计划。视图建好前 updatePlan 给的计划也记在这里，onCreateView 用它。
     */
    private PlanDefaultVO planDefault;
    /**
     * 月历当前显示的月份
     */
    private Date shownMonth = new Date();
    /**
     * Holds at most one record, the latest detail from showHistory, and is the adapter's backing
     * list.
     */
    private List<SignHistoryVO> historyList = new ArrayList<>();
    private MultiItemTypeAdapter<SignHistoryVO> adapter;
    private SignHistoryDetailAdapter singleBinder;
    private SignStatisticalDetailBinder detailBinder;
    private SignStatisticalEmptyBinder emptyBinder;
    /**
     * 已在月历上打点的日子（Calendar.toString()，yyyyMMdd）
     */
    private Set<String> markedDays = new HashSet<>();
    /**
     * Kept so onDestroyView unregisters the very observable this fragment subscribed to.
     */
    private Observable<RxSignEvent> signEventObservable;

    /**
     * 计划为空时不带参数，页面自己向服务器取当前计划。
     */
    public static SignStatisticalFragment newInstance(PlanDefaultVO planDefaultVO) {
        SignStatisticalFragment fragment = new SignStatisticalFragment();
        // Without a plan no arguments are set at all, so getArguments returns null in
        // onCreateView.
        if (planDefaultVO != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", planDefaultVO);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_sign_statistical, null);
        presenter = new SignHistoryPresenter(getActivity(), this);
        initView(view);
        // Subscribes once per created view, paired with the unregister in onDestroyView.
        subscribeSignEvent();
        Bundle bundle = getArguments();
        // A plan already given through updatePlan before the view existed takes precedence over
        // the argument.
        if (planDefault == null && bundle != null) {
            planDefault = (PlanDefaultVO) bundle.getSerializable("DATA");
        }
        if (planDefault != null) {
            SignPlanDefaultBean signPlanDefaultBean = new SignPlanDefaultBean();
            signPlanDefaultBean.setClockType(SignPlanDefaultBean.TYPE_NORMAL);
            signPlanDefaultBean.setClockVO(planDefault);
            presenter.showPlanBean(signPlanDefaultBean);
        }
        // 已有计划时直接回到 showPlanBean，否则先向服务器取当前计划
        presenter.setLoading(true);
        return view;
    }

    private void initView(View view) {
        llyPlan = view.findViewById(R.id.lly_plan);
        tvPlanName = (TextView) view.findViewById(R.id.tv_plan_name);
        tvProjectName = (TextView) view.findViewById(R.id.tv_project_name);
        tvProjectDate = (TextView) view.findViewById(R.id.tv_project_date);
        tvPlanEmpty = (TextView) view.findViewById(R.id.tv_plan_empty);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        tvMonth = (TextView) view.findViewById(R.id.tv_month);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        RecyclerView rvDetail = (RecyclerView) view.findViewById(R.id.rv_detail);

        // A different plan chosen in SignPlanStatisticalListActivity comes back as bus event 5,
        // handled in subscribeSignEvent.
        llyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openStatistics();
            }
        });
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindView(tvMonth);
            }
        });
        // Only pull-down is used, because the detail list holds one record and is not paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes at once instead of after the load, so the pull gives no
                // ongoing progress state.
                refreshLayout.finishRefresh();
                // 不读缓存，重新取当月
                presenter.showPlanMessage(false, DateUtils.format(shownMonth, "yyyy-MM"), false);
            }
        });

        // 选中日期的明细：单次签到、签到加签退、当天无记录，三者按记录的签到规则认领
        String today = DateUtils.format(new Date(), "yyyy-MM-dd");
        // All three binders start on today, matching the calendar's initial selection set below.
        singleBinder = new SignHistoryDetailAdapter(getActivity(), today);
        detailBinder = new SignStatisticalDetailBinder(getActivity(), today);
        emptyBinder = new SignStatisticalEmptyBinder(today);
        singleBinder.setImageClickListener(new SignHistoryDetailAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                openImage(url);
            }
        });
        detailBinder.setListener(new SignStatisticalDetailBinder.ImgUrlClickListener() {
            @Override
            public void onImgUrlClick(String imgUrl) {
                openImage(imgUrl);
            }
        });
        // The adapter shares historyList with showHistory, which changes it in place.
        adapter = new MultiItemTypeAdapter<>(getActivity(), historyList);
        adapter.addItemViewDelegate(singleBinder);
        adapter.addItemViewDelegate(detailBinder);
        adapter.addItemViewDelegate(emptyBinder);
        // With nested scrolling off, the detail list moves with the surrounding content instead of
        // scrolling on its own.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDetail.setAdapter(adapter);

        // The calendar's own header is hidden; tvMonth shows the month instead and is set in
        // onMonthChanged.
        calendarView.setTopbarVisible(false);
        calendarView.setSelectedDate(new Date());
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // No reload happens on selection. The binders just switch to the chosen day; for
                // example, a tap on day 3 passes that month's "yyyy-MM-03" string to all three.
                String clockDate = DateUtils.format(date.getDate(), "yyyy-MM-dd");
                singleBinder.setDate(clockDate);
                detailBinder.setClockDate(clockDate);
                emptyBinder.setClockDate(clockDate);
                adapter.notifyDataSetChanged();
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Reached both by swiping and by setCurrentDate in showCalendarMonth. shownMonth
                // is updated first so later refreshes, plan changes and events reload this same
                // month.
                shownMonth = date.getDate();
                tvMonth.setText(DateUtils.format(shownMonth, "yyyy年MM月"));
                presenter.showPlanMessage(true, DateUtils.format(shownMonth, "yyyy-MM"), true);
            }
        });
        // 与年月选择器同一范围：2008 年 1 月到本月
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        minCalendar.set(2008, 0, 1);
        // Minimum and maximum are applied in one committed edit. The maximum is now, so no month
        // after the current one can be shown.
        calendarView.state()
                .edit()
                .setMinimumDate(minCalendar.getTime())
                .setMaximumDate(new Date())
                .commit();
    }

    private void openImage(String url) {
        // Wraps the single url into a one-item PhotoList under "IMG_DATA" for PhotoViewActivity.
        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        PhotoList photoList = new PhotoList();
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setUrl(url);
        photoInfos.add(photoInfo);
        photoList.setPhotoInfos(photoInfos);
        intent.putExtra("IMG_DATA", photoList);
        startActivity(intent);
    }

    private void subscribeSignEvent() {
        signEventObservable = RxBus.getInstance().register("SIGN_EVENT");
        signEventObservable.subscribe(new Action1<RxSignEvent>() {
            @Override
            public void call(RxSignEvent event) {
                switch (event.getEventType()) {
                    // 签到成功（1）、外勤签到成功（4）：该计划本月的记录作废，正看本月时重新加载
                    case 1:
                    case 4:
                        presenter.showPlanForDate(event.getPlanDefaultVO(), shownMonth);
                        break;
                    // 在签到统计的计划列表里选了另一个计划
                    case 5:
                        // A null plan is ignored. A real one replaces the current plan with
                        // isReload true, clearing the dots and reloading shownMonth.
                        if (event.getPlanDefaultVO() != null) {
                            updatePlan(event.getPlanDefaultVO(), true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 签到页换了计划时由 SignActivity 调用；isReload 为 true 时重新加载所看月份。
     */
    public void updatePlan(PlanDefaultVO planDefaultVO, boolean isReload) {
        planDefault = planDefaultVO;
        // Before onCreateView the plan is only stored; the UI and presenter calls below would
        // touch views and a presenter that do not exist yet.
        if (presenter == null) {
            return;
        }
        // The presenter learns the new plan before the reload below, so that load is for this
        // plan.
        presenter.showPlan(planDefaultVO);
        bindPlanInfo(planDefaultVO);
        if (isReload) {
            // The set and the decorators are cleared together. Clearing only the set would stack
            // duplicate dots, and clearing only the decorators would block re-dotting of known
            // days.
            markedDays.clear();
            calendarView.removeDecorators();
            // Reloads the month being viewed, not the current month, now for the new plan.
            presenter.showPlanMessage(true, DateUtils.format(shownMonth, "yyyy-MM"), true);
        }
    }

    private void bindPlanInfo(PlanDefaultVO planDefaultVO) {
        tvPlanName.setText(planDefaultVO.getPlanName());
        String projectName = planDefaultVO.getProjectName();
        String projectDateName = planDefaultVO.getProjectDateName();
        // Example: project "A" with date name "B" shows "A(B)"; with an empty date name it shows
        // just "A".
        if (StringUtils.isNotEmpty(projectDateName)) {
            projectName = projectName + "(" + projectDateName + ")";
        }
        tvProjectName.setText(projectName);
        tvProjectDate.setText(planDefaultVO.getStartDate() + " ~ " + planDefaultVO.getEndDate());
        // Shows the plan area and hides the empty text, the exact reverse of setPlanEmpty.
        llyPlan.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        tvPlanEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showPlanBean(SignPlanDefaultBean planBean) {
        PlanDefaultVO clockVO = planBean.getClockVO();
        // A bean without a plan means none exists, so the empty state replaces the calendar and
        // the details.
        if (clockVO == null) {
            setPlanEmpty();
            return;
        }
        // Passes through updatePlan with reload, so labels, dots and the month's data all change
        // together.
        updatePlan(clockVO, true);
    }

    @Override
    public void setPlanEmpty() {
        llyPlan.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        tvPlanEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistory(SignHistoryVO detail, Map<String, Calendar> calendarMap) {
        // The list is rebuilt from scratch each time; a null detail leaves it with no rows.
        historyList.clear();
        if (detail != null) {
            historyList.add(detail);
        }
        adapter.notifyDataSetChanged();
        // 只给新出现的日子打点，已打过的不再加装饰
        List<CalendarDay> newDays = new ArrayList<>();
        for (String key : calendarMap.keySet()) {
            // add returns false for a key already dotted. For example, if days 1 and 2 are dotted
            // and a reload returns days 2 and 3, only day 3 gets a new dot.
            if (markedDays.add(key)) {
                // A key that fails to parse stays in markedDays but never gets a dot.
                Date day = DateUtils.parse(key, "yyyyMMdd");
                if (day != null) {
                    newDays.add(CalendarDay.from(day));
                }
            }
        }
        if (!newDays.isEmpty()) {
            // 与 SignHistoryPresenter 给标记设的颜色相同
            calendarView.addDecorator(new DotDecorator(0xFF40DB25, DensityUtils.dp2px(getActivity(), 2), newDays));
        }
    }

    @Override
    public void showCalendarMonth(int curYear, int curMonth) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // curMonth is 1-based while Calendar months are 0-based, so 3 becomes 2, which is March.
        calendar.set(curYear, curMonth - 1, 1);
        // 月历翻到该月后 onMonthChanged 加载该月
        calendarView.setCurrentDate(calendar.getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops a destroyed view's subscriber from still reaching its presenter
        // and views when later events arrive.
        RxBus.getInstance().unregister("SIGN_EVENT", signEventObservable);
    }
}
