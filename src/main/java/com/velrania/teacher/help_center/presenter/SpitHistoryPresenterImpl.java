package com.velrania.teacher.help_center.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.api.helpcenter.HelpActionApi;
import com.velrania.teacher.api.helpcenter.ProblemUsefulApi;
import com.velrania.teacher.api.helpcenter.SpitHistoryApi;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxFeedback;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.help_center.contract.SpitHistoryPresenter;
import com.velrania.teacher.help_center.contract.SpitHistoryView;
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;

import java.util.List;

/**
 * Every request uses view as its tag. A response code other than 200 counts as a failure.
 */
public class SpitHistoryPresenterImpl implements SpitHistoryPresenter {

    private Activity activity;
    private SpitHistoryView view;

    public SpitHistoryPresenterImpl(Activity activity, SpitHistoryView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void loadSpitHistory(boolean forceNet, final RefreshLayout refreshLayout) {
        // forceNet is forwarded unchanged, so the caller decides whether this load must hit the
        // network.
        SpitHistoryApi.loadSpitHistory(activity, view, forceNet, new ResultCallback<XybJavaResponseBean<List<SpitHistoryVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<SpitHistoryVO>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setHistory(response.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Runs each time the request starts, so refreshLayout must not be null even on a
                // silent load.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void notifyFeedbackRefresh() {
        HelpActionApi.loadHelpAction(activity, view, false, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                // Failures are ignored here with no toast. The event is posted only when the code
                // is 200.
                if (response.getCode() == 200) {
                    // Subscribers must listen on the "FEEDBACK_EVENT" tag. Each success posts
                    // RxFeedback(1).
                    RxBus.getDefault().post("FEEDBACK_EVENT", new RxFeedback(1));
                }
            }
        });
    }

    @Override
    public void showContactDialog() {
        new CustomDialog.Builder(activity).setTitle(R.string.tip).setMessage(R.string.not_solved_you_can_contact_the_human).setPositiveButton(R.string.immediately, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Same openConsult value as HelpCenterPresenterImpl.openHelpCenter.
                HelpCenterInitializer.openConsult(activity, 1);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void markUseful(final SpitHistoryVO item, final int isUseful) {
        // The uid is read from UserSession at call time. item must be non-null for its id.
        ProblemUsefulApi.submitProblemUseful(activity, UserSession.getUid(activity), item.getId(), isUseful, view, true, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    // Only 1 marks the item useful. Any other value, such as 0 or 2, stores false.
                    if (isUseful == 1) {
                        // The local item changes only after the server accepts the mark, so a
                        // failed call leaves the list as it was.
                        item.setUseful(true);
                    } else {
                        item.setUseful(false);
                    }
                    // The item was changed in place, so the view only needs to redraw.
                    view.upDataList();
                }
            }
        });
    }
}
