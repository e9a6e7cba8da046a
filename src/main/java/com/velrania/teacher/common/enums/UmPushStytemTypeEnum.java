/*
 * Maps the two notice kinds, system and activity, to the string codes "0" and "1", with no lookup
 * method.
 */
package com.velrania.teacher.common.enums;

public enum UmPushStytemTypeEnum {

    MSG_SYSTEM("0", "系统通知"),
    MSG_ACTIVITY("1", "活动通知");

    private final String urlType;
    private final String des;

    UmPushStytemTypeEnum(String urlType, String des) {
        this.urlType = urlType;
        this.des = des;
    }


    public String getDes() {
        return des;
    }

    public String getUrlType() {
        return urlType;
    }


}
