/*
 * Draws a circular progress ring with centred text inside a view. Each onDraw squares the drawing
 * area to the smaller side and strokes a full grey ring. It then overlays an orange arc, clockwise
 * from twelve o'clock, sized by progress over maxProgress, and draws three fixed centred lines and
 * up to two optional hint lines. One Paint and one RectF are reused across draws, so each colour,
 * style and size is set again before it is used. Setters only store values; just the two progress
 * setters schedule a redraw.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Context context;

    private int maxProgress = 100;
    /**
     * Stroke width in pixels; half of it insets the ring so the stroke is not clipped by the view
     * edge.
     */
    private final int ringWidth = 24;  //环宽
    private int progress = 30;
    private final RectF bounds;
    private final Paint paint;
    private String hint1, hint2;
    private final int textWidth = 20;
    private static final String TAG = "CircleProgressBar";

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.bounds = new RectF();
        this.paint = new Paint();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public String getmTxtHint1() {
        return hint1;
    }

    public String getmTxtHint2() {
        return hint2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // A non-square view is drawn in its top-left square of side min(width, height), e.g.
        // 300×200 draws in 200×200, so the ring stays a circle.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.rgb(0xE9, 0xE9, 0xE9));
        canvas.drawColor(Color.TRANSPARENT);
        // Style and stroke are set again on every draw because the text drawing below leaves the
        // shared paint in FILL with the text stroke width.
        this.paint.setStrokeWidth(ringWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the arc path, so insetting by ringWidth / 2 = 12 keeps the 24
        // px ring inside a 200 px square: the bounds run from 12 to 188.
        bounds.left = ringWidth / 2 ; // 左上角x
        bounds.top = ringWidth / 2; // 左上角y
        bounds.right = width - ringWidth / 2 ; // 右下角x
        bounds.bottom = height - ringWidth / 2 ; // 右下角y

        canvas.drawArc(bounds, -90, 360, false, paint);

        this.paint.setColor(Color.rgb(0xF8, 0x60, 0x30));

        // Example: progress 45 of max 60 gives 360 × 0.75 = 270 degrees.
        float percent = 360f * ((float) progress / maxProgress);

        canvas.drawArc(bounds, -90, percent, false, paint);

        paint.setStrokeWidth(textWidth);

        // For a 200 px square the main text is 50, the hints are 25 and the middle line is 100.
        // drawText takes the baseline as y; the three centre lines sit one main text size apart.
        int firstTextSize = height / 4;

        int hintSize = height / 8;

        int space = height / 2;

        paint.setTextSize(firstTextSize);

        String strP = "签到人数/应到人数";
        int widthP = (int) paint.measureText(strP, 0, strP.length());//得到总体长度

        String strPD = "3000/4000";
        int widthPD = (int) paint.measureText(strPD, 0, strPD.length());//得到总体长度

        String strD = "打卡明细";
        int widthD = (int) paint.measureText(strD, 0, strD.length());//得到总体长度

        paint.setStyle(Paint.Style.FILL);

        canvas.drawText(strP, width / 2 - widthP / 2, space - firstTextSize / 2, paint);

        canvas.drawText(strPD, width / 2 - widthPD / 2, space + firstTextSize / 2, paint);

        canvas.drawText(strD, (width / 2 - widthD / 2), space + firstTextSize * 3 / 2, paint);

        if (!TextUtils.isEmpty(hint1)) {

            paint.setStrokeWidth(textWidth);

            String str2 = hint1;//绘制的内容

            paint.setTextSize(hintSize);//字体大小

            // hint2 sets no colour of its own, so it is drawn grey when this branch ran and
            // orange, left over from the arc, otherwise.
            paint.setColor(Color.rgb(0x99, 0x99, 0x99));

            int xPosition2 = (int) paint.measureText(str2, 0, str2.length());//得到总体长度

            paint.setStyle(Paint.Style.FILL);

            // The baseline is a quarter of the way down plus half a hint size: 50 + 12 = 62 in a
            // 200 px square.
            canvas.drawText(str2, width / 2 - xPosition2 / 2, firstTextSize + hintSize / 2, paint);
        }

        if (!TextUtils.isEmpty(hint2)){
            paint.setStrokeWidth(textWidth);

            String str2 = hint2;//绘制的内容

            paint.setTextSize(hintSize);//字体大小

            int xPosition2 = (int) paint.measureText(str2, 0, str2.length());//得到总体长度

            paint.setStyle(Paint.Style.FILL);

            canvas.drawText(str2, width / 2 - xPosition2 / 2, height * 3 / 4 + hintSize / 2, paint);
        }

    }

    /**
     * 设置最大进度
     *
     * @param mMaxProgress
     */
    public void setMaxProgress(int mMaxProgress) {
        // Does not redraw; the new maximum appears on the next invalidation, such as a following
        // setProgress.
        this.maxProgress = mMaxProgress;
    }

    /**
     * 设置当前进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate must be called on the UI thread; setProgressNotInUiThread uses postInvalidate
        // to queue the redraw from other threads.
        invalidate();
    }

    /**
     * 在非ui线程更新ui
     *
     * @param progress
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();

    }


    public void setmTxtHint1(String mTxtHint1) {
        this.hint1 = mTxtHint1;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.hint2 = mTxtHint2;
    }
}
