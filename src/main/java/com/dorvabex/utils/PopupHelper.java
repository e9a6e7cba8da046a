package com.dorvabex.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗：包装一个 PopupWindow，点外部或返回键关闭
 */
public class PopupHelper {

    protected PopupWindow popupWindow;
    private final View anchor;

    /**
     * @param anchor  显示位置的参照 View（showAtLocation、show() 用它所在的窗口）
     * @param content 弹窗内容
     * @param width   宽，可用 MATCH_PARENT / WRAP_CONTENT
     * @param height  高，可用 MATCH_PARENT / WRAP_CONTENT
     */
    public PopupHelper(View anchor, View content, int width, int height) {
        this.anchor = anchor;
        popupWindow = new PopupWindow(content, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * 盖在 anchor 所在窗口的正中
     */
    public void show() {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示在 view 下方，按 x、y 偏移
     */
    public void show(View view, int x, int y) {
        showAsDropDown(view, x, y);
    }

    public void showAsDropDown(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }

    /**
     * 按 gravity 显示在 anchor 所在窗口中，例如 Gravity.BOTTOM 从底部弹出
     */
    public void showAtLocation(int gravity, int x, int y) {
        popupWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
