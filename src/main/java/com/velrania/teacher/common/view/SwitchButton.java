package com.velrania.teacher.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.dorvabex.utils.DensityUtils;
import com.velrania.teacher.R;

/**
 * On/off switch: a rounded track in the back colour with a white round thumb at the left when off
 * and at the right when on. A tap toggles it and CompoundButton tells the checked-change listener;
 * callers recolour the track for each state with setBackColorRes.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int backColor;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        backColor = ContextCompat.getColor(context, R.color.switch_button_back);
    }

    public void setBackColorRes(int colorRes) {
        backColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(getContext(), 48), widthMeasureSpec),
                resolveSize(DensityUtils.dp2px(getContext(), 28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        track.set(0, 0, getWidth(), height);
        paint.setColor(backColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = height / 14;
        float thumbX = isChecked() ? getWidth() - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(thumbX, radius, radius - inset, paint);
    }
}
