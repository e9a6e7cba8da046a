/*
 * Pairs each bridge action key string with a description, and getEnumByKey turns an incoming key
 * back into its constant.
 */
package com.velrania.teacher.common.enums;

public enum JsBridgeEnum {

    REQUEST_URL("requestUrl", "通过app请求接口"),
    GO_BACK("goback", "返回或跳转到首页"),
    GOTO_BLOG_DETAIL("gotoBlogDetailViewController", "跳转日志详情"),
    GOTO_QUESTION_DETAIL("gotoQuestionDetailViewController", "跳转问题详情");

    private final String key;
    private final String des;

    JsBridgeEnum(String key, String des) {
        this.key = key;
        this.des = des;
    }

    public static JsBridgeEnum getEnumByKey(String key) {
        // A linear, case-sensitive scan, so "GoBack" does not match "goback". A null or unknown
        // key returns null, and callers must handle that.
        if (key == null) return null;
        for (JsBridgeEnum space : JsBridgeEnum.values()) {
            if (space.getKey().equals(key)) {
                return space;
            }
        }
        return null;
    }

    public String getDes() {
        return des;
    }

    public String getKey() {
        return key;
    }
}
