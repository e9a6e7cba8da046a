/*
 * Handles Umeng push messages whose custom text is JSON, which Gson parses into UMPushVO. The
 * message type picks one of two routers, one for practice messages and one for system or activity
 * messages. Each router reads string keys from the messageSpare map to choose a screen, builds an
 * Intent with FLAG_ACTIVITY_NEW_TASK and starts it. Separately, buildNotificationView turns the
 * same JSON into a custom RemoteViews layout, filling argument placeholders in the body first.
 * openStartActivity launches StartActivity from a non-activity context.
 */
package com.velrania.teacher.common.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.DateUtils;
import com.umeng.message.entity.UMessage;
import com.velrania.teacher.R;
import com.velrania.teacher.common.entity.UMPushVO;
import com.velrania.teacher.common.enums.UmPushMessageTypeEnum;
import com.velrania.teacher.common.enums.UmPushPracticeTypeEnum;
import com.velrania.teacher.common.enums.UmPushStytemTypeEnum;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.insurance.ui.InsDetail2Activity;
import com.velrania.teacher.module.insurance.ui.InsOrder2Activity;
import com.velrania.teacher.module.msg.ui.MsgInfoListActivity;
import com.velrania.teacher.module.msg.ui.SystemMsgDetailActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;
import com.velrania.teacher.module.start.ui.StartActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class UmPushNotificationHelper {

    /**
     * Returns true only when a router reports the push as handled. False covers a null message,
     * empty custom text, Gson yielding null, and any type other than the two listed. Malformed
     * JSON is not caught here, so Gson's exception propagates.
     */
    public static boolean handleUmPushMessage (Context context, UMessage uMessage) {
        if (uMessage != null) {
            String strMessageCustom = uMessage.custom;
            if (StringUtils.isNotEmpty(strMessageCustom)) {
                UMPushVO umPushVO = new Gson().fromJson(strMessageCustom, UMPushVO.class);
                if (umPushVO != null) {
                    int iMessageType = umPushVO.getMessageType();
                    if (UmPushMessageTypeEnum.MSG_PRACTICE.getMessageType() == iMessageType) {
                        return handlePracticeMessage(context, umPushVO);
                    } else if (UmPushMessageTypeEnum.MSG_SYSTEM_ACTIVITY.getMessageType() == iMessageType) {
                        return handleSystemMessage (context, umPushVO);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when there is no message, no custom text or no parsed object, so callers must
     * handle that. Otherwise it returns a layout with the current time, the title and the content.
     */
    public static RemoteViews buildNotificationView (Context context, UMessage uMessage) {
        if (uMessage != null) {
            String strMessageCustom = uMessage.custom;
            if (StringUtils.isNotEmpty(strMessageCustom)) {
                UMPushVO umPushVO = new Gson().fromJson(strMessageCustom, UMPushVO.class);
                if (umPushVO != null) {
                    // Read only in light mode with a non-empty body, where its size bounds the
                    // placeholder loop.
                    List<String> arrParams = umPushVO.getArgs();
                    if (umPushVO.isShowLightContent()) {
                        // Both strings start from the same body: one receives highlighted values,
                        // the other plain values.
                        String strMessageLightBody = new String(umPushVO.getMessageBody());
                        String strMessageBody      = new String(umPushVO.getMessageBody());
                        if (StringUtils.isNotEmpty(strMessageLightBody)) {
                            int len = arrParams.size();
                            // For each index i, the um_push_light_pos format with i gives the
                            // placeholder text to find, and the um_push_light format wraps the
                            // value. For example, with args [a, b], placeholder 0 becomes a in the
                            // plain body and the wrapped a in the light body, and then the same
                            // happens for placeholder 1 and b.
                            for(int i = 0; i < len; i++) {
                                String strValue =  arrParams.get(i);
                                String strLight = String.format(context.getString(R.string.um_push_light), strValue);
                                String strPos = String.format(context.getString(R.string.um_push_light_pos), i);
                                // 安全文最终内容
                                strMessageLightBody = strMessageLightBody.replace(strPos, strLight);
                                // 安全文展开后内容
                                strMessageBody = strMessageBody.replace(strPos, strValue);
                            }
                            // Written back only when the body was non-empty. With an empty body,
                            // the light body keeps whatever the JSON held.
                            umPushVO.setMessageLightBody(strMessageLightBody);
                            umPushVO.setMessageBody(strMessageBody);
                        }
                    }
                    RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.view_notification_remote_view);
                    // Shows the time the view is built, not a time taken from the message.
                    remoteView.setTextViewText(R.id.tv_time, DateUtils.formatTime(new Date()));
                    remoteView.setTextViewText(R.id.tv_title, umPushVO.getMessageTitle());
                    if (umPushVO.isShowLightContent()) {
                        // 安全文模式
                        remoteView.setTextViewText(R.id.tv_content, StringUtils.toStyledText(umPushVO.getMessageLightBody()));
                    } else {
                        // Outside light mode the body is shown as received, with its placeholders
                        // left as they are.
                        remoteView.setTextViewText(R.id.tv_content, StringUtils.toStyledText(umPushVO.getMessageBody()));
                    }
                    return remoteView;
                }
            }
        }
        return null;
    }

    public static void openStartActivity(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须加，否则报错
        context.startActivity(intent);
    }

    // 待处理消息
    private static boolean handlePracticeMessage(Context context, UMPushVO umPushVO) {
        // Routes by the urlType key. The dataId entry serves as the page URL for the H5 branches,
        // msgId supplies the ID extra, and editTime supplies the DATA extra.
        Map<String, String> mapSpare = umPushVO.getMessageSpare();
        if (mapSpare != null ) {
            String url_type      = mapSpare.get("urlType");
            String url           = mapSpare.get("dataId");
            String dataId        = mapSpare.get("msgId");
            String strParams     = mapSpare.get("editTime");
            String reminderNewsId = mapSpare.get("reminderNewsId");
            Intent intent = new Intent();
            // Attached before routing, so any screen started below receives it. A missing or empty
            // id is left out.
            if (StringUtils.isNotEmpty(reminderNewsId)) {
                intent.putExtra("REMINDER_NEWS_ID", reminderNewsId);
            }
            // The three marking periods share one screen, and nothing from the map but the
            // reminder id is passed to it.
            if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.BLOG_MARKING_DAY.getUrlType(),
                    UmPushPracticeTypeEnum.BLOG_MARKING_WEEK.getUrlType(),
                    UmPushPracticeTypeEnum.BLOG_MARKING_MONTH.getUrlType())) {
                // 进入日志批阅页
                intent.setClass(context, BlogMarkingListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.SIGN_STATISTICS.getUrlType())) {
                // 签到统计-进入签到统计页
                intent.setClass(context, SignStatisticsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.REG_REVIEW.getUrlType())) {
                intent.setClass(context, RegReviewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_DETAIL.getUrlType())) {
                // 意外不保（1保险订单-进入订单详情页）
                if (StringUtils.isNotEmpty(dataId) && StringUtils.isNotEmpty(strParams)) {
                    intent.setClass(context, InsOrder2Activity.class);
                    intent.putExtra("ID", dataId);
                    intent.putExtra("DATA", strParams);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_BASE.getUrlType())) {
                // 意外险查看详情（1保险底版-进入底版详情页）
                if (StringUtils.isNotEmpty(dataId) && StringUtils.isNotEmpty(strParams)) {
                    intent.setClass(context, InsDetail2Activity.class);
                    intent.putExtra("ID", dataId);
                    intent.putExtra("DATA", strParams);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_DETAIL_H5.getUrlType())) {
                // 意外险查看详情（2保险订单-进入对应H5页）
                openWebPage(context, intent, url);
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_BASE_H5.getUrlType())) {
                // 意外险查看详情（2保险底版-进入对应H5页）
                openWebPage(context, intent, url);
            } else if (StringUtils.equalsAny(url_type, UmPushPracticeTypeEnum.TEACHER_VIEW_PLAN_TEACHER.getUrlType())) {
                // Like the two H5 branches, it still ends in return false.
                intent.setClass(context, MsgInfoListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        // Also reached with a null spare map, an unknown urlType, or an insurance branch missing
        // its values.
        return false;
    }

    /**
     * Opens the page in WebActivity; the push's context is no activity, so it starts a new task.
     */
    private static void openWebPage(Context context, Intent intent, String url) {
        // Reuses the caller's intent, so a REMINDER_NEWS_ID extra travels with it. The URL is
        // wrapped in a WebInfo under DATA.
        WebInfo webInfo = new WebInfo();
        webInfo.setUrl(url);
        intent.setClass(context, WebActivity.class);
        intent.putExtra("DATA", webInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean handleSystemMessage(Context context, UMPushVO umPushVO) {
        // Only the dataId and url keys choose a screen. Each branch starts its screen only when
        // its key is non-empty and returns true exactly then.
        Map<String, String> mapSpare = umPushVO.getMessageSpare();
        if (mapSpare != null) {
            String url_type = mapSpare.get("urlType");
            String dataId   = mapSpare.get("dataId");
            String reminderNewsId = mapSpare.get("reminderNewsId");
            Intent intent = new Intent();
            if (StringUtils.isNotEmpty(reminderNewsId)) {
                intent.putExtra("REMINDER_NEWS_ID", reminderNewsId);
            }
            if (StringUtils.equalsAny(url_type, UmPushStytemTypeEnum.MSG_SYSTEM.getUrlType())) {
                // 系统通知(进入系统通知详情页【传递id】)
                if (StringUtils.isNotEmpty(dataId)) {
                    intent.setClass(context, SystemMsgDetailActivity.class);
                    intent.putExtra("ID", dataId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            } else if (StringUtils.equalsAny(url_type, UmPushStytemTypeEnum.MSG_ACTIVITY.getUrlType())) {
                // 活动通知(进入webView页)
                String url = mapSpare.get("url");
                if (StringUtils.isNotEmpty(url)) {
                    intent.setClass(context, WebActivity.class);
                    WebInfo webInfo = new WebInfo();
                    webInfo.setUrl(url);
                    intent.putExtra("DATA", webInfo);
                    // Sets the UM_PUSH_OPEN extra, which the practice H5 path through openWebPage
                    // does not set.
                    intent.putExtra("UM_PUSH_OPEN", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        // Also reached with a null spare map, an unknown urlType, or an empty dataId or url.
        return false;
    }

}
