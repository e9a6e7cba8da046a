/*
 * Loads one system message's detail when onSubmit is called with its id, with the loading dialog
 * on. A code other than 200 shows an error toast built from the whole response. On 200 the data
 * goes to the view, and then the unread count is fetched again.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.message.api.SystemMsgDetailApi;
import com.velrania.teacher.message.view.SubmitListener;
import com.velrania.teacher.message.view.SystemMsgDetailView;
import com.velrania.teacher.module.msg.entity.SystemMsgDetailVO;

/**
 * 系统消息详情impl
 */
public class SystemMsgDetailPresenter implements SubmitListener {

    private Activity activity;
    private SystemMsgDetailView systemMsgDetailView;

    public SystemMsgDetailPresenter(Activity activity, SystemMsgDetailView systemMsgDetailView) {
        this.activity = activity;
        this.systemMsgDetailView = systemMsgDetailView;
    }

    @Override
    public void onSubmit(String id) {
        // The id is passed through unchanged. true asks the request helper to show its loading
        // dialog.
        SystemMsgDetailApi.fetchSystemMsgDetail(activity, systemMsgDetailView, true, id, new ResultCallback<XybJavaResponseBean<SystemMsgDetailVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<SystemMsgDetailVO> response) {
                if (response.getCode() != 200){
                    UiHelper.showErrorToast(activity, response);
                }else {
                    systemMsgDetailView.setDetail(response.getData());
                    // The unread count is fetched again only after a successful load and only once
                    // the detail is set. After a failed load the count stays as it was.
                    MessageHelper.fetchUnreadCount(activity, systemMsgDetailView);
                }
            }
        });
    }
}
