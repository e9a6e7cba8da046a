/*
 * Bottom sheet offering two choices and a cancel action, passing the chosen value as a string to a
 * listener. show dims the activity window to alpha 0.3, and onDismiss, registered on the
 * underlying PopupWindow, puts it back to 1, so any way of closing undoes the dim. tv_nan sends
 * "男" and tv_nv sends "女".
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;

public class SexPopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private PopupHelper popupWindow;
    /**
     * Package-private and checked for null at tap time; with none set, a choice only closes the
     * sheet.
     */
    SexSelectListener sexListener;

    public SexPopup(Activity activity, View parent) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.view_pop_sex, null);
        popupWindow = new PopupHelper(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_popup_from_bottom);
        popupWindow.getPopupWindow().setOnDismissListener(this);
        TextView nanTV = (TextView) view.findViewById(R.id.tv_nan);
        TextView nvTV = (TextView) view.findViewById(R.id.tv_nv);
        TextView cancelTV = (TextView) view.findViewById(R.id.tv_cancel);
        nanTV.setOnClickListener(this);
        nvTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    public void show() {
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the three TextViews found in the constructor are wired to this handler; any other
        // id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_nan :
                onMaleClick();
                break;
            case R.id.tv_nv :
                onFemaleClick();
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

    private void onFemaleClick() {
        // Unlike ResumeSelectPopup, the listener is called before dismiss, so it runs while the
        // sheet and the dimmed window are still showing.
        if (sexListener != null) {
            sexListener.onSelected("女");
        }
        dismiss();
    }

    private void onMaleClick() {
        if (sexListener != null) {
            sexListener.onSelected("男");
        }
        dismiss();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setSelectListener(SexSelectListener listener) {
        sexListener = listener;
    }

    public interface SexSelectListener {
        void onSelected(String sex);
    }
}
