/*
 * Callbacks for a sign submit flow: one delivers the location fix with its state code, plan, clock
 * info, location state, reason and images, and the other reports that submission is done.
 */
package com.velrania.teacher.sign.view;

import com.amap.api.location.AMapLocation;
import com.velrania.teacher.module.sign.entity.ImgInfo;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;

import java.util.ArrayList;

public interface SignSubmitView {
    void onLocationResult(AMapLocation location, int locationStateCode, PlanDefaultVO clockPlan,
                          SignDetailVO.ClockInfo clockInfo, LocaitonState8Address locationState, String reason, ArrayList<ImgInfo> imgs);

    void onSubmitDone();
}
