/*
 * Sets up the Unicorn customer-service SDK and wraps the calls the app makes on it. init registers
 * the options from buildOptions together with a Glide-backed image loader. updateUserInfo sends
 * the user's id and profile fields, logout forwards to the SDK's logout, and openConsult opens the
 * SDK's chat screen tagged with the client it came from.
 */
package com.velrania.teacher.module.help_center.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.velrania.teacher.module.help_center.entity.QiyuUserVO;

public class HelpCenterInitializer {

    public static void init(Context context) {
        Unicorn.init(context, "YOUR_QIYU_APP_KEY", buildOptions(), new GlideImageLoader(context));
    }

    /**
     * Default notification settings and a centered title are the only customizations passed to the
     * SDK.
     */
    private static YSFOptions buildOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        UICustomization customization = new UICustomization();
        customization.titleCenter = true;
        options.uiCustomization = customization;
        return options;
    }

    public static void updateUserInfo(QiyuUserVO userInfo) {
        // With a null argument nothing is sent to the SDK.
        if (userInfo != null) {
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = userInfo.getUid();

            // The profile is sent as a JSON array string built by hand, one object per field with
            // key and value, the last two also carrying index and label. Values are appended as-is
            // inside quotes, so a null getter result becomes the text null.
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append("{\"key\":\"real_name\", \"value\":\"").append(userInfo.getName()).append("\"},");
            builder.append("{\"key\":\"mobile_phone\", \"value\":\"").append(userInfo.getMobile()).append("\"},");
            builder.append("{\"key\":\"email\", \"value\":\"").append(userInfo.getEmail()).append("\"},");
            builder.append("{\"index\":0, \"key\":\"type\", \"label\":\"身份\", \"value\":\"").append(userInfo.getType()).append("\"},");
            builder.append("{\"index\":1, \"key\":\"school\", \"label\":\"学校\", \"value\":\"").append(userInfo.getSchool()).append("\"}");
            builder.append("]");
            ysfUserInfo.data = builder.toString();

            Unicorn.setUserInfo(ysfUserInfo);
        }
    }

    public static void logout() {
        Unicorn.logout();
    }

    public static void openConsult(Context context, int type) {
        // type 1 labels the source as the Android student client and any other value as the
        // Android teacher client; the help-center title and a fixed custom string complete the
        // source.
        Unicorn.openServiceActivity(context, "在线客服", new ConsultSource(type == 1 ? "安卓学生端" : "安卓教师端", "帮助中心", "custom information string"));
    }
}
