/*
 * Builds a dialog whose body is a web page, with an optional title and up to two buttons. Builder
 * collects the texts, listeners and URL, and create assembles everything in one pass. It inflates
 * the layout, hides the parts that have no content and wires button clicks to DialogInterface
 * listeners. It also installs a WebViewClient that sends certain links to WebActivity, loads the
 * URL and sets the window width to three quarters of the screen width. The dialog class itself
 * only adds the webView field, which create fills in.
 */
package com.velrania.teacher.module.home.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorvabex.jsbridge.BridgeWebView;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.ServerUrls;
import com.velrania.teacher.module.web.ui.WebActivity;

public class CustomDialogWeb extends Dialog {
    /**
     * Set by Builder.create. It stays null for a dialog made directly through a constructor.
     */
    private BridgeWebView webView;

    public CustomDialogWeb(Context context) {
        super(context);
    }

    public CustomDialogWeb(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The setters can be called in any order and return the builder for chaining. Nothing is read
     * until create is called.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String url;
        private String positiveText;
        private String negativeText;

        private android.content.DialogInterface.OnClickListener
                positiveListener;
        private android.content.DialogInterface.OnClickListener
                negativeListener;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            // The string resource is resolved right away with the builder's context.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * A later call to any setPositiveButton overload replaces both the text and the listener.
         */
        public Builder setPositiveButton(int textId,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and layout, so one builder can create several dialogs with
         * the same settings.
         */
        public CustomDialogWeb create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialogWeb dialog = new CustomDialogWeb(context, R.style.Dialog_Stytle);
            View layout = inflater.inflate(R.layout.view_custom_dialog_web, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (StringUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveText);
                // With no listener, no click handler is set. The button still shows, but a tap
                // neither calls anything nor dismisses the dialog.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The dialog and BUTTON_POSITIVE are passed so the listener
                                    // can dismiss the dialog or tell which button fired.
                                    positiveListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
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
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Passes BUTTON_NEGATIVE, so one listener shared by both
                                    // buttons can tell them apart.
                                    negativeListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {

                // Only null text hides a button. An empty string still leaves it visible.
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // The divider between the buttons shows only when both are visible. For example, a
            // dialog with only a positive button hides it.
            if (layout.findViewById(R.id.negativeButton).getVisibility() == View.GONE
                    || layout.findViewById(R.id.positiveButton).getVisibility() == View.GONE) {
                layout.findViewById(R.id.tv_vertical_line).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.tv_vertical_line).setVisibility(View.VISIBLE);
            }
            dialog.webView = layout.findViewById(R.id.webview);
            dialog.webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Each key is a substring match checked in this order, so the first key found
                    // anywhere in the URL wins. A match opens WebActivity with a fixed title and
                    // returns true, so the embedded view does not load that link itself.
                    if (url.contains("gotAllowAlert")) {
                        // Opens the registration agreement under the user-agreement title.
                        WebActivity.startActivity(context,
                                "云帆用户协议",
                                ApiUrls.REGISTER_PROTOCOL_URL);
                    } else if (url.contains("gotYs")) {
                        // Opens the privacy terms page under the web base URL.
                        WebActivity.startActivity(context,
                                "隐私条款",
                                ServerUrls.webBaseUrl + "PrivacyPolicy");
                    } else if (url.contains("gotSDK")) {
                        // Opens the page that lists third-party SDKs.
                        WebActivity.startActivity(context,
                                "第三方SDK目录",
                                ServerUrls.webBaseUrl + "SDKExplain");

                    } else if (url.contains("gotQX")) {
                        // Opens the page that explains the app's permissions.
                        WebActivity.startActivity(context,
                                "应用权限说明",
                                ServerUrls.webBaseUrl + "AuthorityExplain");
                    } else {
                        // Links without a known key get the default WebViewClient handling.
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                    return true;
                }
            });
            // A null or empty URL loads nothing, so the web area stays blank.
            if (StringUtils.isNotEmpty(url)) {
                dialog.webView.loadUrl(url);
            }
            dialog.setContentView(layout);

            // set dialog width
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The division happens first, so for example 1080 / 4 * 3 = 810, and 1082 / 4 * 3 also
            // gives 810.
            lp.width = ScreenUtils.getScreenSize(context, true)[0] / 4 * 3;
            window.setAttributes(lp);
            return dialog;
        }
    }
}
