/*
 * Shows sign-in statistics for one day: totals in a progress view and counters, plus a paged
 * student list, all fed back by the presenter through the SignStatisticsView callbacks. Date
 * changes and drawer filters go to the presenter and restart loading with loadData. Tab changes
 * set a sign type and call reload(true). Picks made in the filter drawer arrive over RxBus under
 * "SELECT_SS" and update both the adapter and the shared ssList. The fields signData and
 * checkedTabId tie the pieces together: each updataSignData replays the current tab, so totals,
 * labels and sign type stay in step after every load.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.DatePicker;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.view.DatePickerDialog2;
import com.velrania.user.common.view.FlowRadioGroup;
import com.velrania.user.common.view.RecycleViewDivider;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.reg_review.entity.RxSs;
import com.velrania.user.module.reg_review.entity.SsEntity;
import com.velrania.user.module.sign_statistics.adapter.SignDataAdapter;
import com.velrania.user.module.sign_statistics.adapter.SignStudentAdapter;
import com.velrania.user.module.sign_statistics.presenter.SignStatisticsPresenter;
import com.velrania.user.module.sign_statistics.presenter.SignStatisticsPresenterImpl;
import com.velrania.user.module.sign_statistics.bean.SignDataBean;
import com.velrania.user.module.sign_statistics.bean.SignStudentDatabean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SignStatisticsActivity extends BaseActivity implements SignStatisticsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.no_clockin)
    TextView noClockin;
    @BindView(R.id.outwork)
    TextView outwork;
    @BindView(R.id.no_activate)
    TextView noActivate;
    @BindView(R.id.recycler_view_ss)
    RecyclerView recyclerViewSs;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.lly_drawerLayout)
    LinearLayout llyDrawerLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.more_fitter)
    TextView moreFitter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.pdv_processnum)
    ProgressDescView pdvProcessnum;
    @BindView(R.id.rg_bar)
    FlowRadioGroup rgBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    private List<SignStudentDatabean> studentList = new ArrayList<>();//所有学生签到信息
    private SignStudentAdapter studentAdapter;
    /**
     * Latest totals from updataSignData. It stays null until the first result arrives, and
     * percent() reads its need total.
     */
    private SignDataBean signData;

    /**
     * Kept as a field because onDestroy must unregister this exact observable under the same tag.
     */
    private Observable<RxSs> ssObservable;//筛选条件点击刷新事件
    private List<SsEntity> ssList = new ArrayList<>();//筛选条件列表数据
    private SignDataAdapter dataAdapter;//筛选条件适配器

    private SignStatisticsPresenter presenter;
    /**
     * Held in a field so updataSignData can call the same listener directly, outside a real tab
     * click.
     */
    private FlowRadioGroup.OnFlowCheckedChangeListener tabListener;
    /**
     * Tab to replay after each data load. It starts on the plain "checked" tab, matching sign type
     * 0.
     */
    private int checkedTabId = R.id.rb_checked;

    private DatePickerDialog2 datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_statistics);
        ButterKnife.bind(this);

        // The activity fills both constructor arguments. As SignStatisticsView it receives the
        // presenter's results through the callbacks below.
        presenter = new SignStatisticsPresenterImpl(this, this);
        presenter.loadData();
        // The handler dereferences dataAdapter and indexes ssList 0 to 2, so it depends on init
        // having built both before any event is posted.
        ssObservable = RxBus.getDefault().toObservable("SELECT_SS");
        ssObservable.subscribe(new Action1<RxSs>() {
            @Override
            public void call(RxSs ss) {
                handleSsEvent(ss);
            }

            public void handleSsEvent(RxSs ssEvent) {
                Id8Name data = ssEvent.getData();
                // Type 1 replaces the plan and clears the dependent selections. Section 1's
                // options become the plan's obj list, and section 2's label is emptied. Type 2
                // only records the mode and relabels section 2. Any other type is ignored.
                switch (ssEvent.getType()) {
                    case 1:
                        dataAdapter.setSelectedPlan(data);
                        dataAdapter.setSelectedModule(null);//切换条件 项目和形式需要重置
                        dataAdapter.setSelectedMode(null);
                        ssList.get(0).setName(data.getName());
                        ssList.get(1).setChildList(data.getObj()); //注意，这里的数据和data里面obj的数据是同一份引用
                        ssList.get(2).setName(null);
                        dataAdapter.refresh();
                        break;
                    case 2:
                        dataAdapter.setSelectedMode(data);
                        ssList.get(2).setName(data.getName());
                        dataAdapter.refresh();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        tvTitle.setText("签到统计");
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setText("搜索");

        // Uses the same yyyy-MM-dd format as the picker callback, so tvDate always holds a string
        // the presenter and the search screen can take as-is.
        String today = DateUtils.format(new Date(), "yyyy-MM-dd");
        tvDate.setText(today);
        //设置filter 宽度为总屏幕7/8
        ViewGroup.LayoutParams layoutParams = llyDrawerLayout.getLayoutParams();
        // Divides before multiplying, so the width truncates. A 1080 px screen gives 1080/8 = 135,
        // times 7 = 945, and a 1081 px screen gives 945 as well.
        layoutParams.width = ScreenUtils.getScreenSize(context, false)[0] / 8 * 7;

        // Builds the three drawer sections in a fixed order: index 0 is the plan, 1 the form, 2
        // the project. The RxBus handler addresses them by these indices. Section 1 starts with a
        // single pre-selected option whose id is empty, and it is the only one without a type.
        SsEntity ssEntity = new SsEntity();
        ssEntity.setTitle("参与计划");
        ssEntity.setType(1);
        ssList.add(ssEntity);
        ssEntity = new SsEntity();
        ssEntity.setTitle("参与形式");
        List<Id8Name> childList = new ArrayList<>();
        Id8Name id8Name = new Id8Name();
        id8Name.setId("");
        id8Name.setSelected(true);
        id8Name.setName("全部类型");
        childList.add(id8Name);
        ssEntity.setChildList(childList);
        ssList.add(ssEntity);
        ssEntity = new SsEntity();
        ssEntity.setTitle("参与项目");
        ssEntity.setType(1);
        ssList.add(ssEntity);
        recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewSs.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.app_background_color)));
        dataAdapter = new SignDataAdapter(activity, ssList);
        recyclerViewSs.setAdapter(dataAdapter);
        // Hands the adapter the same list instance it was built with, so edits made by the RxBus
        // handler show up on the next refresh.
        dataAdapter.setSourceList(ssList);

        datePickerDialog = new DatePickerDialog2(this, tvDate);    //tvDate是时间选择框被点击后的显示的TextView
        //最小的日期
        Calendar minC = Calendar.getInstance();
        // Selectable range runs from 90 days before now to now. The picker opens on today.
        Date date = DateUtils.addDays(minC.getTime(), -90);
        minC.setTime(date);
        datePickerDialog.getDatePicker().setmMinCalendar(minC);

        //最大的日期为今天
        Calendar maxC = Calendar.getInstance();
        datePickerDialog.getDatePicker().setmMaxCalendar(maxC);
        datePickerDialog.getDatePicker().setDate(maxC, DatePicker.Type.YEAR_MONTH_DAY);
        datePickerDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                String dstr = DateUtils.format(date, "yyyy-MM-dd");
                tvDate.setText(dstr);
                // A new date goes to the presenter as the formatted string, and a full loadData
                // follows so the totals match the date.
                presenter.setDate(dstr);
                presenter.loadData();
            }
        });

        rgBar.setOnCheckedChangeListener(tabListener = new FlowRadioGroup.OnFlowCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                // signData is null until the first updataSignData, so switching tabs before then
                // only records the tab; the sign type is set when the data arrives.
                checkedTabId = checkedId;
                if (signData != null) {
                    // Each tab shows its own count over the shared need total and sets sign types
                    // 0 to 3 in tab order. A checkedId outside these four leaves the view
                    // unchanged but still reloads.
                    switch (checkedId) {
                        case R.id.rb_checked:
                            pdvProcessnum.setLab("已签到人数/应到人数");
                            pdvProcessnum.setTv1(String.valueOf(signData.getClockTotal()));
                            pdvProcessnum.setProgress(percent(signData.getClockTotal()));
                            presenter.setSignType(0);
                            break;

                        case R.id.rb_out_checked:
                            pdvProcessnum.setLab("外勤签到人数/应到人数");
                            pdvProcessnum.setTv1(String.valueOf(signData.getOutClockTotal()));
                            pdvProcessnum.setProgress(percent(signData.getOutClockTotal()));
                            presenter.setSignType(1);
                            break;

                        case R.id.rb_no_checked:
                            pdvProcessnum.setLab("未签到人数/应到人数");
                            pdvProcessnum.setTv1(String.valueOf(signData.getUnClockTotal()));
                            pdvProcessnum.setProgress(percent(signData.getUnClockTotal()));
                            presenter.setSignType(2);
                            break;

                        case R.id.rb_no_activated:
                            pdvProcessnum.setLab("未激活人数/应到人数");
                            pdvProcessnum.setTv1(String.valueOf(signData.getUnActivateTotal()));
                            pdvProcessnum.setProgress(percent(signData.getUnActivateTotal()));
                            presenter.setSignType(3);
                            break;
                    }
                    presenter.reload(true);
                }
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The list scrolls as part of nsv rather than on its own, which is why paging is driven by
        // nsv's scroll listener below.
        recyclerView.setNestedScrollingEnabled(false);
        studentAdapter = new SignStudentAdapter(activity, studentList);
        recyclerView.setAdapter(studentAdapter);
        studentAdapter.setListener(new OnItemClickListener<SignStudentDatabean>() {
            @Override
            public void onItemClick(int position, SignStudentDatabean data) {
                Intent intent = new Intent(activity, CheckedDetailActivity.class);
                // putExtra with a bean requires SignStudentDatabean to be Serializable or
                // Parcelable.
                intent.putExtra("DATA1", data);
                startActivity(intent);
            }
        });
        pdvProcessnum.setListener(new ProgressDescView.ProgressListener() {
            @Override
            public void onProgressDescClick() {
                appbar.setExpanded(false, true); //收起toolbar
            }
        });
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Treats the bottom as reached once the visible height plus the offset covers the
                // whole content. With height 800 and range 2000, loadMore runs from scrollY 1200
                // on.
                if (nsv.getHeight() + scrollY >= nsv.computeVerticalScrollRange()) {
                    presenter.loadMore();
                }
            }
        });

        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void updataSignData(SignDataBean data) {
        this.signData = data;
        // Before the tab replay at the end, the progress view always shows clocked-in over needed.
        // Tv2 carries the slash, e.g. "/40".
        pdvProcessnum.setTv1(String.valueOf(data.getClockTotal()));
        pdvProcessnum.setTv2(String.valueOf("/" + data.getNeedTotal()));
        if (data.getNeedTotal() != 0) {
            // Rounds half up. Clock 7 of need 9 gives 77.78 + 0.5 = 78.28, which truncates to 78.
            pdvProcessnum.setProgress((int) (data.getClockTotal() * 100f / data.getNeedTotal() + 0.5f));
        } else {
            pdvProcessnum.setProgress(100); //没人
        }
        noClockin.setText(String.valueOf(data.getUnClockTotal()));
        outwork.setText(String.valueOf(data.getOutClockTotal()));
        noActivate.setText(String.valueOf(data.getUnActivateTotal()));
        // Replays the current tab, so each data load also sets the sign type and triggers
        // presenter.reload(true). A non-default tab overwrites tv1 and the progress set just
        // above.
        tabListener.onCheckedChanged(rgBar, checkedTabId);
    }

    /**
     * Callers use it only after signData is set. Count 3 of need 8 gives 37.5 + 0.5 = 38, and a
     * need total of 0 gives 100.
     */
    private int percent(float count) {
        if (signData.getNeedTotal() == 0) {
            return 100; //没人
        }
        return (int) (count * 100f / signData.getNeedTotal() + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister("SELECT_SS", ssObservable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed only when the right drawer is open. Otherwise the default back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//按了返回键且筛选栏已打开时，关闭筛选栏
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back, R.id.ll_time, R.id.pdv_processnum, R.id.btn_reset, R.id.btn_ok, R.id.more_fitter, R.id.tv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Drawer selections reach the presenter only here. Reset clears the adapter's choices,
            // but the data shown stays filtered until the next confirm.
            case R.id.btn_ok:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                presenter.setPlanId(dataAdapter.getSelectedPlanId());
                presenter.setModuleId(dataAdapter.getSelectedModuleId());
                presenter.setModeId(dataAdapter.getSelectedModeId());
                presenter.loadData();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_reset:
                dataAdapter.reset();
                break;
            case R.id.ll_time:
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.more_fitter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_right2:
                // Passes the date shown in tvDate under "DATA", in the yyyy-MM-dd form set
                // elsewhere in this class.
                Intent intent = new Intent(this, SignStudentSearchActivity.class);
                intent.putExtra("DATA", tvDate.getText().toString().trim());
                startActivity(intent);
                break;
            // pdv_processnum lands here. Its collapse behaviour comes from the ProgressDescView
            // listener set in init.
            default:
                break;
        }
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void updataList(List<SignStudentDatabean> list) {
        if (list != null) {
            this.studentList.addAll(list);
            studentAdapter.refresh();
        }
    }

    @Override
    public void clear() {
        studentList.clear();
        studentAdapter.refresh();
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void hideFooter() {
        studentAdapter.hideFooter();
    }

    @Override
    public void showFooter() {
        studentAdapter.showFooter();
    }
}
