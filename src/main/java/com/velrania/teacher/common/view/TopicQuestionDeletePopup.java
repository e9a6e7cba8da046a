/*
 * Shows a popup at the bottom of the screen with delete and cancel buttons for a question, and
 * dims the activity window while it is open. Choosing delete closes the popup and asks for
 * confirmation in a dialog, then calls the delete API with the question id. On code 200 it shows a
 * toast, removes the question from QuestionCache and posts a TOPIC_EVENT on RxBus; on any other
 * code it shows the server's message instead. show must be called with a question before the
 * delete button is used, because the delete path reads the stored question.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.db.cache.QuestionCache;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.question.api.CommentDeleteApi;

public class TopicQuestionDeletePopup implements View.OnClickListener,
        PopupWindow.OnDismissListener {
    /**
     * Used for the window attributes, the confirmation dialog, the toasts and the API call.
     */
    private Activity activity;
    private RequestTag      requestTag;
    private PopupHelper popup;
    /**
     * Set by show and null before the first call; each show replaces it, so a delete acts on the
     * question shown most recently.
     */
    private DbQuestion      question;

    public TopicQuestionDeletePopup(Activity activity, View anchorView,
                                    RequestTag requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
        View view = View.inflate(activity, R.layout.view_pop_topic_delete, null);
        // The -1 and -2 arguments equal Android's MATCH_PARENT and WRAP_CONTENT values.
        popup = new PopupHelper(anchorView, view, -1, -2);
        popup.setAnimationStyle(R.style.anim_popup_from_bottom);
        // Registering this object as the dismiss listener is what undoes the dimming applied in
        // show.
        popup.getPopupWindow().setOnDismissListener(this);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel case comes last, so the missing break after it changes nothing.
        switch (v.getId()) {
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_cancel:
                dismiss();
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Restores full opacity after show lowered it to 0.3.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    private void showDeleteDialog() {
        // Closes the popup before the confirmation dialog is built.
        dismiss();
        new CustomDialog.Builder(activity).setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The true argument is the progress flag, and the callback below only overrides
                // onSuccess.
                CommentDeleteApi.deleteComment(activity, UserSession.getUid(activity),
                        question.getQuestionId(), requestTag, true,
                        new ResultCallback<XybJavaResponseBean<Object>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<Object> result) {
                                // Only code 200 counts as success; any other code shows the
                                // server's message and leaves the cache as it was.
                                if (result.getCode() != 200) {
                                    ToastUtil.show(activity, result.getMsg());
                                } else {
                                    ToastUtil.show(activity, "删除成功");
                                    // The cache entry is removed only after the server confirms,
                                    // and before the event is posted.
                                    QuestionCache.remove(question.getQuestionId());
                                    // 2 = question deleted
                                    RxBus.getInstance().post("TOPIC_EVENT", new RxTopic
                                            (2, question.getQuestionId()));
                                }
                            }
                        });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public void show(DbQuestion question) {
        this.question = question;
        // Bottom plus horizontal-center gravity with zero offsets places the popup at the bottom
        // edge, centered.
        popup.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the window to 30 percent opacity until onDismiss sets it back to 1.
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
