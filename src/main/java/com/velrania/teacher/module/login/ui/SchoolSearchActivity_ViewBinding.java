/*
 * Connects SchoolSearchActivity to its layout. The constructor finds five views by id, assigns
 * them to the activity's fields, and routes back-button clicks to onViewClicked. The one-argument
 * form searches the window's decor view, so setContentView must already have run. unbind clears
 * those fields and the listener and succeeds only once per binding.
 */
package com.velrania.teacher.module.login.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.EditTextWithDel;
import com.velrania.teacher.R;

public class SchoolSearchActivity_ViewBinding implements Unbinder {

  private SchoolSearchActivity target;

  private View backView;

  @UiThread
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    // Delegates with the decor view as the search root; a missing id makes the lookup throw
    // instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class, and the quoted text identifies the field in the
    // failure message.
    target.etwd = Utils.findRequiredViewAsType(source, R.id.etwd, "field 'etwd'", EditTextWithDel.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llyLoading = Utils.findRequiredViewAsType(source, R.id.lly_loading, "field 'llyLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Stored only so unbind can detach the listener.
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolSearchActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etwd = null;
    target.tvEmpty = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.llyLoading = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
