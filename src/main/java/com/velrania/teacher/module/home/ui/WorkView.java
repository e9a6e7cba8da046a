/*
 * Contract through which a presenter drives the work tab: setup, ending the refresh, and showing
 * banners and work items. WorkFragment implements it.
 */
package com.velrania.teacher.module.home.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.home.entity.WorkBean;

import java.util.List;

public interface WorkView extends RequestTag {

    void init();

    void stopRefresh();

    void showBanners(List<BannerInfo> banners);

    void showWorks(List<WorkBean> works);
}
