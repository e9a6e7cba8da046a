/*
 * Connects SchoolListActivity to its layout. The constructor finds four views by id, stores them
 * in the activity's fields, and routes clicks on back and v_list_background to onViewClicked. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run. unbind reverses all of this and can succeed only once per binding.
 */
package com.velrania.teacher.module.login.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.EditTextWithDel;
import com.velrania.teacher.R;

public class SchoolListActivity_ViewBinding implements Unbinder {

  private SchoolListActivity target;

  private View backView;
  private View backgroundView;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    // Delegates with the decor view as the search root; findRequiredView throws when an id is
    // absent instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the expected class; the quoted
    // text names the field or method in the failure message.
    target.flyContent = Utils.findRequiredViewAsType(source, R.id.fly_content, "field 'flyContent'", FrameLayout.class);
    target.etwd = Utils.findRequiredViewAsType(source, R.id.etwd, "field 'etwd'", EditTextWithDel.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", SearchListView.class);
    target.llySearchList = Utils.findRequiredViewAsType(source, R.id.lly_search_list, "field 'llySearchList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_list_background, "method 'onViewClicked'");
    // The view is stored only so unbind can detach its listener later.
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolListActivity target = this.target;
    // target is nulled right after this check, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flyContent = null;
    target.etwd = null;
    target.searchListView = null;
    target.llySearchList = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
