/*
 * Shows the pickers the insurance form needs. choose loads the InsSetting options on first use,
 * caches them in setting, and opens a ResumeSelectPopup over the list that matches kind. Later
 * calls skip the request. The two date pickers need no server data and report the picked day as a
 * yyyy-MM-dd string through OnDateChosen.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.view.View;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.weight.DatePicker;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.DatePickerPopup;
import com.velrania.teacher.common.view.ResumeSelectPopup;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsSetting;

import java.util.Calendar;
import java.util.Date;

/**
 * 投保信息里的选择：性别、证件类型、与投保人关系（选项第一次用到时向服务器要），出生日期和生效日期。
 */
class InsChooser {
    /**
     * Kind codes for choose. show picks the sex list for SEX and the id-card list for ID_CARD, and
     * any other value falls through to the correlation list.
     */
    static final int SEX = 1;
    static final int ID_CARD = 2;
    static final int CORRELATION = 3;

    private final Activity activity;
    private final RequestTag requestTag;
    /**
     * Stays null until the first load that returns code 200. A failed load leaves it null, so the
     * next choose call sends the request again.
     */
    private InsSetting setting;

    InsChooser(Activity activity, RequestTag requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    interface OnDateChosen {
        // 日期为 yyyy-MM-dd
        void onChosen(String date);
    }

    void choose(final View anchor, final int kind, final ResumeSelectPopup.ResumeSelectListener listener) {
        if (setting != null) {
            show(anchor, kind, listener);
            return;
        }
        // If two taps arrive before the reply, both send a request. Each reply then overwrites
        // setting and opens its own popup.
        InsuranceApi.loadSetting(activity, requestTag, true, new ResultCallback<XybJavaResponseBean<InsSetting>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<InsSetting> responseBean) {
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                setting = responseBean.getData();
                show(anchor, kind, listener);
            }
        });
    }

    /**
     * Needs setting to be non-null, which choose guarantees before calling it.
     */
    private void show(View anchor, int kind, ResumeSelectPopup.ResumeSelectListener listener) {
        ResumeSelectPopup popup = new ResumeSelectPopup(activity, kind == SEX ? setting.getSexType()
                : kind == ID_CARD ? setting.getIdCard() : setting.getCorrelation(), anchor);
        popup.setSelectListener(listener);
        popup.show();
    }

    // 出生日期：今天及以前
    void chooseBirthday(View anchor, OnDateChosen listener) {
        DatePickerPopup popup = datePopup(anchor, "出生日期", listener);
        Calendar today = Calendar.getInstance();
        // Today is both the upper limit and the initial value, so a future birthday cannot be
        // picked.
        popup.getPicker().setmMaxCalendar(today);
        popup.getPicker().setDate(today, DatePicker.Type.YEAR_MONTH_DAY);
        popup.show();
    }

    // 生效日期：最早明天
    void chooseEffectiveDate(View anchor, OnDateChosen listener) {
        DatePickerPopup popup = datePopup(anchor, "生效日期", listener);
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year, so on the last day of a year the earliest start
        // date falls in the next year.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        popup.getPicker().setmMinCalendar(tomorrow);
        popup.getPicker().setDate(tomorrow, DatePicker.Type.YEAR_MONTH_DAY);
        popup.show();
    }

    /**
     * Wraps the popup's Date callback so that callers receive a zero-padded yyyy-MM-dd string
     * instead of a Date.
     */
    private DatePickerPopup datePopup(View anchor, String title, final OnDateChosen listener) {
        DatePickerPopup popup = new DatePickerPopup(activity, anchor);
        popup.setTitle(title);
        popup.setListener(new DatePickerPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                listener.onChosen(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        });
        return popup;
    }
}
