/*
 * Draws a ring progress indicator: a grey full circle, then an orange arc running clockwise from
 * the top in proportion to progress over maxProgress. Three fixed text lines are centred in it,
 * plus up to two optional hint lines. All drawing fits a square whose side is the smaller of width
 * and height, anchored at the top-left. The progress setters request a redraw, while the hint and
 * maximum setters take effect only on the next draw.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private static final String TAG = "CircleProgressBar";

    /**
     * The rectangle and paint are created once and reset in each onDraw, which avoids allocating
     * while drawing.
     */
    private final RectF arcRect;
    private final Paint paint;
    private final Context context;
    private       int   maxProgress = 100;
    private final int strokeWidth   = 24;

    /**
     * The default draws 30 of 100, a 108 degree arc, until setProgress is called.
     */
    private int progress = 30;

    private final int textStrokeWidth = 20;

    private String hint1;
    private String hint2;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewPortWidth = this.getWidth();
        int viewPortHeight = this.getHeight();
        int diameter = 0;
        if (viewPortWidth == viewPortHeight) {
            diameter = viewPortHeight;
        } else {
            // Both branches give the smaller side; a 300 by 400 view draws in a 300 square.
            diameter = Math.min(viewPortWidth, viewPortHeight);
        }
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division gives 12, and the rectangle is inset by half the stroke so the 24 px
        // ring stays inside the square: with a diameter of 300 it spans 12 to 288.
        float left = strokeWidth / 2;

        arcRect.left = left;
        arcRect.top = left;
        arcRect.right = diameter - left;
        arcRect.bottom = diameter - left;

        // A start of -90 degrees is the top of the circle, and the grey sweep covers the whole
        // ring.
        canvas.drawArc(arcRect, -90, 360, false, paint);
        paint.setColor(Color.rgb(248, 96, 48));
        // The casts to float keep the ratio fractional: 30 of 100 sweeps 360 times 0.3, which is
        // 108 degrees.
        canvas.drawArc(arcRect, -90, 360 * ((float) progress / (float) maxProgress), false, paint);

        paint.setStrokeWidth(textStrokeWidth);

        String txtQiandao = "签到人数/应到人数";
        // These three strings are constants, so the centre text does not follow progress or
        // maxProgress.
        String txtTotal = "3000/4000";
        String txtDetail = "打卡明细";

        // The size scales with the diameter: 300 gives 75. All three centre lines use it.
        int secondLineClockY = diameter / 4;
        paint.setTextSize(secondLineClockY);
        int txtQiandaoWidth = (int) paint.measureText(txtQiandao, 0, txtQiandao.length());
        int txtTotalWidth = (int) paint.measureText(txtTotal, 0, txtTotal.length());
        int txtDetailWidth = (int) paint.measureText(txtDetail, 0, txtDetail.length());
        paint.setStyle(Paint.Style.FILL);                    //设置填充
        // Centred horizontally by half the measured width. The lines sit one text size apart, the
        // middle one's baseline half a text size below the centre.
        canvas.drawText(txtQiandao, (diameter / 2 - txtQiandaoWidth / 2), diameter / 2 - secondLineClockY /
                2, paint);
        canvas.drawText(txtTotal, diameter / 2 - txtTotalWidth / 2, diameter / 2 + secondLineClockY / 2, paint);
        canvas.drawText(txtDetail, diameter / 2 - txtDetailWidth / 2, diameter / 2 + secondLineClockY * 3 / 2, paint);

        // The hint is drawn grey at an eighth of the diameter, centred on the upper quarter line:
        // with 300 the size is 37 and the baseline is 75 plus 18, which is 93.
        if (!TextUtils.isEmpty(hint1)) {
            paint.setStrokeWidth(textStrokeWidth);
            String text = hint1;
            int tmpY = diameter / 8;
            paint.setTextSize(tmpY);
            paint.setColor(Color.rgb(153,153,153));
            int zhuangshuziWidth = (int) paint.measureText(text, 0, text.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, (diameter / 2 - zhuangshuziWidth / 2), diameter / 4 + tmpY / 2, paint);
        }

        // No colour is set here, so hint2 takes the last colour used: grey if hint1 was drawn,
        // otherwise orange. With 300 its baseline is 225 plus 18, which is 243.
        if (!TextUtils.isEmpty(hint2)) {
            paint.setStrokeWidth(textStrokeWidth);
            String text = hint2;
            int tmpY = diameter / 8;
            paint.setTextSize(tmpY);
            int zhuangshuziWidth = (int) paint.measureText(text, 0, text.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, (diameter / 2 - zhuangshuziWidth / 2), diameter * 3 / 4 + tmpY / 2, paint);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * invalidate must be called on the UI thread; setProgressNotInUiThread uses postInvalidate for
     * other threads.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    public String getmTxtHint1() {
        return hint1;
    }

    /**
     * The new hint appears only when something else triggers a redraw.
     */
    public void setmTxtHint1(String mTxtHint1) {
        this.hint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return hint2;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.hint2 = mTxtHint2;
    }
}
