/*
 * Loads the detail of one announcement and confirms its receipt by id, using the held activity and
 * view. Both methods send their request with the loading dialog on. Any code other than 200 is
 * shown as an error toast built from the whole response. On 200, loadDetail hands the data to the
 * view and then fetches the unread count again, while confirmReceipt only calls the view's setOk.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.message.api.AnnouncementDetailApi;
import com.velrania.teacher.message.api.AnnouncementDetailRequest;
import com.velrania.teacher.message.view.AnnouncementDetailView;
import com.velrania.teacher.module.msg.entity.AnnouncementDetailVO;

/**
 * 小秘书公告详情implPresenter
 */
public class AnnouncementDetailPresenter {

    private Activity activity;
    private AnnouncementDetailView view;

    public AnnouncementDetailPresenter(Activity activity, AnnouncementDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadDetail(String id) {
        // The unread count is fetched again only after the detail is set, so a failed load leaves
        // the count as it was.
        AnnouncementDetailApi.fetchAnnouncementDetail(activity, view, true, id, new ResultCallback<XybJavaResponseBean<AnnouncementDetailVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<AnnouncementDetailVO> response) {
                if (response.getCode() != 200){
                   UiHelper.showErrorToast(activity, response);
                }else {
                    view.setDetail(response.getData());
                    MessageHelper.fetchUnreadCount(activity, view);
                }
            }
        });
    }

    public void confirmReceipt(String id) {
        // The result is typed as Object and only its code is read; the body is never used.
        AnnouncementDetailRequest.loadAnnouncementDetail(activity, view, true, id, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                if (response.getCode() != 200){
                    UiHelper.showErrorToast(activity, response);
                }else {
                    view.setOk();
                }
            }
        });
    }
}
