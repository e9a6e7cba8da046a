package com.velrania.teacher.config;

import android.content.Context;

import com.dorvabex.utils.SpUtils;

/**
 * 请求签名用的应用标识和密钥，以及两种令牌上次取得的时间。
 */
public class AppCredentials {
    /** 上次刷新 signToken 的时间（毫秒）；CustomInterceptor 以它限制 30 秒内只刷新一次 */
    public static Long lastTimestamp = 0L;
    /** 上次取得 access_token 的时间（毫秒）；30 秒内不重复获取 */
    public static Long initialTimestamp = 0L;

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * 签名密钥：服务器按设备 uuid 发给本机的 appsecret（APP_SECRET_URL），保存在网络层的偏好里。
     */
    public static String getReleaseSecret(Context context) {
        return SpUtils.getString(context, ConfigKeys.PREFS_NAME, PreferenceKeys.appSecret, "");
    }
}
