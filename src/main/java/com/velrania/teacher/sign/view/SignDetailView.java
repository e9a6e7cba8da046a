/*
 * Callbacks the sign detail presenter uses to draw plans, clock detail, location results and
 * status codes, and to enable or disable the sign button. The view also serves as the request tag
 * for its network calls.
 */
package com.velrania.teacher.sign.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

public interface SignDetailView extends RequestTag {
    void showDetail(SignPlanDefaultBean planBean, PlanDefaultVO clockPlan, SignDetailVO detail,
                    int clockRuleType, SignDetailVO.PostInfo postInfo, SignDetailVO.ClockInfo clockInfo);

    void showPlan(SignPlanDefaultBean planBean);

    void showClockDone(SignDetailVO.ClockInfo clockInfo);

    void showClockWarning(SignDetailVO.ClockInfo clockInfo);

    void showClockRule(SignDetailVO.ClockInfo clockInfo);

    void showLocationRule(SignDetailVO.ClockInfo clockInfo, LocaitonState8Address locaitonState8Address);

    void showStatus(int status);

    /**
     * SignDetailPresenter passes 3 for denied permission, 4 for a failed fix and 5 for a stopped
     * fix; showClockStatus receives the same codes.
     */
    void showStatusCode(int status);

    void showLocationState(SignDetailVO.ClockInfo clockInfo, LocaitonState8Address locationState);

    void showClock(SignDetailVO.ClockInfo clockInfo);

    void showClockStatus(SignDetailVO.ClockInfo clockInfo, int status);

    /**
     * 按钮是否可以点击
     */
    void setSignBtn(boolean canSign);
}
