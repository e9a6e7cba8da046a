/*
 * Keeps one paint in stroke style and, on each draw, fits a square inside the padding, draws the
 * full track and then the progress arc on top, switching the paint colour between the two.
 * setProgress only stores the clamped value and asks for a redraw.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrania.teacher.R;

/**
 * Ring-shaped progress bar: a full ring in the track colour with an arc in the progress colour
 * drawn clockwise from twelve o'clock, covering progress percent of the ring.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke of 6 dp in pixels, e.g. 12 px at density 2.
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    /**
     * @param progress 0..100; values outside are clamped
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring uses the smaller side, so it stays round in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // A stroke is centred on its path, so the oval is inset by half the width to keep the
        // whole ring inside the padding. For example, 100 px wide, no padding and a 12 px ring
        // gives an oval from 6 to 94.
        float left = getPaddingLeft() + ringWidth / 2;
        float top = getPaddingTop() + ringWidth / 2;
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.round_progress_track));
        // Track first, so the progress arc is drawn over it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.round_progress));
        // Sweep is progress scaled to 360 degrees from -90 (top). For example, 25 gives a
        // 90-degree arc ending at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
