package com.velrania.teacher.help_center.presenter;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.teacher.R;
import com.velrania.teacher.api.helpcenter.ProblemDetailApi;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SharePopup;
import com.velrania.teacher.help_center.contract.ProblemDetailPresenter;
import com.velrania.teacher.help_center.contract.ProblemDetailView;
import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;

public class ProblemDetailPresenterImpl implements ProblemDetailPresenter {

    private Activity activity;
    private ProblemDetailView view;
    /**
     * These callbacks read view when they fire, which is after the constructor has set it. onStart
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            view.toast(R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A share error shows the privilege-grant-failed message, not a generic share error.
            view.toast(R.string.privilege_grant_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            view.toast(R.string.share_cancellation);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
    private SharePopup popup;

    public ProblemDetailPresenterImpl(Activity activity, ProblemDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void loadProblemDetail(String problemId) {
        ProblemDetailApi.loadProblemDetail(activity, view, true, problemId, new ResultCallback<XybJavaResponseBean<ProblemDetailVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ProblemDetailVO> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setDetail(response.getData());
                }
            }
        });
    }

    @Override
    public void showDetailMenu(View anchor, ProblemDetailVO detail) {
        // The popup is created once and reused. Its anchor stays the one from the first call, even
        // if a later call passes a different view.
        if (popup == null) {
            popup = new SharePopup(activity, anchor, shareListener);
        }
        popup.shareProblem(detail);
    }

    @Override
    public void openFeedbackHelp() {
        // Passes 2, where the help center and history screens pass 1.
        HelpCenterInitializer.openConsult(activity, 2);
    }
}
