package com.velrania.teacher.help_center.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorvabex.utils.PhoneUtils;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.api.helpcenter.HelpIdNameListApi;
import com.velrania.teacher.api.helpcenter.IdNameListApi;
import com.velrania.teacher.api.helpcenter.TypeIdNameListApi;
import com.velrania.teacher.api.helpcenter.UnreadCountApi;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.help_center.contract.HelpCenterPresenter;
import com.velrania.teacher.help_center.contract.HelpCenterView;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.help_center.ui.SpitActivity;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;

import java.util.List;

/**
 * Each request passes view as the request tag. Every callback treats any code other than 200 as a
 * failure and shows an error toast.
 */
public class HelpCenterPresenterImpl implements HelpCenterPresenter {

    private Activity activity;
    private HelpCenterView view;

    public HelpCenterPresenterImpl(Activity activity, HelpCenterView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void openSpitPage() {
        Intent intent = new Intent(activity, SpitActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void loadProblemTypes() {
        // Passes false as the third argument, like loadFeedbackUnread. The two list loads below
        // pass true.
        HelpIdNameListApi.loadHelpIdNameList(activity, view, false, new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setProblemTypeList(response.getData());
                }
            }
        });
    }

    @Override
    public void showServiceCenterDialog() {
        // One resource string is used both as the dialog title and as the number that is dialled,
        // so the two always match.
        final String mobile = activity.getString(R.string.service_center_mobile_num);
        new CustomDialog.Builder(activity).setTitle(mobile).setMessage(R.string.xyb_service_center).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before dialling starts.
                dialog.dismiss();
                PhoneUtils.callPhone(activity, mobile);
            }
        }).create().show();
    }

    @Override
    public void loadFeedbackUnread() {
        UnreadCountApi.loadUnreadCount(activity, view, false, new ResultCallback<XybJavaResponseBean<Integer>>() {

            @Override
            public void onSuccess(XybJavaResponseBean<Integer> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setFeedbackUnreadInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void openHelpCenter() {
        // Passes 1, the same value as SpitHistoryPresenterImpl.showContactDialog.
        // ProblemDetailPresenterImpl passes 2.
        HelpCenterInitializer.openConsult(activity, 1);
    }

    @Override
    public void loadCommonProblems() {
        IdNameListApi.loadIdNameList(activity, view, true, new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    view.setCommonProblemList(response.getData());
                }
            }
        });
    }

    @Override
    public void loadProblemList(final int position, final Id8NameListObj item) {
        // item must be non-null, because its id keys the request. position and item are captured
        // so the reply goes back to the row that asked.
        TypeIdNameListApi.loadTypeIdNameList(activity, view, true, item.getId(), new ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<Id8NameListObj>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    // A failed load does not call setProblemList, so the row keeps its earlier
                    // content.
                    view.setProblemList(position, item, response.getData());
                }
            }
        });
    }
}
