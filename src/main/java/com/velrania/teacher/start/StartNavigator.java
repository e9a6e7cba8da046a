package com.velrania.teacher.start;

import com.velrania.teacher.module.start.entity.StartAd;

/**
 * Launch screen navigation targets; every delay is in milliseconds still left of the splash time.
 */
public interface StartNavigator {

    /**
     * 打开登录
     *
     * @param delay
     */
    void openLogin(long delay);

    /**
     * 打开引导页
     *
     * @param delay
     */
    void openGuide(long delay);

    /**
     * 打开主页
     *
     * @param delay
     */
    void openHome(long delay);

    /**
     * 打开完善个人信息
     *
     * @param delay
     */
    void openPersonEdit(long delay);

    /**
     * 打开启动页广告
     *
     * @param delay
     */
    void openStartAd(StartAd.StartAdInfo adBean, long delay);

    @Deprecated
    void skip();
}
