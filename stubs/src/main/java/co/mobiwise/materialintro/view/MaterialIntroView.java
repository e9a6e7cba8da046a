// Stand-in for iammert's MaterialIntroView (com.github.iammert:MaterialIntroView is not served): a one-time
// guide laid over the activity after a delay, with a dimming mask and the info text for a target view. A
// touch dismisses it, remembers its usage id so it never shows again, and (if asked) clicks the target. The
// focus cut-out and its animations are drawing only and are not drawn here.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Builder fills the view's fields, and show() adds the view to the activity's decor view after
 * delayMillis unless the usage id is already set in private shared preferences. Setters that only
 * return this ignore their argument, where MaterialIntroView uses it for the dot, fade, icon,
 * focus and shape. Any finger lift dismisses the view, stores the id and may click the target.
 */
public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES_NAME = "material_intro_preferences";
    private static final int MASK_COLOR = 0x70000000;

    private final TextView infoView;
    private View targetView;
    private long delayMillis;
    private boolean isPerformClick;
    private String usageId;

    public MaterialIntroView(Context context) {
        super(context);
        setBackgroundColor(MASK_COLOR);
        infoView = new TextView(context);
        infoView.setTextColor(0xFFFFFFFF);
        addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void show(Activity activity) {
        if (preferences().getBoolean(usageId, false)) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.addView(MaterialIntroView.this,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delayMillis);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            if (isPerformClick && targetView != null) {
                targetView.performClick();
            }
        }
        return true;
    }

    private void dismiss() {
        preferences().edit().putBoolean(usageId, true).apply();
        ((ViewGroup) getParent()).removeView(this);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView materialIntroView;

        public Builder(Activity activity) {
            this.activity = activity;
            materialIntroView = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean isDotAnimationEnabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            return this;
        }

        public Builder setDelayMillis(long delayMillis) {
            materialIntroView.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean isFadeAnimationEnabled) {
            return this;
        }

        public Builder enableIcon(boolean isImageViewIconEnabled) {
            return this;
        }

        public Builder performClick(boolean isPerformClick) {
            materialIntroView.isPerformClick = isPerformClick;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            materialIntroView.infoView.setText(infoText);
            return this;
        }

        public Builder setTarget(View view) {
            materialIntroView.targetView = view;
            return this;
        }

        public Builder setShape(ShapeType shape) {
            return this;
        }

        public Builder setUsageId(String usageId) {
            materialIntroView.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            materialIntroView.show(activity);
            return materialIntroView;
        }
    }
}
