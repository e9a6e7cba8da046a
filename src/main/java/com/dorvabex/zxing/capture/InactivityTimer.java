/*
 * Posts a main-looper task that finishes the activity 300,000 ms (5 minutes) after the last
 * onActivity call. The constructor starts the first countdown, and shutdown cancels it.
 */
package com.dorvabex.zxing.capture;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面长时间（5 分钟）没有扫到东西就关闭，免得一直开着相机耗电。
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /**
     * 有动作（扫到结果）时重新计时
     */
    public void onActivity() {
        // Removing first keeps only one finish task pending.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
