/*
 * Shows a bottom-anchored popup with two role options, dims the host window while it is open, and
 * asks the server to switch role when an option is tapped. setRole picks which option rows are
 * visible from the current role string, then displays the popup; onDismiss restores full window
 * opacity. A tap dismisses the popup and calls TypeListRequest with a numeric type. The server
 * message is then shown in a dialog. Only a 200 reply whose dialog is confirmed reports the mapped
 * role string to the registered listener.
 */
package com.velrania.teacher.set.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.user.api.TypeListRequest;

public class RolePopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    public static final String ROLE_ADMIN = "管理员";
    public static final String ROLE_TEACHER = "指导老师";
    /**
     * Passed through to TypeListRequest with each role-change request.
     */
    private RequestTag baseView;

    public interface OnRoleChangeListener {
        void onRoleChanged(String role);
    }

    private TextView adminText;
    private TextView teacherText;

    private Activity activity;

    private PopupHelper popupHelper;
    private String selectedRole;
    /**
     * May be null; until a listener is set, confirmed role changes are dropped without notice.
     */
    OnRoleChangeListener listener;

    public RolePopup(Activity activity, RequestTag baseView, View anchorView) {
        this.activity = activity;
        this.baseView = baseView;
        View popView = View.inflate(activity, R.layout.view_pop_change_role, null);
        // The popup is full width and content height, anchored to anchorView. The dismiss listener
        // is registered on the underlying PopupWindow, so the dimming is undone however the popup
        // closes.
        popupHelper = new PopupHelper(anchorView, popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupHelper.setAnimationStyle(R.style.anim_popup_from_bottom);
        popupHelper.getPopupWindow().setOnDismissListener(this);
        adminText = (TextView) popView.findViewById(R.id.tv_t);
        teacherText = (TextView) popView.findViewById(R.id.tv_m);
        TextView cancelText = (TextView) popView.findViewById(R.id.tv_cancel);
        adminText.setOnClickListener(this);
        teacherText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

    }

    // role type codes: 1 = 管理员, 2 = 指导老师
    @Override
    public void onClick(View view) {
        // Each option dismisses first, so the window is undimmed before the request starts. tv_m
        // sends type 1 and tv_t sends type 2; requestRoleChange maps these back to a role name.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_m:
                dismiss();
                requestRoleChange(1);
                break;
            case R.id.tv_t:
                dismiss();
                requestRoleChange(2);
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Alpha is set back to 1.0, undoing the 0.3 dim applied in setRole.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().setAttributes(attributes);
    }

    public void setRole(String role) {
        this.selectedRole = role;


        // Example: for ROLE_ADMIN, adminText is shown and teacherText hidden; for ROLE_TEACHER it
        // is the reverse. For null or any other string, both rows are shown.
        if (ROLE_ADMIN.equals(selectedRole)) {
            teacherText.setVisibility(View.GONE);
            adminText.setVisibility(View.VISIBLE);
        } else if (ROLE_TEACHER.equals(selectedRole)) {
            adminText.setVisibility(View.GONE);
            teacherText.setVisibility(View.VISIBLE);
        } else {
            teacherText.setVisibility(View.VISIBLE);
            adminText.setVisibility(View.VISIBLE);
        }
        // Showing and dimming happen on every call, so setRole is also how the popup is opened.
        popupHelper.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        activity.getWindow().setAttributes(attributes);
    }

    public void dismiss() {
        popupHelper.dismiss();
    }

    private void requestRoleChange(int type) {
        // The anonymous callback captures type, so the role it reports matches the option that was
        // tapped.
        TypeListRequest.loadTypeList(activity, this.baseView, type, new ResultCallback<XybJavaResponseBean<String>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<String> response) {
                // A non-200 reply still shows the server message but never notifies the listener,
                // so the caller's role stays as it was.
                if (response.getCode() != 200) {
                    new CustomDialog.Builder(activity)
                            .setMessage(response.getMsg())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    new CustomDialog.Builder(activity)
                            .setMessage(response.getMsg())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // onClick only ever sends 1 or 2; the default branch would
                                    // pass an empty role.
                                    String role = "";
                                    switch (type) {
                                        case 1:
                                            role = ROLE_ADMIN;
                                            break;
                                        case 2:
                                            role = ROLE_TEACHER;
                                            break;
                                        default:
                                            role = "";
                                            break;
                                    }
                                    // The listener fires only after the user confirms the dialog,
                                    // not when the reply arrives.
                                    if (listener != null) {
                                        listener.onRoleChanged(role);
                                    }
                                }
                            }).create().show();
                }
            }
        });
    }

    public void setOnRoleChangeListener(OnRoleChangeListener listener) {
        this.listener = listener;
    }
}
