/*
 * The Builder collects a title, a message, an optional content view and up to two buttons. create
 * inflates view_custom_dialog, fills or hides each part, and sizes the window to three quarters of
 * the screen width. The dialog keeps its message TextView so setMessage can change the text after
 * creation. The constructor removes the window title and makes the window background transparent,
 * so only the inflated layout's own background shows.
 */
package com.dorvabex.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrania.teacher.R;

/**
 * 通用提示框：可选标题，正文为一段文字或一个自定义 View，下方最多两个按钮。
 * 通过 Builder 创建；按钮只回调监听器，不会自行关闭对话框，需要关闭时由监听器调用 dismiss/cancel。
 */
public class CustomDialog extends Dialog {
    /**
     * Assigned only in Builder.create; a dialog made with the constructor alone has no message
     * view, so setMessage needs a dialog built by the Builder.
     */
    private TextView messageView;

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature must be called before any content is set; here it runs before
        // create calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 创建后更换正文文字，便于同一个对话框反复显示不同内容。
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // Resource overloads resolve the string at once with the builder's context and then
            // delegate to the String versions.
            return setTitle(context.getString(title));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 用自定义 View 代替正文文字。
         */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 每次调用都新建一个对话框。标题为空时隐藏；没设置的按钮隐藏，两个按钮都在时才显示中间的竖线。
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Inflated without a parent; the dialog's window becomes its container in
            // setContentView.
            View layout = LayoutInflater.from(context).inflate(R.layout.view_custom_dialog, null);
            TextView titleView = layout.findViewById(R.id.title);
            // Both null and an empty string hide the title.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            dialog.messageView = layout.findViewById(R.id.message);
            // The text is set even when a content view replaces it; the TextView is only hidden,
            // so setMessage still works on it.
            dialog.messageView.setText(message);
            // A content view that already has a parent would make addView throw, so each call to
            // create needs a view that is not attached yet.
            if (contentView != null) {
                dialog.messageView.setVisibility(View.GONE);
                ((FrameLayout) layout.findViewById(R.id.content)).addView(contentView);
            }
            setButton(dialog, layout.findViewById(R.id.positiveButton), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, layout.findViewById(R.id.negativeButton), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // Example: only setPositiveButton was called, so negativeText is null and both the
            // negative button and the divider are hidden.
            layout.findViewById(R.id.tv_vertical_line).setVisibility(positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);
            dialog.setContentView(layout);
            // 宽度为屏幕的 3/4
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Divides before multiplying: 1080 / 4 * 3 = 810, and 1081 also gives 810 because the
            // remainder is dropped first.
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 4 * 3;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The size is applied after setContentView and affects only this dialog's window.
            window.setAttributes(lp);
            return dialog;
        }

        private static void setButton(final Dialog dialog, TextView button, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            // A button is shown only when its text was set; with a null listener it is visible but
            // does nothing when tapped.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            if (listener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, as
                        // with a platform dialog, but the dialog stays open unless the listener
                        // closes it.
                        listener.onClick(dialog, which);
                    }
                });
            }
        }
    }
}
