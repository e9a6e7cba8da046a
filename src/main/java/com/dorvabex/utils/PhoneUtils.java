/*
 * Phone helpers. Both number checks delegate to ImageTagParser.isMobile. callPhone opens the
 * dialer with the number filled in, adding FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话
 */
public class PhoneUtils {

    public static boolean isMobile(String phone) {
        return ImageTagParser.isMobile(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return ImageTagParser.isMobile(phone);
    }

    /**
     * 打开拨号盘并填好号码，由用户确认拨出
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
