/*
 * Binds BlogActivity's fields to views found by id and routes the clicks on chat, marking, go-top
 * and back to onViewClicked. The constructor fills the fields and listeners, and unbind clears
 * them, which can happen only once.
 */
package com.velrania.teacher.module.blog.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class BlogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BlogActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View llyChatView;
  private View llyMarkingView;
  private View ivGoTopView;
  private View backView;

  @UiThread
  public BlogActivity_ViewBinding(BlogActivity target) {
    // Looks views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogActivity_ViewBinding(final BlogActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has a different type, so layout changes must keep
    // these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.lly_bottom_bar, "field 'llyBottomBar'", LinearLayout.class);
    target.flyCommentInput = Utils.findRequiredViewAsType(source, R.id.fly_comment_input, "field 'flyCommentInput'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_chat, "field 'llyChat' and method 'onViewClicked'");
    target.llyChat = Utils.castView(view, R.id.lly_chat, "field 'llyChat'", LinearLayout.class);
    llyChatView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_marking, "field 'llyMarking' and method 'onViewClicked'");
    target.llyMarking = Utils.castView(view, R.id.lly_marking, "field 'llyMarking'", LinearLayout.class);
    llyMarkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvMarking = Utils.findRequiredViewAsType(source, R.id.tv_marking, "field 'tvMarking'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onViewClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Back needs only a click handler, so it gets no field.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.inputMenu = null;
    target.llyBottomBar = null;
    target.flyCommentInput = null;
    target.llyChat = null;
    target.llyMarking = null;
    target.tvMarking = null;
    target.refreshLayout = null;
    target.ivGoTop = null;

    // Removing the listeners drops their references to the activity.
    llyChatView.setOnClickListener(null);
    llyChatView = null;
    llyMarkingView.setOnClickListener(null);
    llyMarkingView = null;
    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
