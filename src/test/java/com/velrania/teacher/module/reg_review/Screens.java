package com.velrania.teacher.module.reg_review;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.AppRule;

/**
 * Steps the sign-up, intern and evaluation tests share: start the screen an intent names, reach a
 * list row.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the screen an intent names, as the system does. */
    public static Activity start(AppRule app, Intent intent) {
        try {
            return app.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at a position of a list, laid out first. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
