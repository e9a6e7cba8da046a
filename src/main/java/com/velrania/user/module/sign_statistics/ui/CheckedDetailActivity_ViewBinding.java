/*
 * Finds the activity's annotated header views by id under a root view and assigns them to its
 * package-visible fields; findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind reverses this by nulling those fields, and it can succeed only once per binding.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;

public class CheckedDetailActivity_ViewBinding implements Unbinder {
    private CheckedDetailActivity target;

    @UiThread
    public CheckedDetailActivity_ViewBinding(CheckedDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckedDetailActivity_ViewBinding(CheckedDetailActivity target, View source) {
        this.target = target;
        target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field \'hl\'", HeaderLayout.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field \'tvNick\'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field \'date\'", TextView.class);
        target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field \'l1\'", LinearLayout.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field \'school\'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field \'grade\'", TextView.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field \'l2\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckedDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind fails fast.
        this.target = null;
        target.hl = null;
        target.tvNick = null;
        target.date = null;
        target.l1 = null;
        target.school = null;
        target.grade = null;
        target.l2 = null;
    }
}
