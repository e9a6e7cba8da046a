/*
 * Callbacks for a sign history screen, which also acts as a request tag: they show the history
 * with a calendar map and the plan bean, set the empty-plan state, and show a given year and
 * month.
 */
package com.velrania.teacher.sign.view;

import com.haibin.calendarview.Calendar;
import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

import java.util.Map;

public interface SignHistoryView extends RequestTag {

    void showHistory(SignHistoryVO detail, Map<String, Calendar> calendarMap);

    void showPlanBean(SignPlanDefaultBean planBean);

    void setPlanEmpty();

    void showCalendarMonth(int curYear, int curMonth);
}
