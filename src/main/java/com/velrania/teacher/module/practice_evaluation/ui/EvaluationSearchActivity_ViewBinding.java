/*
 * Connects EvaluationSearchActivity's annotated fields and click handler to its views. The
 * constructor finds each view by id under the activity's decor view or a given root and stores it
 * in the matching field. It also attaches click listeners to lly_back, iv_clear and rly_search,
 * all of which call onViewClicked. ButterKnife.bind(activity) creates this object, and unbind
 * undoes every assignment and listener.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class EvaluationSearchActivity_ViewBinding implements Unbinder {
  private EvaluationSearchActivity target;

  private View llyBackView;

  private View ivClearView;

  private View rlySearchView;

  @UiThread
  public EvaluationSearchActivity_ViewBinding(EvaluationSearchActivity target) {
    // The decor view is the window's root, so it can find any id in the content view that was set
    // earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationSearchActivity_ViewBinding(final EvaluationSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the typed form also fails if the view is
    // not of the given class; the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'ivArr'", ImageView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rly_search, "field 'rlySearch' and method 'onViewClicked'");
    target.rlySearch = Utils.castView(view, R.id.rly_search, "field 'rlySearch'", RelativeLayout.class);
    rlySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // lly_back has no field in the activity, so only this local reference is kept, for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationSearchActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClear = null;
    target.ivIcon = null;
    target.tvSearch = null;
    target.ivArr = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.rlySearch = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive after unbind.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlySearchView.setOnClickListener(null);
    rlySearchView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
  }
}
