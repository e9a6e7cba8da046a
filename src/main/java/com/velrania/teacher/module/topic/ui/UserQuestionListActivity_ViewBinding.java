/*
 * Binds UserQuestionListActivity's views by id from a source view, which defaults to the window's
 * decor view. It hooks the back view to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener, and can run only once per binding.
 */
package com.velrania.teacher.module.topic.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class UserQuestionListActivity_ViewBinding implements Unbinder {
  private UserQuestionListActivity target;

  private View viewLlyBack;

  @UiThread
  public UserQuestionListActivity_ViewBinding(UserQuestionListActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserQuestionListActivity_ViewBinding(final UserQuestionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    viewLlyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  
  @Override
@CallSuper
  public void unbind() {
    UserQuestionListActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llyEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewLlyBack.setOnClickListener(null);
    viewLlyBack = null;
  }

}
