/*
 * Spins a view around its centre with a repeating linear RotateAnimation and stops it by clearing
 * the view's animation. The loading and animation method pairs just call these same two methods.
 */
package com.dorvabex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 加载中的旋转动画
 */
public class AnimUtils {

    /**
     * 绕中心匀速转圈，durationMillis 转一圈，直到 stopRotate
     */
    public static void startRotate(View view, long durationMillis) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        // INFINITE repeats keep it spinning until clearAnimation is called; with the linear
        // interpolator each turn runs at constant speed, so there is no pause between turns.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void stopRotate(View view) {
        // Cancels the repeating animation and returns the view to its unrotated state.
        view.clearAnimation();
    }

    public static void startLoading(View view, long durationMillis) {
        startRotate(view, durationMillis);
    }

    public static void stopLoading(View view) {
        stopRotate(view);
    }

    public static void startAnimation(View view, long durationMillis) {
        startRotate(view, durationMillis);
    }

    public static void stopAnimation(View view) {
        stopRotate(view);
    }
}
