package com.dorvabex.weight.flycotablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.dorvabex.weight.flycotablayout.widget.MsgView;

/**
 * Shows an unread count on a MsgView.
 */
public class UnreadMsgUtils {

    /**
     * Makes the badge visible. A count of 0 or less shows a small dot without text; 1 to 9 a
     * round badge with the number; 10 to 99 a pill with the number; more than 99 a pill reading
     * "99+".
     */
    public static void show(MsgView msgView, int num) {
        float density = msgView.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        if (num <= 0) {
            // 只显示红点
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            lp.width = (int) (8 * density);
            lp.height = (int) (8 * density);
        } else {
            lp.height = (int) (18 * density);
            if (num < 10) {
                msgView.setPadding(0, 0, 0, 0);
                lp.width = (int) (18 * density);
            } else {
                int padding = (int) (6 * density);
                msgView.setPadding(padding, 0, padding, 0);
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        }
        msgView.setLayoutParams(lp);
    }
}
