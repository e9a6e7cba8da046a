package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * TextView showing the current time of day as HH:mm:ss, brought up to date every second while the
 * view is attached to a window.
 */
public class MyDigitalClock extends TextView {
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            setText(format.format(new Date()));
            long now = System.currentTimeMillis();
            // 对齐到下一整秒
            postDelayed(this, 1000 - now % 1000);
        }
    };

    public MyDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(format.format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
