/*
 * Shows one student's clock history as a month calendar plus a detail list for the selected day.
 * onCreate reads the student from the intent, then builds the views, the calendar and the month
 * popup. History is requested only from the calendar's month-change callback, and each successful
 * response replaces historyBean. historyBean then drives the red and blue dots and the rows in
 * detailList, the list given to the adapter. Picking a month in the popup moves the calendar.
 * Picking a day rebuilds the list from the history already loaded.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.DatePicker;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.dorvabex.weight.calendarview.CalendarDay;
import com.dorvabex.weight.calendarview.DayViewDecorator;
import com.dorvabex.weight.calendarview.MaterialCalendarView;
import com.dorvabex.weight.calendarview.OnDateSelectedListener;
import com.dorvabex.weight.calendarview.OnMonthChangedListener;
import com.dorvabex.weight.calendarview.WeekUtils;
import com.dorvabex.weight.calendarview.decorators.DotDecorator;
import com.dorvabex.weight.calendarview.decorators.WeekendDecorator;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.view.DatePickerPopup;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign_statistics.adapter.SignDetailAdapter;
import com.velrania.teacher.module.sign_statistics.bean.HistoryBean;
import com.velrania.teacher.module.sign_statistics.bean.SignCalender;
import com.velrania.teacher.module.sign_statistics.bean.SignDetailEntity;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.teacher.sign.statistics.api.SignHistoryApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CheckedDetailActivity extends XybActivity implements OnDateSelectedListener, OnMonthChangedListener, View.OnClickListener, RequestTag {

    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.l2)
    LinearLayout l2;
    private MaterialCalendarView calendarView;
    private TextView monthCountView;
    private TextView totalCountView;
    private TextView totalTimeView;
    private TextView titleView;

    private ImageView backView;

    private ListViewInScroll listView;
    private TextView emptyView;
    /**
     * Read from the "DATA_1" extra in onCreate. A history request is made only when it and its
     * trainee id are present.
     */
    private SignStudentDatabean studentData;
    private SignDetailAdapter adapter;

    private TextView monthView;
    private TextView dateView;
    private DatePickerPopup datePicker;

    /**
     * Last successful history response. It stays null until one arrives, and markCalendarDays and
     * loadReminderNews return early while it or its list is null.
     */
    private HistoryBean historyBean;
    /**
     * Kept so the next markCalendarDays can take these dots off before adding new ones.
     */
    private DotDecorator signedDots;
    private DotDecorator otherDots;
    /**
     * Handed to the adapter once in initList. Afterwards it is only cleared and refilled, followed
     * by notifyDataSetChanged.
     */
    private ArrayList<SignDetailEntity> detailList = new ArrayList<>();
    /**
     * Looks up monthView and dateView before initCalendar, which writes today's date and month
     * into them. The calendar and list are built before the month popup is created.
     */
    private void initView() {
        monthView = (TextView) findViewById(R.id.tv_month);
        dateView = (TextView) findViewById(R.id.tv_date);
        monthView.setOnClickListener(this);

        monthCountView = (TextView) findViewById(R.id.tv_month_num);
        totalCountView = (TextView) findViewById(R.id.tv_tatol_num);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);

        titleView = (TextView) findViewById(R.id.tv_title);

        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedDetailActivity.this.finish();
            }
        });
        titleView.setText("签到详情");
        initCalendar();

        initList();

        datePicker = new DatePickerPopup(this, monthView);
        Calendar minCalendar = Calendar.getInstance();
        // Month 0 is January: the earliest pickable date is January 1 of last year, matching the
        // calendar's minimum. The time of day stays at now.
        minCalendar.set(minCalendar.get(Calendar.YEAR) - 1, 0, 1);
        datePicker.getPicker().setmMinCalendar(minCalendar);
        // The latest pickable month is the current one, and the popup opens on it in year-month
        // mode.
        Calendar maxCalendar = Calendar.getInstance();
        datePicker.getPicker().setmMaxCalendar(maxCalendar);
        datePicker.getPicker().setDate(maxCalendar, DatePicker.Type.YEAR_MONTH);
        // A picked month only updates the label and moves the calendar; this listener sends no
        // request itself.
        datePicker.setListener(new DatePickerPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                monthView.setText(DateUtils.format(date, "yyyy年MM月"));
                calendarView.setCurrentDate(date);
            }
        });
    }

    /**
     * Rebuilds the detail list for the selected day. It leaves everything as it is when the
     * selected day lies in a month other than the one in monthView, or when no history is loaded.
     * Otherwise it fills the list from the first entry whose clockDate equals the day as
     * "yyyy-MM-dd". When no entry matches, it clears the time text and shows the empty view.
     */
    private void loadReminderNews() {
        if (!DateUtils.format(calendarView.getSelectedDate().getDate(), "yyyy年MM月")
                .equals(monthView.getText().toString().trim())) {
            return;
        }
        if (historyBean == null || historyBean.getClockHistoryList() == null) {
            return;
        }
        String selectDate = DateUtils.format(calendarView.getSelectedDate().getDate(), "yyyy-MM-dd");
        for (int i = 0; i < historyBean.getClockHistoryList().size(); i++) {
            SignCalender dateSignData = historyBean.getClockHistoryList().get(i);
            if (!selectDate.equals(dateSignData.getClockDate())) {
                continue;
            }
            // Cleared only once a matching entry is found, so the early returns keep the rows
            // already shown.
            detailList.clear();
            totalTimeView.setText("今天实习时间共计：" + dateSignData.getClockCostHours() + "小时"
                    + dateSignData.getClockCostMinutes() + "分");
            // Any status the switch does not handle, and status 1, leaves the list empty but still
            // shows it instead of the empty view.
            int clockStatus = dateSignData.getClockStatus();
            switch (clockStatus) {
                case 0:
                    addClockInDetail(dateSignData);
                    addClockOutDetail(dateSignData, false);
                    break;
                case 1:
                    break;
                case 2:
                    addClockInDetail(dateSignData);
                    if (!selectDate.equals(DateUtils.format(new Date(), "yyyy-MM-dd"))) {
                        addClockOutDetail(dateSignData, true);
                    }
                    break;
                default:
                    break;
            }

            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        totalTimeView.setText("");
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void addClockInDetail(SignCalender dateSignData) {
        SignDetailEntity clockInDetail = new SignDetailEntity();
        clockInDetail.setTag("上");
        clockInDetail.setTime(dateSignData.getClockInTime());
        clockInDetail.setAddress(dateSignData.getClockInAddress());
        clockInDetail.setStatue(dateSignData.getClockInStatus());
        clockInDetail.setReason(dateSignData.getClockInStatusDesc());
        clockInDetail.setClockInDevice(dateSignData.getClockInDevice());
        detailList.add(clockInDetail);
    }

    /**
     * With isBeforeDate true the status is forced to 9 instead of the clock-out status; only
     * status-2 days other than today pass true.
     */
    private void addClockOutDetail(SignCalender dateSignData, boolean isBeforeDate) {
        SignDetailEntity clockOutDetail = new SignDetailEntity();
        clockOutDetail.setTag("下");
        clockOutDetail.setTime(dateSignData.getClockOutTime());
        clockOutDetail.setAddress(dateSignData.getClockOutAddress());
        if (isBeforeDate) {
            clockOutDetail.setStatue(9);
        } else {
            clockOutDetail.setStatue(dateSignData.getClockOutStatus());
        }
        clockOutDetail.setReason(dateSignData.getClockOutStatusDesc());
        clockOutDetail.setClockInDevice(dateSignData.getClockOutDevice());
        detailList.add(clockOutDetail);
    }

    /**
     * Splits the loaded entries by clockStatus into two day lists and replaces both dot
     * decorators. Each clockDate is parsed as "yyyy-MM-dd".
     */
    private void markCalendarDays() {
        if (historyBean == null || historyBean.getClockHistoryList() == null) {
            return;
        }

        ArrayList<CalendarDay> markDates = new ArrayList<>();
        ArrayList<CalendarDay> markDates2 = new ArrayList<>();
        for (int i = 0; i < historyBean.getClockHistoryList().size(); i++) {
            SignCalender dateSignData = historyBean.getClockHistoryList().get(i);
            CalendarDay markDay = CalendarDay.from(DateUtils.parse(dateSignData
                    .getClockDate(), "yyyy-MM-dd"));
            if (0 != dateSignData.getClockStatus()) {
                markDates2.add(markDay);
            } else {
                markDates.add(markDay);
            }
        }
        int displayWidth = ScreenUtils.getScreenSize(this, true)[0];
        // A sixteenth of the tile height, with integer division at each step: on a 1080-pixel-wide
        // screen, 1080/7 = 154, then /2 = 77, then /16 = 4.
        int radius = displayWidth / 7 / 2 / 16;
        // Red dots for status 0, blue dots for every other status. The dots of the last load are
        // taken off first.
        calendarView.removeDecorator(signedDots);
        calendarView.removeDecorator(otherDots);
        signedDots = new DotDecorator(Color.parseColor("#ff6666"), radius, markDates);
        otherDots = new DotDecorator(Color.parseColor("#1d8ad0"), radius, markDates2);
        calendarView.addDecorator(signedDots);
        calendarView.addDecorator(otherDots);
    }

    /**
     * Hides the calendar's own top bar and registers this activity for day and month changes. It
     * selects today and writes today's date with its weekday to dateView, and today's month to
     * monthView.
     */
    private void initCalendar() {
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        calendarView.setTopbarVisible(false);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        dateView.setText(DateUtils.format(calendar.getTime(), "yyyy年MM月dd日 星期")
                + WeekUtils.getWeekName(calendar));
        monthView.setText(DateUtils.format(calendar.getTime(), "yyyy年MM月"));
        int displayWidth = ScreenUtils.getScreenSize(this, true)[0];
        // One column per weekday, with tiles half as high as they are wide.
        calendarView.setTileWidth(displayWidth / 7);
        calendarView.setTileHeight(displayWidth / 7 / 2);

        Calendar mixCal = Calendar.getInstance();
        // mixCal is January 1 of last year and maxCal is December 31 of this year. The month
        // picker uses the same minimum.
        mixCal.set(mixCal.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        Calendar maxCal = Calendar.getInstance();
        maxCal.set(maxCal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        calendarView.state()
                .edit()
                .setMinimumDate(mixCal.getTime())
                .setMaximumDate(maxCal.getTime())
                .commit();

        calendarView.addDecorators(new DayViewDecorator[]{new WeekendDecorator(this, R.style.CalendarView_Weekends_TextStyle,
                Color.parseColor("#00000000"))});
    }

    /**
     * Needs studentData to be set and the ButterKnife fields to be bound, so it runs last in
     * onCreate.
     */
    private void bindStudentInfo() {
        hl.setName(studentData.getUsername());
        hl.setHeaderUrl(studentData.getAvatar());
        tvNick.setText(studentData.getUsername());
        date.setText(studentData.getSid());
        school.setText(studentData.getSchoolName());
        grade.setText(studentData.getSpecialtyName());
    }

    /**
     * The adapter is built over detailList itself. loadReminderNews switches between the list and
     * emptyView.
     */
    private void initList() {
        listView = (ListViewInScroll) findViewById(R.id.lvis);
        adapter = new SignDetailAdapter(this, detailList,false);
        listView.setAdapter(adapter);

        emptyView = (TextView) findViewById(R.id.tv_list_empty);
    }

    private void showMonthPicker() {
        if (datePicker != null) {
            datePicker.show();
        }
    }

    /**
     * Requests the history of one month, given as "yyyy-MM", for the signed-in user and the
     * student's trainee id. This activity is the request tag and isShowDialog is passed through.
     * No request is made without a student or trainee id.
     */
    public void getSignHistoryList(String month, boolean isShowDialog) {
        if (studentData == null || !StringUtils.isNotEmpty(studentData.getTraineeId())) {
            return;
        }
        SignHistoryApi.loadHistory(this,
                UserSession.getUid(this),
                studentData.getTraineeId(),
                month,
                this, isShowDialog, new ResultCallback<XybJavaResponseBean<HistoryBean>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<HistoryBean> response) {
                        // Any code other than 200 shows a retry toast and keeps the previous
                        // history. A null body is ignored without a message.
                        if (response.getCode() != 200) {
                            ToastUtil.show(getApplicationContext(), "获取数据失败，请重试。");
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        // The counts are shown, then the dots are redrawn, then the selected day's
                        // list is rebuilt from the same new data.
                        historyBean = response.getData();
                        monthCountView.setText(historyBean.getClockMonthCount() + "");
                        totalCountView.setText(historyBean.getClockTotalCount() + "");
                        markCalendarDays();
                        loadReminderNews();
                    }
                });
    }

    /******************************************************************************************
     * 系统回调
     ********************************************************************************************/
    @Override
    public void onClick(View view) {
        // Only the month label is routed here; the back button has its own listener.
        switch (view.getId()) {
            case R.id.tv_month:
                showMonthPicker();
                break;
        }
    }

    /**
     * The layout must be set before ButterKnife.bind and the findViewById calls. The extra must be
     * read before bindStudentInfo uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checked_detail);
        ButterKnife.bind(this);
        studentData = (SignStudentDatabean) getIntent().getSerializableExtra("DATA_1");
        initView();
        bindStudentInfo();
    }

    /**
     * Updates the date label and rebuilds the list from the history already loaded, without a new
     * request, then asks the calendar to redraw its decorators.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        dateView.setText(DateUtils.format(date.getDate(), "yyyy年MM月dd日 星期")
                + WeekUtils.getWeekName(date.getCalendar()));
        loadReminderNews();
        widget.invalidateDecorators();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Both the label and the request use the new month, and the loading dialog is shown.
        if (monthView == null || date.getDate() == null) {
            return;
        }
        monthView.setText(DateUtils.format(date.getDate(), "yyyy年MM月"));
        getSignHistoryList(DateUtils.format(date.getDate(), "yyyy-MM"), true);
    }
}
