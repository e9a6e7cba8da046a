/*
 * Binds tv_title into ContactsActivity and sends debounced clicks on lly_back to its no-argument
 * onViewClicked. unbind clears the title field and the back listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity activity;

  private View backView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // lly_back has no field in the activity, so the description names only the method; the text
    // appears in the error thrown when the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;

    // backView keeps the row after the lookup, so its listener can still be removed here even
    // though the activity holds no reference to it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
