/*
 * Shows a loaded NotificationSettingVO, then learns how posting the settings went: a bare int
 * error code on failure, or on success the seven switch values, each passed back as an int.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.msg.entity.NotificationSettingVO;

/**
 * 消息推送设置
 *
 */
public interface NotificationView extends RequestTag {

    void setNotificationSetting(NotificationSettingVO data);

    void setPostResponseError(int errorCode);

    void setPostResponseSuccess(int signUpAudit,
                                int blogsReview,
                                int reportReview,
                                int achievement,
                                int traineeClockAbnormal,
                                int hxPush,
                                int otherReview);

}
