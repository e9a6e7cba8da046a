/*
 * Wraps android.util.Log behind a static flag that starts false and is set by init(). Each level
 * checks the flag before printing. log, i, e and logError are aliases that forward to debug, info
 * or error.
 */
package com.dorvabex.utils;

import android.util.Log;

/**
 * 日志输出。init() 之后才输出，未初始化时所有日志都不打印。
 */
public class LogUtils {

    /**
     * Static, so once init() runs logging stays on for the rest of the process.
     */
    private static boolean enabled;

    /**
     * 打开日志输出（Application 启动时调用）
     */
    public static void init() {
        enabled = true;
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null msg into the text "null".
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
