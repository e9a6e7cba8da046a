/*
 * Shows one student's clock-in history for a month: a header filled from the intent's student
 * record, a month calendar with coloured dots, and a list of entries for the selected day. Paging
 * the calendar requests that month's history, and a successful reply updates the counts, redraws
 * the dots and rebuilds the day's list. The month label monthText is shared state: it is set by
 * the calendar, the picker and initialisation, and both the bus handler and refreshDetail read it
 * back. A bus subscription registered in onCreate reloads the shown month and is released in
 * onDestroy.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.DatePicker;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.dorvabex.weight.calendarview.CalendarDay;
import com.dorvabex.weight.calendarview.WeekUtils;
import com.dorvabex.weight.calendarview.DayViewDecorator;
import com.dorvabex.weight.calendarview.MaterialCalendarView;
import com.dorvabex.weight.calendarview.OnDateSelectedListener;
import com.dorvabex.weight.calendarview.OnMonthChangedListener;
import com.dorvabex.weight.calendarview.decorators.DotDecorator;
import com.dorvabex.weight.calendarview.decorators.WeekendDecorator;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.DatePickerDialog2;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.sign_statistics.adapter.SignDetailAdapter;
import com.velrania.user.module.sign_statistics.bean.HistoryBean;
import com.velrania.user.module.sign_statistics.bean.SignCalender;
import com.velrania.user.module.sign_statistics.bean.SignDetailEntity;
import com.velrania.user.module.sign_statistics.bean.SignEvent;
import com.velrania.user.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.user.module.sign_statistics.api.SignStatisticsApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import rx.Observable;
import rx.functions.Action1;

public class CheckedDetailActivity extends BaseActivity implements View.OnClickListener, OnDateSelectedListener,
        OnMonthChangedListener {
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_nick)
    TextView        tvNick;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.l1)
    LinearLayout    l1;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.l2)
    LinearLayout    l2;
    private MaterialCalendarView calendarView;
    private TextView             monthText;
    private TextView             dateText;
    private DatePickerDialog2    datePicker;
    private HistoryBean          historyBean;
    private TextView             monthNumText;
    private TextView             totalNumText;
    private TextView             totalTimeText;
    private TextView             emptyText;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place;
     * replacing the reference would leave the adapter showing stale rows.
     */
    private ArrayList<SignDetailEntity> detailList = new ArrayList<>();
    private ListViewInScroll listView;
    private SignDetailAdapter adapter;
    private SignStudentDatabean studentData;
    private TextView            titleText;
    private ImageView           backButton;
    private Observable<SignEvent> signEventObservable;
    /**
     * Both dot decorators are created, removed and added together in markCalendarDays, so checking
     * one for null stands for both.
     */
    private DotDecorator mainDotDecorator;
    private DotDecorator insteadDotDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checked_detail);
        ButterKnife.bind(this);
        // initStudentInfo dereferences this without a null check, so the extra must be present;
        // getSignHistoryList does guard against null.
        studentData = (SignStudentDatabean) getIntent().getSerializableExtra("DATA1");
        initViews();
        initStudentInfo();
        // The returned observable is kept so that the same instance can be passed to unregister in
        // onDestroy.
        signEventObservable = RxBus.getInstance().register("SIGN_EVENT");
        signEventObservable.subscribe(new Action1<SignEvent>() {
            @Override
            public void call(SignEvent event) {
                onSignEvent(event);
            }

            public void onSignEvent(SignEvent event) {
                // Reloads the month shown in monthText, without a loading indicator. refreshDetail
                // then changes the list only if the selected day falls in the month shown in
                // monthText.
                getSignHistoryList(DateUtils.format(DateUtils.parse(monthText.getText().toString().trim(),
                        "yyyy年MM月"), "yyyy-MM"), false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the subscription would outlive the activity and call into destroyed views
        // on the next event.
        RxBus.getInstance().unregister("SIGN_EVENT", signEventObservable);
    }

    private void initStudentInfo() {
        // The field named date shows the student's sid, not a date.
        hl.setName(studentData.getUsername());
        hl.setHeaderUrl(studentData.getAvatar());
        tvNick.setText(studentData.getUsername());
        date.setText(studentData.getSid());
        school.setText(studentData.getSchoolName());
        grade.setText(studentData.getSpecialtyName());
    }

    private void initViews() {
        monthText = (TextView) findViewById(R.id.tv_month);
        dateText = (TextView) findViewById(R.id.tv_date);
        monthText.setOnClickListener(this);
        monthNumText = (TextView) findViewById(R.id.tv_month_num);
        totalNumText = (TextView) findViewById(R.id.tv_tatol_num);
        totalTimeText = (TextView) findViewById(R.id.tv_total_time);
        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("签到详情");
        initCalendar();
        initListView();

        datePicker = new DatePickerDialog2(this, monthText);
        Calendar mMinCal = Calendar.getInstance();
        // The picker runs from January 1 of last year up to now, matching the calendar's start.
        // In year Y that is January of Y-1 through the current month.
        mMinCal.set(mMinCal.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        // The picker's upper bound is the current moment, while the calendar itself allows paging
        // to the end of this year.
        datePicker.getDatePicker().setmMinCalendar(mMinCal);
        Calendar mMaxCal = Calendar.getInstance();
        datePicker.getDatePicker().setmMaxCalendar(mMaxCal);
        // Opens on the current year and month, matching the month the calendar starts on.
        datePicker.getDatePicker().setDate(mMaxCal, DatePicker.Type.YEAR_MONTH);
        datePicker.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Only the label and the calendar page change here; this listener makes no history
                // request itself.
                monthText.setText(DateUtils.format(date, "yyyy年MM月"));
                calendarView.setCurrentDate(date);
            }
        });
    }

    private void initListView() {
        listView = (ListViewInScroll) findViewById(R.id.lvis);
        adapter = new SignDetailAdapter(this, detailList, false);
        listView.setAdapter(adapter);
        emptyText = (TextView) findViewById(R.id.tv_list_empty);
    }

    private void initCalendar() {
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        // The built-in title bar is hidden because monthText serves as the month header.
        calendarView.setTopbarVisible(false);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        // The weekday name is appended after the formatted date, so both parts come from the same
        // Calendar.
        dateText.setText(DateUtils.format(calendar.getTime(), "yyyy年MM月dd日 星期") + WeekUtils.getWeekName(calendar));
        monthText.setText(DateUtils.format(calendar.getTime(), "yyyy年MM月"));
        int[] screenSize = ScreenUtils.getScreenSize(this, true);
        // Seven columns fill the screen width and tiles are half as tall as they are wide: a 1080
        // px screen gives tiles 154 wide and 77 high.
        calendarView.setTileWidth(screenSize[0] / 7);
        calendarView.setTileHeight(screenSize[0] / 7 / 2);
        Calendar instance1 = Calendar.getInstance();
        // The calendar runs from January 1 of last year through December 31 of this year.
        instance1.set(instance1.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(instance2.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        calendarView.state().edit().setMinimumDate(instance1.getTime()).setMaximumDate(instance2.getTime())
                .commit();
        // The weekend text style is applied with a fully transparent colour passed alongside it.
        calendarView.addDecorators(new DayViewDecorator[]{new WeekendDecorator(this,
                R.style.CalendarView_Weekends_TextStyle, Color.parseColor("#00000000"))});
    }

    @Override
    public void onClick(View v) {
        // Only the month label is registered with this listener; other ids fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_month:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        if (datePicker != null) {
            datePicker.show();
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The label is updated before the request so that refreshDetail, which runs when the reply
        // arrives, compares against the month now shown; this call passes true so a loading
        // indicator appears.
        if (monthText != null && date.getDate() != null) {
            monthText.setText(DateUtils.format(date.getDate(), "yyyy年MM月"));
            getSignHistoryList(DateUtils.format(date.getDate(), "yyyy-MM"), true);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        dateText.setText(DateUtils.format(date.getDate(), "yyyy年MM月dd日 星期") + WeekUtils.getWeekName
                (date.getCalendar()));
        // The list is rebuilt from the history already held, without a new request, and only if
        // the selected day is in the shown month.
        refreshDetail();
        // Redraws the dot decorators after the selection changes.
        widget.invalidateDecorators();
    }

    public void getSignHistoryList(String month, boolean isLoading) {
        // With no student or an empty trainee id the call is skipped without any message, and the
        // views keep their previous values.
        if (studentData!=null&&StringUtils.isNotEmpty(studentData.getTraineeId())) {
            SignStatisticsApi.getSignHistory(this, UserSession.getInstance(this), studentData.getTraineeId(), month, new
                    ResponseCallback<BaseResponse<HistoryBean>>(this, isLoading) {
                        @Override
                        public void onSuccess(BaseResponse<HistoryBean> baseResponse) {
                            super.onSuccess(baseResponse);
                            switch (baseResponse.getStates()) {
                                case 0:
                                // States 0 and 1 are both handled as success. A success with null
                                // data leaves historyBean and all views unchanged.
                                case 1:
                                    if (baseResponse.getData() != null) {
                                        historyBean = baseResponse.getData();
                                        monthNumText.setText(historyBean.getClock_month_count() + "");
                                        totalNumText.setText(historyBean.getClock_total_count() + "");
                                        // The dots are marked before the day list is rebuilt; both
                                        // read the historyBean just stored.
                                        markCalendarDays();
                                        refreshDetail();
                                    }
                                    break;
                                default:
                                    ToastUtil.showShort(getApplicationContext(), "获取数据失败，请重试。");
                                    break;
                            }
                        }
                    });
        }
    }

    private void refreshDetail() {
        // Compares both dates as formatted month strings; if the selected day lies in a different
        // month from the one shown, nothing is changed.
        if (DateUtils.format(calendarView.getSelectedDate().getDate(), "yyyy年MM月").equals
                (monthText.getText().toString().trim())) {
            if (historyBean != null && historyBean.getClock_history_list() != null) {
                String selectedDate = DateUtils.format(calendarView.getSelectedDate().getDate(), "yyyy-MM-dd");
                // A linear scan in which the first record whose date matches the selected day is
                // used, and the loop stops there.
                Iterator<SignCalender> iterator = historyBean.getClock_history_list().iterator();
                SignCalender calender;
                boolean hasDetailData = false;
                while (iterator.hasNext()) {
                    calender = iterator.next();
                    if (selectedDate.equals(calender.getClock_date())) {
                        hasDetailData = true;
                        // The list is cleared only when a matching record exists; otherwise its
                        // old rows stay in it but are hidden below.
                        detailList.clear();
                        // The total time text is set only on a match, so on a day with no record
                        // it keeps the previous value.
                        totalTimeText.setText("今天实习时间共计：" + calender.getClock_cost_hours() +"小时" +calender
                                .getClock_cost_minutes() +"分");
                        switch (calender.getClock_status()) {
                            case 0:
                                addClockInDetail(calender);
                                addClockOutDetail(calender, false);
                                break;
                            // Status 1 adds no rows, so the list is made visible with zero rows
                            // and the empty text is hidden.
                            case 1:
                                break;
                            case 2:
                                addClockInDetail(calender);
                                // For status 2 the clock-out row is added with forced status 9,
                                // except when the selected day is today.
                                if(!selectedDate.equals(DateUtils.format(new Date(),"yyyy-MM-dd"))){
                                    addClockOutDetail(calender, true);
                                }
                                break;
                        }
                        break;
                    }
                }
                if (hasDetailData) {
                    listView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void addClockInDetail(SignCalender calender) {
        // Builds the row tagged 上 from the record's clock-in time, address, status, status
        // description and device, and appends it to the shared list.
        SignDetailEntity inEntity = new SignDetailEntity();
        inEntity.setTag("上");
        inEntity.setTime(calender.getClock_in_time());
        inEntity.setAddress(calender.getClock_in_address());
        inEntity.setStatue(calender.getClock_in_status());
        inEntity.setReason(calender.getClock_in_status_desc());
        inEntity.setClock_in_device(calender.getClock_in_device());
        detailList.add(inEntity);
    }

    private void addClockOutDetail(SignCalender calender, boolean forgetClock) {
        SignDetailEntity outEntity = new SignDetailEntity();
        outEntity.setTag("下");
        outEntity.setTime(calender.getClock_out_time());
        outEntity.setAddress(calender.getClock_out_address());
        // When forgetClock is true, status 9 replaces the record's clock-out status. The reason
        // still comes from the clock-out status description.
        if (forgetClock) {
            outEntity.setStatue(9);
        } else {
            outEntity.setStatue(calender.getClock_out_status());
        }
        outEntity.setReason(calender.getClock_out_status_desc());
        // This row copies the record's clock-in device, the same field the clock-in row uses.
        outEntity.setClock_in_device(calender.getClock_in_device());
        detailList.add(outEntity);
    }

    private void markCalendarDays() {
        if (historyBean != null && historyBean.getClock_history_list() != null) {
            ArrayList<CalendarDay> main = new ArrayList<>();
            ArrayList<CalendarDay> insteadMain = new ArrayList<>();
            Iterator<SignCalender> iterator = historyBean.getClock_history_list().iterator();
            while (iterator.hasNext()) {
                SignCalender calender = iterator.next();
                CalendarDay calendarDay = CalendarDay.from(DateUtils.parse(calender.getClock_date(), "yyyy-MM-dd"));
                // Status 0 days go to the red dot list, and every other status goes to the blue
                // one.
                switch (calender.getClock_status()) {
                    case 0:
                        main.add(calendarDay);
                        break;
                    default:
                        insteadMain.add(calendarDay);
                        break;
                }
            }
            int[] screenSize = ScreenUtils.getScreenSize(this, true);
            // The old decorators are removed first, so only the fetched month's days carry dots
            // and repeated loads do not stack decorators.
            if (mainDotDecorator != null) {
                calendarView.removeDecorator(mainDotDecorator);
                calendarView.removeDecorator(insteadDotDecorator);
            }
            // The dot size is a sixteenth of the tile height using integer division: a 1080 px
            // width gives 154, then 77, then 4.
            mainDotDecorator = new DotDecorator(Color.parseColor("#ff6666"), screenSize[0] / 7 / 2 / 16, main);
            insteadDotDecorator = new DotDecorator(Color.parseColor("#1d8ad0"), screenSize[0] / 7 / 2 / 16, insteadMain);
            calendarView.addDecorator(mainDotDecorator);
            calendarView.addDecorator(insteadDotDecorator);
        }
    }
}
