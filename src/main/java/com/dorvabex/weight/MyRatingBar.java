package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvabex.base.check.InputChecker;
import com.velrania.teacher.R;

/**
 * A row of five stars showing a whole-number rating. Shown ratings are set with setStar; once a
 * rating-change listener is set the stars also take taps: tapping the n-th star sets the rating
 * to n and tells the listener. As an InputChecker it counts as entered once a star is lit.
 */
public class MyRatingBar extends LinearLayout implements InputChecker {
    private static final int STAR_COUNT = 5;
    private int starStep;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = gap;
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingChangeListener == null) {
                        return;
                    }
                    setStar(rating);
                    onRatingChangeListener.onRatingChange(rating);
                }
            });
            star.setClickable(false);
            addView(star, lp);
        }
        setStar(0);
    }

    /**
     * Shows the first {@code star} stars lit; values outside 0..5 are clamped.
     */
    public void setStar(int star) {
        starStep = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starStep ? R.drawable.rating_star_on : R.drawable.rating_star_off);
        }
    }

    public int getStarStep() {
        return starStep;
    }

    @Override
    public boolean isAuth() {
        return starStep > 0;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setClickable(onRatingChangeListener != null);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
