/*
 * Bottom sheet with a report action and a cancel action that dims the host activity while it is
 * open. show records the target's type, id and uid, shows the sheet at the bottom centre and sets
 * the window alpha to 0.3. The dismiss listener set in the constructor restores alpha 1 however
 * the sheet closes. Tapping report opens one of two report activities with the recorded values and
 * then dismisses.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.module.report.ui.UserReportDetailActivity;
import com.velrania.teacher.module.report.ui.UserReportSelectTypeActivity;

public class ReportPopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private PopupHelper popupWindow;
    /**
     * These three fields are set only by show, so the report action uses whatever the last show
     * call passed.
     */
    private int reportType;
    private String reportId;
    private String reportUid;

    public ReportPopup(Activity activity, View parent) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.view_pop_report, null);
        popupWindow = new PopupHelper(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_popup_from_bottom);
        // Registered on the underlying PopupWindow so that every dismissal, not only the cancel
        // button, undoes the dimming from show.
        popupWindow.getPopupWindow().setOnDismissListener(this);
        TextView reportTV = (TextView) view.findViewById(R.id.tv_report);
        TextView cancelTV = (TextView) view.findViewById(R.id.tv_cancel);
        reportTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    public void show(int type, String reportId, String reportUid) {
        this.reportType = type;
        this.reportId = reportId;
        this.reportUid = reportUid;
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report :
                startReportActivity();
                break;
            case R.id.tv_cancel :
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void startReportActivity() {
        // Types 3 and 4 go to the type-selection screen without a TYPE extra, and any other type
        // goes straight to the detail screen with it; for example show(3, id, uid) opens
        // UserReportSelectTypeActivity with only REPORT_ID and REPORT_UID.
        if (reportType == 3 || reportType == 4) {
            Intent intent = new Intent(activity, UserReportSelectTypeActivity.class);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, UserReportDetailActivity.class);
            intent.putExtra("TYPE", reportType);
            intent.putExtra("REPORT_ID", reportId);
            intent.putExtra("REPORT_UID", reportUid);
            activity.startActivity(intent);
        }
        // Dismissing after startActivity closes the sheet, and through onDismiss it restores the
        // window alpha.
        dismiss();
    }
}
