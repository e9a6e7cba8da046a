/*
 * Handles the host invite screen: it submits a batch of chosen inviters and opens the search
 * screen. openSearch passes the data string as the DATA extra, and InviterSearchPresenter reads
 * that extra in its constructor.
 */
package com.velrania.teacher.invite.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.question.api.InviteApi;
import com.velrania.teacher.module.topic.ui.WriteQuesSuccessActivity;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviteHostView;
import com.velrania.teacher.module.topic_invite.ui.InviteSearchActivity;

import java.util.List;

public class InviteSubmitPresenterImpl implements InviteSubmitPresenter {
    private Activity activity;
    private InviteHostView view;

    /**
     * Calls view.initView right away, so the view must be ready when the presenter is built.
     */
    public InviteSubmitPresenterImpl(Activity activity, InviteHostView view) {
        this.activity = activity;
        this.view = view;
        this.view.initView();
    }

    @Override
    public void submitInvites(String data, List<InviterData> sourceInviters) {
        // A null or empty selection shows a toast and sends no request.
        if (sourceInviters != null && sourceInviters.size() > 0) {
            InviteApi.inviteUsers(activity, data, sourceInviters, view, new ResultCallback() {
                @Override
                public void onSuccess(Object bean) {
                    view.toast("邀请已发送");
                    // On success, any open WriteQuesSuccessActivity is finished, and then this
                    // activity is finished.
                    ActivityStackManager.getInstance().finishActivities(new Class[]{WriteQuesSuccessActivity.class});
                    activity.finish();
                }
            });
        } else {
            view.toast("请选择邀请的人");
        }
    }

    @Override
    public void openSearch(String data) {
        Intent intent = new Intent(activity, InviteSearchActivity.class);
        intent.putExtra("DATA", data);
        activity.startActivity(intent);
    }
}
