/*
 * Reads share-platform credentials from a properties file and registers them with Umeng
 * PlatformConfig, one call per platform.
 */
package com.velrania.teacher.config;

import android.content.Context;

import com.dorvabex.utils.AppUtils;
import com.umeng.socialize.PlatformConfig;

import java.util.Properties;

/**
 * 友盟分享的平台配置：微信（好友、朋友圈）、QQ（好友、空间）、新浪微博。
 * 各平台的 appId/appKey 写在 assets/config.properties 中（与小程序的 WX_APP_ID 同一文件），缺少时为空。
 */
public class ShareConfigurer {

    public static void configure(Context context) {
        // Every lookup falls back to an empty string, so registration still runs with blank values
        // instead of failing on a missing key.
        Properties props = AppUtils.getProperties(context, "config");
        PlatformConfig.setWeixin(props.getProperty("WX_APP_ID", ""), props.getProperty("WX_APP_SECRET", ""));
        PlatformConfig.setQQZone(props.getProperty("QQ_APP_ID", ""), props.getProperty("QQ_APP_KEY", ""));
        PlatformConfig.setSinaWeibo(props.getProperty("SINA_APP_KEY", ""), props.getProperty("SINA_APP_SECRET", ""),
                props.getProperty("SINA_REDIRECT_URL", ""));
    }
}
