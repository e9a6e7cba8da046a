/*
 * Every show variant funnels into showText. showText drops a null context or empty text, switches
 * to the application context and, when called off the main thread, posts to a main-looper Handler.
 * display then cancels the Toast kept in the static field and shows a new one, so at most one
 * toast from this class is visible at a time.
 */
package com.dorvabex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司提示。复用同一个 Toast，连续提示时新内容直接替换旧内容；在子线程调用时转到主线程显示。
 */
public class ToastUtil {

    /**
     * Holds the last Toast so the next call can cancel it; it is created from the application
     * context, so keeping it static does not hold on to an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Toast toast;

    /**
     * Handler bound to the main looper, used to move calls made on other threads onto the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        showText(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        showText(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 标题和说明两行显示，说明为空时只显示标题
     *
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, String title, String msg, int duration) {
        // Example: title "Saved" with an empty msg gives "Saved"; with msg "Synced" it gives
        // "Saved\nSynced".
        String text = StringUtils.isEmpty(msg) ? title : title + "\n" + msg;
        showText(context, text, duration);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showLong(Context context, String msg) {
        showText(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showInfo(Context context, String msg) {
        show(context, msg);
    }

    public static void showHint(Context context, String msg) {
        show(context, msg);
    }

    public static void showWarning(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(Context context, int resId) {
        // Error messages use the same short duration and the same reused Toast as the other
        // variants.
        showError(context, context.getString(resId));
    }

    public static void showErrorToast(Context context, String msg) {
        showError(context, msg);
    }

    public static void showErrorMessage(Context context, String msg) {
        showError(context, msg);
    }

    private static void showText(Context context, final String text, final int duration) {
        if (context == null || StringUtils.isEmpty(text)) {
            return;
        }
        // Falls back to the given context when getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Comparing loopers decides whether to show now or post to the main thread, where the
        // Toast is created and shown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            display(appContext, text, duration);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    display(appContext, text, duration);
                }
            });
        }
    }

    private static void display(Context context, String text, int duration) {
        if (toast != null) {
            // cancel hides the previous toast at once, so rapid repeated calls show only the
            // newest message.
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
