/*
 * Fills and clears the seven views that CheckedDetailActivity declares with @BindView, for the
 * ButterKnife library. The constructor looks up each id under a root view and writes the result
 * into the activity's field, and unbind sets those fields back to null.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;

public class CheckedDetailActivity_ViewBinding implements Unbinder {


    private CheckedDetailActivity target;

    @UiThread
    public CheckedDetailActivity_ViewBinding(CheckedDetailActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // onCreate calls setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckedDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.hl = null;
        target.tvNick = null;
        target.date = null;
        target.l1 = null;
        target.school = null;
        target.grade = null;
        target.l2 = null;
    }

    @UiThread
    public CheckedDetailActivity_ViewBinding(CheckedDetailActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with this id and type under source; the quoted string names
        // the field it fills.
        target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    }
}
