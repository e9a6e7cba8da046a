/*
 * Dialog that sends every touch to a ClickTracker rooted at its own decor view, with
 * "TrackedDialog" appended to the page path. Its builder only stores title, message and button
 * settings until create inflates the custom layout, fills or hides each part, shows the divider
 * only between two visible buttons, and sets the window width to three quarters of the first
 * screen-size value.
 */
package com.velrania.teacher.module.buried_data.collector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;

public class TrackedDialog extends Dialog {

    private ClickTracker clickTracker;

    /**
     * Assigned only in TrackedDialogBuilder.create, so setMessage needs a dialog made by the
     * builder.
     */
    private TextView messageView;

    public TrackedDialog(FragmentActivity context) {

        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);

    }

    public TrackedDialog(FragmentActivity context, int theme) {
        super(context, theme);
        // The decor view is tagged as root by ClickTracker, so the path walk starts at the dialog
        // rather than at the activity.
        clickTracker = new ClickTracker(context, this.getWindow().getDecorView(), TrackedDialog.class.getSimpleName());
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        clickTracker.recordTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Each setter returns the builder for chaining. String resource ids are resolved right away
     * through the FragmentActivity.
     */
    public static class TrackedDialogBuilder {
        private FragmentActivity context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public TrackedDialogBuilder(FragmentActivity context) {
            this.context = context;
        }

        public TrackedDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TrackedDialogBuilder setMessage(int resID) {
            // getText returns a CharSequence, so the cast needs a plain-text resource. Styled text
            // would not be a String.
            message = (String) context.getText(resID);
            return this;
        }

        public TrackedDialogBuilder setTitle(int titleID) {
            title = (String) context.getText(titleID);
            return this;
        }

        public TrackedDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TrackedDialogBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            negativeText = (String) context.getText(negativeButtonText);
            negativeListener = listener;
            return this;
        }

        public TrackedDialogBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            positiveText = (String) context.getText(positiveButtonText);
            positiveListener = listener;
            return this;
        }

        public TrackedDialogBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            negativeText = negativeButtonText;
            negativeListener = listener;
            return this;
        }

        public TrackedDialogBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            positiveText = positiveButtonText;
            positiveListener = listener;
            return this;
        }

        public TrackedDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the Dialog_Stytle theme rather than the default theme of the one-argument
            // constructor.
            final TrackedDialog dialog = new TrackedDialog(context, R.style.Dialog_Stytle);
            // Inflated with no parent, so the layout's root parameters are not applied.
            // addContentView supplies full width and wrapped height.
            View layout = inflater.inflate(R.layout.view_custom_dialog_new, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置标题
            if (StringUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveText);
                // A button with text but no listener stays visible and keeps whatever click
                // behaviour the layout gives it. The listener receives -1,
                // DialogInterface.BUTTON_POSITIVE, and nothing here dismisses the dialog.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {

                                    //给常规按钮添加代理监听事件
                                    positiveListener.onClick(dialog, -1);

                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeText);
                // The listener receives -2, DialogInterface.BUTTON_NEGATIVE, and the dialog stays
                // open unless that listener closes it.
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    //给常规按钮添加代理监听事件
                                    negativeListener.onClick(dialog, -2);

                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // The divider between the buttons shows only when both are visible. A single button
            // hides it.
            if (layout.findViewById(R.id.negativeButton).getVisibility() != View.GONE && layout.findViewById(R.id.positiveButton).getVisibility() != View.GONE) {
                layout.findViewById(R.id.tv_vertical_line).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.tv_vertical_line).setVisibility(View.GONE);
            }

            // When the message is empty the content view is GONE, so a later setMessage changes
            // its text but keeps it hidden.
            dialog.messageView = ((TextView) layout.findViewById(R.id.content));
            if (StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.content)).setVisibility(View.GONE);
            } else
                ((TextView) layout.findViewById(R.id.content)).setText(message);
            dialog.setContentView(layout);

            //设置窗口宽度为屏幕的3/4
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int[] screenSize = ScreenUtils.getScreenSize(context, true);
            // Division happens before multiplication. A value of 1082 gives 1082 / 4 = 270, then
            // 270 × 3 = 810, slightly under three quarters.
            lp.width = (screenSize[0] / 4) * 3; // 宽度
            window.setAttributes(lp);
            return dialog;

        }
    }
}
