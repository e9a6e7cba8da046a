/*
 * Shows a date picker that slides in from the bottom of the screen and dims the activity window
 * while it is open. show sets the window alpha to 0.3. onDismiss, registered on the PopupWindow,
 * sets it back to 1, so every way of closing restores the background. The OK button passes the
 * picker's current date to the OnDateSelectListener before closing, while cancel only closes.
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
import com.dorvabex.weight.DatePicker;
import com.velrania.teacher.R;

import java.util.Date;

public class DatePickerPopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    private PopupHelper popup;
    private Activity activity;
    private DatePicker picker;
    private TextView titleView;
    private OnDateSelectListener listener;

    public DatePickerPopup(Activity activity, View parent) {
        this.activity = activity;
        initView(activity, parent);
    }

    private void initView(Activity context, View parent) {
        View layout = View.inflate(context, R.layout.view_pop_datepicker, null);
        popup = new PopupHelper(parent, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.anim_popup_from_bottom);
        // Setting another dismiss listener on this PopupWindow would replace this one, and the
        // activity would then stay dimmed after closing.
        popup.getPopupWindow().setOnDismissListener(this);

        picker = (DatePicker) layout.findViewById(R.id.date_picker);
        titleView = (TextView) layout.findViewById(R.id.tv_title);
        TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView okView = (TextView) layout.findViewById(R.id.tv_ok);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns the picker instance itself, so changes the caller makes to it affect the date that
     * OK reports.
     */
    public DatePicker getPicker() {
        return picker;
    }

    public void show() {
        // show at bottom
        popup.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // dim background
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the activity's window, not to the popup, which has its own window.
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if(listener != null) {
                    // Reads the date at the moment of the click, so any scrolling done before
                    // pressing OK is included.
                    listener.onDateSelected(picker.getDate());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        // undim
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }
}
