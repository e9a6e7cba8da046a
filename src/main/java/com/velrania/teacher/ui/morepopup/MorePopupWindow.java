/*
 * Shows a bottom-anchored popup with two buttons and dims the host activity while it is open.
 * show() displays the popup and lowers the activity window's alpha. The dismiss listener
 * registered in the constructor restores full opacity whenever the popup closes, so dimming and
 * undimming follow the popup's own lifecycle rather than the buttons.
 */
package com.velrania.teacher.ui.morepopup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;

public class MorePopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private PopupHelper popupWindow;
    private String pendingValue;// 待处理数据
    private RequestTag listener;

    public MorePopupWindow(Activity activity, View anchor, RequestTag listener) {
        this.activity = activity;
        this.listener = listener;
        View view = View.inflate(activity, R.layout.view_pop_more, null);
        // -1 and -2 equal the platform's MATCH_PARENT and WRAP_CONTENT layout values.
        popupWindow = new PopupHelper(anchor, view, -1, -2);
        popupWindow.setAnimationStyle(R.style.anim_popup_from_bottom);
        popupWindow.getPopupWindow().setOnDismissListener(this);
        TextView tvBtn1 = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvBtn2 = (TextView) view.findViewById(R.id.tv_cancel);
        tvBtn1.setOnClickListener(this);
        tvBtn2.setOnClickListener(this);
    }

    private void onDeleteClick() {
        dismiss();
    }

    public void show(String pendingValue) {
        this.pendingValue = pendingValue;
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.30f;
        // getAttributes returns the parameters, but the change takes effect only once they are set
        // back on the window.
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no action.
        switch (v.getId()) {
            case R.id.tv_delete:
                onDeleteClick();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.00f;
        activity.getWindow().setAttributes(params);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
