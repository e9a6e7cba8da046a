// Stand-in for the Qiyu customer-service SDK's Unicorn entry point (com.qiyukf.unicorn is not served by any
// registry). Customer service is a service: init, user info, logout and opening the service chat are
// accepted and lead nowhere.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void logout() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
