// Stand-in for umeng analytics' MobclickAgent (the umeng SDK is not served by any registry). Analytics is a
// service: the stand-in accepts the events and errors the app reports and sends them nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void reportError(Context context, String error) {
    }
}
