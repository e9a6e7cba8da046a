// Stand-in for umeng share's PlatformConfig (the umeng share SDK is not served by any registry): the app keys
// of the share platforms the app offers (WeChat, QQ, Sina Weibo). Share is a service: the keys go nowhere.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
