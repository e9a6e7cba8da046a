/*
 * Adds two callbacks to RequestTag: one delivers a SignDataBean and the other a power string.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.sign_statistics.bean.SignDataBean;

public interface SignStatisticsDataView extends RequestTag {
    void updataSignData(SignDataBean data);
    void changPower(String power);

}
