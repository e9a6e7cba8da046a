/*
 * Base activity that counts a page view on every resume and passes every touch to a ClickTracker.
 * The collector's enabled flag serves as a "returned from background" marker: onStop sets it when
 * the collector reports the app is not in the foreground, and the next onResume reads it, counts
 * it, clears it and calls onProgress(1).
 */
package com.velrania.teacher.module.buried_data;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dorvabex.autolayout.AutoLayoutActivity;
import com.dorvabex.utils.LogUtils;
import com.velrania.teacher.module.buried_data.collector.BuriedDataCollector;
import com.velrania.teacher.module.buried_data.collector.ClickTracker;

/**
 * 描述：埋点Activity统一继承对象,目的是统计页面浏览量和控件的点击量
 */

public class BuriedDataActivity extends AutoLayoutActivity {

    /**
     * The fully qualified class name, used as the page-view key for onEventCount.
     */
    private String pageClassName ;
    private String logTag = BuriedDataConstants.LOG_TAG ;
    private BuriedDataCollector dataManager ;
    private ClickTracker clickTracker ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageClassName = this.getClass().getName() ;
        dataManager = BuriedDataCollector.getInstance(this.getApplicationContext()) ;

        // Must be created here, after the window exists, because dispatchTouchEvent uses it on
        // every touch.
        clickTracker = new ClickTracker(this) ;

    }

    @Override
    protected void onResume() {
        // The value is 1 only when onStop set the flag, otherwise 0. onEventCount runs on every
        // resume either way. For example, a return from background reports 1 and clears the flag,
        // and a later return from another activity reports 0.
        int firstPageView = dataManager.isEnabled() ? 1 : 0 ;
        // 页面浏览量
        dataManager.onEventCount(pageClassName,firstPageView) ;

        if(firstPageView>0){//从后台唤醒
            LogUtils.info(logTag, "程序从后台唤醒");
            dataManager.setEnabled(false);
            BuriedDataCollector.getInstance(this.getApplicationContext()).onProgress(1);
        }

        super.onResume();
    }

    @Override
    protected void onStop() {

        if(!dataManager.isAppForeground()){//关闭进入后台
            LogUtils.info(logTag, "程序进入后台");
            dataManager.setEnabled(true);
            BuriedDataCollector.getInstance(this.getApplicationContext()).onStop();
        }

        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are recorded before super, so events that child views consume are tracked as
        // well.
        clickTracker.recordTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
