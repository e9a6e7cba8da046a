/*
 * Wires a MyMsgFragment to its layout. The constructor looks up every required view under source
 * by id and stores it in the fragment's fields. It also attaches debounced click listeners that
 * forward to target.onViewClicked(View). The five clickable views are kept in this object's own
 * fields so that unbind() can detach their listeners later. unbind() clears the fragment's view
 * fields and those listeners and nulls target, so it can succeed only once per binding; a second
 * call throws IllegalStateException.
 */
package com.velrania.teacher.module.msg.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.CompatToolbar;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;

public class MyMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  private MyMsgFragment target;

  /**
   * Kept so unbind() can remove the listener on iv_add_person; the fragment's own ivAddPerson
   * field is nulled separately.
   */
  private View viewIvAddPerson;

  private View viewIvContacts;

  /**
   * The three rly_* rows get no field on the fragment, only a click handler, so these references
   * are the only handle unbind() has on them.
   */
  private View viewRlyPracticeMsg;

  private View viewRlyInviteQuestionMsg;

  private View viewRlyAnnouncementMsg;

  @UiThread
  public MyMsgFragment_ViewBinding(final MyMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class; the quoted string only names the field in that error.
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvImgDes = Utils.findRequiredViewAsType(source, R.id.tv_img_des, "field 'tvImgDes'", TextView.class);
    target.ivPracticeMsg = Utils.findRequiredViewAsType(source, R.id.iv_practice_msg, "field 'ivPracticeMsg'", ImageView.class);
    target.rtvPracticeMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_practice_msg_tip, "field 'rtvPracticeMsgTip'", MsgView.class);
    target.ivInviteQuestionMsg = Utils.findRequiredViewAsType(source, R.id.iv_invite_question_msg, "field 'ivInviteQuestionMsg'", ImageView.class);
    target.rtvInviteQuestionMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_invite_question_msg_tip, "field 'rtvInviteQuestionMsgTip'", MsgView.class);
    target.ivAnnouncementMsg = Utils.findRequiredViewAsType(source, R.id.iv_announcement_msg, "field 'ivAnnouncementMsg'", ImageView.class);
    target.rtvAnnouncementMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_announcement_msg_tip, "field 'rtvAnnouncementMsgTip'", MsgView.class);
    target.rvHxMsg = Utils.findRequiredViewAsType(source, R.id.rv_hx_msg, "field 'rvHxMsg'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped first because this one view serves both a field and a click handler;
    // castView then checks its type before it is stored in ivAddPerson.
    view = Utils.findRequiredView(source, R.id.iv_add_person, "field 'ivAddPerson' and method 'onViewClicked'");
    target.ivAddPerson = Utils.castView(view, R.id.iv_add_person, "field 'ivAddPerson'", ImageView.class);
    viewIvAddPerson = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // onViewClicked once. All five targets share onViewClicked(View), which has to tell them apart
    // by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same two-step lookup as iv_add_person; both icons reach the shared onViewClicked with their
    // own view as v.
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewClicked'");
    target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    viewIvContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.rlyBanner = Utils.findRequiredViewAsType(source, R.id.rly_banner, "field 'rlyBanner'", RelativeLayout.class);
    // Only a listener is attached here; no fragment field receives this row.
    view = Utils.findRequiredView(source, R.id.rly_practice_msg, "method 'onViewClicked'");
    viewRlyPracticeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_invite_question_msg, "method 'onViewClicked'");
    viewRlyInviteQuestionMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_announcement_msg, "method 'onViewClicked'");
    viewRlyAnnouncementMsg = view;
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
    MyMsgFragment target = this.target;
    // Reading, checking and clearing target before touching any field makes a repeated unbind fail
    // here, rather than on the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImgTitle = null;
    target.tvImgDes = null;
    target.ivPracticeMsg = null;
    target.rtvPracticeMsgTip = null;
    target.ivInviteQuestionMsg = null;
    target.rtvInviteQuestionMsgTip = null;
    target.ivAnnouncementMsg = null;
    target.rtvAnnouncementMsgTip = null;
    target.rvHxMsg = null;
    target.nsv = null;
    target.tvTitle = null;
    target.ivAddPerson = null;
    target.ivContacts = null;
    target.toolbar = null;
    target.rlyBanner = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures target.
    viewIvAddPerson.setOnClickListener(null);
    viewIvAddPerson = null;
    viewIvContacts.setOnClickListener(null);
    viewIvContacts = null;
    viewRlyPracticeMsg.setOnClickListener(null);
    viewRlyPracticeMsg = null;
    viewRlyInviteQuestionMsg.setOnClickListener(null);
    viewRlyInviteQuestionMsg = null;
    viewRlyAnnouncementMsg.setOnClickListener(null);
    viewRlyAnnouncementMsg = null;
  }
}
