/*
 * Shows a version-update prompt through CustomDialog, built as a fluent Builder: the setters only
 * store values, and create() turns them into the message and the buttons. The message is the
 * formatted version line, plus the update notes on a new line when they are set.
 */
package com.dorvabex.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velrania.teacher.R;

/**
 * 版本更新提示：标题“发现新版本”，正文为新版本号和更新内容，按钮“立即更新”和“以后再说”。
 * 没有设置“以后再说”的监听时不显示该按钮（强制更新）。
 */
public class CustomUpdateDialog {

    /**
     * Has no instances; every dialog comes from Builder.
     */
    private CustomUpdateDialog() {
    }

    /**
     * Each setter returns the same builder, so calls chain. create() may be called more than once,
     * and each call builds a new dialog from the current values.
     */
    public static class Builder {
        private final Context context;
        private String versionName;
        private String content;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Dialog create() {
            String message = context.getString(R.string.dorvabex_update_version, versionName);
            // An empty but non-null content still adds the line break, so "" gives the version
            // line followed by "\n".
            if (content != null) {
                message += "\n" + content;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(context)
                    .setTitle(R.string.dorvabex_update_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.dorvabex_update_now, positiveListener);
            // Passing null to setNegativeButton after a listener was set drops the button again.
            if (negativeListener != null) {
                builder.setNegativeButton(R.string.dorvabex_update_later, negativeListener);
            }
            return builder.create();
        }
    }
}
