/*
 * Gives each push business category a fixed int code from 1 to 6 plus a description.
 */
package com.velrania.teacher.common.enums;

/**
 * app端用来保存消息携带的业务类型
 */
public enum UmPushMessageTypeEnum {

    MSG_RESUME_DELIVERY(1, "职位投递反馈提醒"),
    MSG_APP_STUDENT(2, "后台App学生端push推送"),
    MSG_RESUME_INVITATION(3, "邀请面试提醒"),
    MSG_QUESTIONNAIRE(4, "问卷提醒"),
    MSG_PRACTICE(5, "实习消息提醒、包括很多"),
    MSG_SYSTEM_ACTIVITY(6, "通知提醒,包括系统消息、活动消息");

    /**
     * The codes are distinct, so any received int matches at most one constant.
     */
    private final int messageType;
    private final String des;

    UmPushMessageTypeEnum(int messageType, String des) {
        this.messageType = messageType;
        this.des = des;
    }


    public String getDes() {
        return des;
    }

    public int getMessageType() {
        return messageType;
    }



}
