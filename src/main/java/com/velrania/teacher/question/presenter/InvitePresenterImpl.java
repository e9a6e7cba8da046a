/*
 * Drives the screen shown after a question is posted: it loads suggested inviters, sends
 * invitations and opens the full invite page. The posted question's id is read once in the
 * constructor from the launching intent, and every later call uses it. Loaded inviters have the
 * current user removed before the view shows them. An invitation marks its InviterData as invited
 * only after the server accepts it, and then the view redraws its list.
 */
package com.velrania.teacher.question.presenter;

import android.app.Activity;
import android.content.Intent;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.question.api.InviteApi;
import com.velrania.teacher.question.api.InviterListApi;
import com.velrania.teacher.question.util.InviterUtils;
import com.velrania.teacher.module.topic.entity.QuestionSubmitResult;
import com.velrania.teacher.module.topic.ui.WriteQuesSuccessView;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.QuesInviteActivity;

import java.util.List;

/**
 * 提交帖子成功
 *
 */
public class InvitePresenterImpl implements QuestionInvitePresenter {
    /**
     * This view is both the screen being updated and the view passed to the API calls.
     */
    private WriteQuesSuccessView view;
    private Activity activity;

    /**
     * This stays null if the intent carries no QuestionSubmitResult, and then inviteUser and
     * openInvitePage pass null onward.
     */
    private String questionId;

    /**
     * Instantiates a new Question presenter.
     *
     * @param view     the view
     * @param activity the activity
     */
    public InvitePresenterImpl(WriteQuesSuccessView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The "DATA" extra is the QuestionSubmitResult that WriteQuestionPresenterImpl puts after
        // a successful submit. Any other Serializable type under that key would throw
        // ClassCastException here.
        QuestionSubmitResult questionSubmitResult = (QuestionSubmitResult) activity.getIntent().getSerializableExtra("DATA");
        if (questionSubmitResult != null) {
            questionId = questionSubmitResult.getQuestionId();
        }
        // initView runs last, after questionId is set, so the view is set up only once the
        // presenter is ready.
        view.initView();
    }

    @Override
    public void inviteUser(final InviterData inviter) {
        // This skips inviters already marked as invited. The flag is set only on success, so taps
        // made before the first reply arrives still send requests.
        if (!inviter.isInvited()) { // 防止重复邀请
            InviteApi.inviteUser(activity, questionId, inviter, view, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The invited state is changed on the shared InviterData object, so the redraw
                    // shows the new state without reloading.
                    inviter.setInvited(true);
                    view.upDataRv();
                }
            });
        }
    }

    @Override
    public void loadInviters() {
        InviterListApi.getInviterList(activity, view, true,
                new ResultCallback<XybJavaResponseBean<List<InviterData>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<InviterData>> bean) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // error, and the data is ignored.
                        if (bean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, bean);
                        } else {
                            if (bean.getData() != null) {
                                // This removes the current user from the bean's list in place
                                // before it is handed to the view.
                                InviterUtils.removeInvitedUsers(activity, bean.getData());
                                view.updataInviter(bean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void openInvitePage() {
        Intent startIntent = new Intent(activity, QuesInviteActivity.class);
        // Here "DATA" carries the question id as a String, not the QuestionSubmitResult this
        // screen received.
        startIntent.putExtra("DATA", questionId);
        activity.startActivity(startIntent);
    }

}
