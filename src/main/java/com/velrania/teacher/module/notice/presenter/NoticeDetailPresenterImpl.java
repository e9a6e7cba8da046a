/*
 * Drives the notice detail screen. The constructor reads the notice passed in the starting
 * Activity's intent. loadDetail fetches the notice's full record by id and hands it to the view.
 * deleteNotice asks for confirmation, calls the delete endpoint, broadcasts the removal on the
 * RxBus and closes the screen. Both requests treat response code 200 as success and show an error
 * toast for any other code.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxNotice;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.notice.entity.NoticeInfo;
import com.velrania.teacher.module.notice.ui.NoticeDetailView;
import com.velrania.teacher.notice.request.NoticeDeleteRequest;
import com.velrania.teacher.notice.request.NoticeDetailRequest;

public class NoticeDetailPresenterImpl implements NoticeDetailPresenter {

    private Activity activity;
    private NoticeDetailView view;
    /**
     * Notice taken from the intent extra "DATA". If the extra is missing it stays null: loadDetail
     * then does nothing, and requestDeleteNotice returns without showing its dialog.
     */
    private NoticeInfo notice;

    public NoticeDetailPresenterImpl(Activity activity, NoticeDetailView view) {
        this.activity = activity;
        this.view = view;
        // The view is initialised before the notice is read, so init runs even when no notice was
        // passed.
        view.init();
        notice = (NoticeInfo) (activity.getIntent().getSerializableExtra("DATA"));
    }

    @Override
    public void loadDetail() {
        if (notice != null) {
            NoticeDetailRequest.requestNoticeDetail(activity, view, notice.getId(),
                    new ResultCallback<XybJavaResponseBean<NoticeInfo>>() {

                        @Override
                        public void onSuccess(XybJavaResponseBean<NoticeInfo> bean) {
                            if (bean.getCode() == 200) {
                                view.setDetail(bean.getData());
                            } else {
                                UiHelper.showErrorToast(activity, bean);
                            }
                        }
                    });
        }
    }

    @Override
    public void deleteNotice() {
        NoticeDeleteRequest.requestDeleteNotice(activity, view, notice,
                new ResultCallback<XybJavaResponseBean<String>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<String> bean) {
                        if (bean.getCode() == 200) {
                            // Posts an RxNotice carrying code 2 and the deleted notice on
                            // "NOTICE_EVENT", so other subscribers learn of the deletion before
                            // this screen finishes.
                            RxNotice rxNotice = new RxNotice(2, notice);
                            RxBus.getInstance().post("NOTICE_EVENT", rxNotice);
                            activity.finish();
                        } else {
                            UiHelper.showErrorToast(activity, bean);
                        }
                    }
                });
    }


}
