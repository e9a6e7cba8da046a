/*
 * Drives the sign-history screen. It resolves which plan to show, trying the current plan first
 * and falling back to the default plan, then fetches one month of clock history for it. Each clock
 * date becomes a calendar mark, and every month result is cached under the plan id joined with the
 * month string. planDefaultBean, clockPlan, the month cache and the mark map are shared state
 * across calls. showPlan clears both maps when the plan id changes, and showPlanForDate drops the
 * current month so it is fetched again. bindView opens a year-month picker whose choice is handed
 * to the view.
 */
package com.velrania.teacher.sign.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.weight.DatePicker;
import com.velrania.teacher.common.view.DatePickerPopup;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignHistoryDetailVO;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;
import com.velrania.teacher.module.sign.ui.SignPlanStatisticalListActivity;
import com.velrania.teacher.sign.api.SignCurrentPlanApi;
import com.velrania.teacher.sign.api.SignHistoryApi;
import com.velrania.teacher.sign.api.SignPlanDefaultApi;
import com.velrania.teacher.sign.view.SignHistoryView;
import com.velrania.teacher.sign.view.SignPlanPickerView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignHistoryPresenter extends BasePresenter<SignHistoryView> implements SignPlanPickerView {
    /**
     * Created lazily on the first bindView and reused afterwards.
     */
    private DatePickerPopup datePicker;
    /**
     * Month results keyed by plan id followed directly by the date string given to
     * showPlanMessage. A null response body is stored as well.
     */
    private Map<String, SignHistoryVO> history = new HashMap<>();
    /**
     * The month most recently handed to the view, from the cache or from the network.
     */
    private SignHistoryVO monthHistory;
    /**
     * Null until a plan fetch succeeds or showPlanBean stores one; while it is non-null,
     * setLoading makes no request.
     */
    private SignPlanDefaultBean planDefaultBean;
    /**
     * Calendar marks keyed by Calendar.toString(). Marks from every fetched month of the plan on
     * show accumulate here.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    /**
     * The plan whose history is queried and whose id opens statistics; history and statistics
     * calls do nothing while it is null.
     */
    private PlanDefaultVO clockPlan;

    public SignHistoryPresenter(Activity activity, SignHistoryView view) {
        super(activity, view);
    }

    @Override
    public void setLoading(boolean showLoading) {
        // First load: a current plan with clock type "normal" or "notNeedClock" is shown directly;
        // any other type triggers a second request for the default plan.
        if (planDefaultBean ==null) {
            SignCurrentPlanApi.fetchSignCurrentPlan(activity,model, showLoading, UserSession.getUid(activity),new ResultCallback<XybJavaResponseBean<SignPlanDefaultBean>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<SignPlanDefaultBean> data) {
                    if (data.getCode() != 200) {
                        UiHelper.showErrorToast(activity, data);
                    } else {
                        planDefaultBean = data.getData();
                        if (planDefaultBean != null) {
                            if ("normal".equals(planDefaultBean.getClockType()) || "notNeedClock".equals(planDefaultBean.getClockType())) {
                                clockPlan = planDefaultBean.getClockVO();
                                model.showPlanBean(planDefaultBean);
                            } else {
                                SignPlanDefaultApi.fetchSignPlanDefault(activity, model, showLoading, UserSession.getUid(activity), new ResultCallback<XybJavaResponseBean<SignPlanDefaultBean>>() {
                                    @Override
                                    public void onSuccess(XybJavaResponseBean<SignPlanDefaultBean> data) {
                                        int code = data.getCode();
                                        if (code != 200) {
                                            // A 404 from the default-plan request means there is
                                            // no plan and shows the empty state rather than an
                                            // error toast.
                                            if (code == 404) {
                                                model.setPlanEmpty();
                                            } else {
                                                UiHelper.showErrorToast(activity, data);
                                            }
                                        } else {
                                            planDefaultBean = data.getData();
                                            if (planDefaultBean == null) {
                                                model.setPlanEmpty();
                                            } else {
                                                clockPlan = planDefaultBean.getClockVO();
                                                model.showPlanBean(planDefaultBean);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(okhttp3.Call call, Exception e) {
                                        super.onFailure(call, e);
                                    }
                                });
                            }
                        } else {
                            // A 200 response with no data from the current-plan request also
                            // counts as no plan.
                            model.setPlanEmpty();
                        }
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, Exception e) {
                    super.onFailure(call, e);
                }


            });
        }else {
            // A cached bean is re-shown without any network call.
            model.showPlanBean(planDefaultBean);
        }
    }

    /**
     * 查看统计
     */
    @Override
    public void openStatistics() {
        // Does nothing until a plan is known; the plan id travels under the extra key "ID".
        if (clockPlan!=null) {
            Intent intent = new Intent(activity, SignPlanStatisticalListActivity.class);
            intent.putExtra("ID", clockPlan.getId());
            activity.startActivity(intent);
        }
    }

    @Override
    public void showPlanBean(SignPlanDefaultBean signPlanDefaultBean) {
        // Storing the bean here makes the next setLoading reuse it instead of fetching.
        this.planDefaultBean = signPlanDefaultBean;
    }

    @Override
    public void showPlan(PlanDefaultVO planDefaultVO) {
        // Another plan starts with no marks and no cached months.
        if (clockPlan != null && !clockPlan.getId().equals(planDefaultVO.getId())) {
            schemes.clear();
            history.clear();
        }
        // Assigned even when the ids match, so the newer plan object replaces the old one; the
        // first plan clears nothing.
        clockPlan = planDefaultVO;
    }

    @Override
    public void showPlanMessage(boolean showLoading, final String date, boolean needHideRefreshAndLoadMore) {
        if (clockPlan!=null) {
            // For example, plan id "7" and a month string "M" give the key "7M".
            String cacheKey = clockPlan.getId() + date;
            // The cache is read only when needHideRefreshAndLoadMore is true; otherwise a fetch
            // always runs and its result overwrites the entry.
            if (needHideRefreshAndLoadMore && history.containsKey(cacheKey)) {
                monthHistory = history.get(cacheKey);
                model.showHistory(monthHistory, schemes);
            } else {
                SignHistoryApi.fetchSignHistory(activity,model, showLoading, UserSession.getUid(activity), clockPlan.getId(), date, new ResultCallback<XybJavaResponseBean<SignHistoryVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<SignHistoryVO> data) {
                        if (data.getCode() != 200) {
                            UiHelper.showErrorToast(activity, data);
                        } else {
                            monthHistory = data.getData();
                            if (monthHistory != null) {
                                List<SignHistoryDetailVO> list = monthHistory.getClockHistoryList();
                                Date clockDate;
                                if (list != null && list.size() > 0) {
                                    for (SignHistoryDetailVO item :
                                            list) {
                                        String time = item.getClockDate();
                                        try {
                                            // Each clockDate must parse as yyyy-MM-dd.
                                            // Date.getYear counts from 1900 and getMonth is
                                            // zero-based, so month index 0 becomes 1 here.
                                            clockDate = DateUtils.parseDate(time, "yyyy-MM-dd");
                                            int year = 1900 + clockDate.getYear();
                                            int month = 1 + clockDate.getMonth();
                                            int day = clockDate.getDate();
                                            Calendar calendar = createCalendar(year, month, day, 0XFF40DB25, "点");
                                            // Keying by Calendar.toString() stores each day once,
                                            // and marks from earlier months stay in the map and
                                            // are passed again.
                                            schemes.put(calendar.toString(), calendar);
                                        } catch (Exception e) {
                                            // An unparsable date is logged and skipped; the
                                            // remaining entries are still marked.
                                            LogUtils.e("err", e.toString());
                                        }
                                    }
                                }
                            }
                            // The view gets the merged mark map even when monthHistory is null.
                            model.showHistory(monthHistory, schemes);
                            history.put(cacheKey, data.getData());
                        }
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, Exception e) {
                        super.onFailure(call, e);
                    }


                });
            }
        }
    }

    @Override
    public void bindView(View view) {
        // The picker range runs from the fixed lower bound below to the moment of creation.
        // Because the popup is reused, the upper bound is not advanced on later shows.
        if (datePicker == null) {
            datePicker = new DatePickerPopup(activity, view);
            datePicker.setTitle("选择年月");//标题
            java.util.Calendar calendarMin = java.util.Calendar.getInstance();
            calendarMin.set(2008, 0, 1);
            datePicker.getPicker().setmMinCalendar(calendarMin);//最小时间
            java.util.Calendar calendarMax = java.util.Calendar.getInstance();
            datePicker.getPicker().setmMaxCalendar(calendarMax);//最大时间
            // Opens in year-month mode on the current month.
            datePicker.getPicker().setDate(java.util.Calendar.getInstance(), DatePicker.Type.YEAR_MONTH);//设置时间
            datePicker.setListener(new DatePickerPopup.OnDateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    // Same conversion as above: years since 1900 and a zero-based month become a
                    // calendar year and a month from 1 to 12.
                    int pickerYear = 1900 + date.getYear(); // 由Picker获得的年份
                    int pickerMonth = 1 + date.getMonth();
                    model.showCalendarMonth(pickerYear, pickerMonth);
                }
            });
        }
        datePicker.show();
    }

    @Override
    public void showPlanForDate(PlanDefaultVO planDefaultVO,Date date) {
        if (planDefaultVO!=null&&clockPlan!=null) {
            // Only the current month's entry for the given plan is dropped, whatever date is
            // passed.
            final String currentMonth = DateUtils.formatDate(new Date(), "yyyy-MM");
            String key = planDefaultVO.getId() + currentMonth;
            history.remove(key);
            schemes.remove(key);
            // A refetch happens only for the plan on show and only when the date falls in the
            // current month. The entry was just removed, so showPlanMessage misses the cache and
            // fetches without a loading indicator.
            if (planDefaultVO.getId().equals(clockPlan.getId())) {
                String dateMonth = DateUtils.formatDate(date, "yyyy-MM");
                if (currentMonth.equals(dateMonth)) {
                    showPlanMessage(false, dateMonth, true);
                }
            }
        }
    }

    /**
     * 新建标签
     */
    private Calendar createCalendar(int year, int middle, int day, int color, String news) {
        // Builds one marked day; middle is the month from 1 to 12 as computed by the caller, and
        // the color applies to this mark alone.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(middle);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(news);
        return calendar;
    }
}
