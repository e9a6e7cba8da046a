/*
 * Key names only; the caller chooses which preferences file each key goes in. For example,
 * appSecret and token go to the network file in NetworkManager and AppCredentials.
 */
package com.velrania.teacher.config;

/**
 * SharedPreferences 里的键。
 */
public class PreferenceKeys {
    public static final String isFirstIn = "isFirstIn";
    public static final String isLogin = "isLogin";
    public static final String uid = "uid";
    public static final String oneKey = "oneKey";
    public static final String deviceToken = "deviceToken";
    /** 用户服务协议与隐私保护已同意；HomeActivity 以 isAllowAgreement 写入，BaseApplication 以 isAllowXyb 读取，是同一个键 */
    public static final String isAllowAgreement = "isAllowAgreement";
    /**
     * Both names are the same string, so changing one constant without the other would split a
     * single stored setting into two.
     */
    public static final String isAllowXyb = isAllowAgreement;
    /**
     * Both are written by NetworkManager.init into the network file. token is read back by
     * getToken only while its in-memory copy is null.
     */
    public static final String appSecret = "appSecret";
    public static final String token = "token";
    public static final String hxNotificationSetting = "hxNotificationSetting";
    /**
     * A prefix rather than a full key: callers append their own suffix to get one key per item.
     */
    public static final String SIGN_GUIDE_KEY_PREFIX = "signGuide_";
    public static final String loginTeacherName = "loginTeacherName";
    public static final String loginTeacherPwd = "loginTeacherPwd";
    public static final String loginTeacherSchool = "loginTeacherSchool";
    public static final String loginTeacherSchoolId = "loginTeacherSchoolId";
    public static final String autoSign = "autoSign";
    public static final String autoSignDays = "autoSignDays";
    public static final String noticeUid = "noticeUid";
    public static final String noticeProgressError = "noticeProgressError";
    public static final String noticeTitle = "noticeTitle";
    public static final String noticeContent = "noticeContent";
}
