package com.velrania.teacher.help_center.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.api.helpcenter.ProblemSubmitApi;
import com.velrania.teacher.api.helpcenter.UnreadCountApi;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.help_center.contract.FeedbackPresenter;
import com.velrania.teacher.help_center.contract.FeedbackView;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.help_center.ui.SpitHistoryActivity;

/**
 * Validation runs on the client before any request is made. Only the first failing rule shows a
 * toast.
 */
public class FeedbackPresenterImpl implements FeedbackPresenter {

    private Activity activity;
    private FeedbackView view;

    public FeedbackPresenterImpl(Activity activity, FeedbackView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void submitFeedback(String type, String description, String link, String contract) {
        // Rejects null, empty and short input. "abcd" (4 characters) fails, while "abcde" (5) is
        // sent.
        if (StringUtils.isEmpty(description) || description.length() < 5) {
            view.toast(R.string.please_enter_no_less_than_5_characters);
        } else if (StringUtils.isNotEmpty(contract) && !ImageTagParser.isMobileNumber(contract)) {
            view.toast(R.string.please_enter_the_correct_phone_number);
        } else {
            ProblemSubmitApi.submitProblem(activity, UserSession.getUid(activity), type, description, link, contract, view, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> response) {
                    if (response.getCode() != 200) {
                        UiHelper.showErrorToast(activity, response);
                    } else {
                        // The toast is shown before this screen closes.
                        view.toastNew("提交成功", "已收到您的反馈，我们会及时处理", 0);
                        activity.finish();
                        // On success this screen and any HelpCenterActivity on the stack are
                        // closed together.
                        ActivityStackManager.getInstance().finishActivities(new Class[]{HelpCenterActivity.class});
                    }
                }
            });
        }
    }

    @Override
    public void loadUnreadInfo() {
        // Passes false like HelpCenterPresenterImpl.loadFeedbackUnread. The same count API backs
        // both screens.
        UnreadCountApi.loadUnreadCount(activity, view, false, new ResultCallback<XybJavaResponseBean<Integer>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Integer> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setUnreadInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void openSpitHistory() {
        Intent intent = new Intent(activity, SpitHistoryActivity.class);
        activity.startActivity(intent);
    }
}
