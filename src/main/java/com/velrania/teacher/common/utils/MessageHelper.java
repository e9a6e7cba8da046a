package com.velrania.teacher.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.enums.UmPushPracticeTypeEnum;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.insurance.ui.InsDetail2Activity;
import com.velrania.teacher.module.insurance.ui.InsOrder2Activity;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;
import com.velrania.teacher.module.msg.entity.StudentUnreadMsgCountVO;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.message.api.UnreadCountApi;

import java.util.Date;

public class MessageHelper {

    private final static String CHANNEL_ID = "velrania_0001";
    private final static String CHANNEL_NAME = "聊天消息";

    private static StudentUnreadMsgCountVO unreadMsgCount = null;
    private static int notificationId = 1;

    public static void clearUnreadCount() {
        unreadMsgCount = null;
    }

    public static StudentUnreadMsgCountVO getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public static int getUnreadCount() {
        return unreadMsgCount != null ? unreadMsgCount.getUnreadCount() : getDefaultCount();
    }

    public static void checkLoginThen(Activity activity, RequestTag requestTag, MessageActionListener listener) {
        if (UserSession.isLoggedIn(activity)) {
            fetchUnreadCount(activity, requestTag);
        } else {// 不放行。
            if (listener != null) {
                listener.onNotLoggedIn();
            }
        }

    }

    public interface MessageActionListener {
        void onLoggedIn();
        void onNotLoggedIn();
    }

    private static void showNotification(Context context, String title, String content, PendingIntent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, nm);
        }
        RemoteViews cv = new RemoteViews(context.getPackageName(), R.layout.view_notification_remote_view);
        cv.setTextViewText(R.id.tv_time, DateUtils.format(new Date()));
        cv.setTextViewText(R.id.tv_title, title);
        cv.setTextViewText(R.id.tv_content, content);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setCustomBigContentView(cv);
        } else {
            builder.setContent(cv);
        }
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(intent);
        notificationId++;
        Notification notification = builder.build();
        nm.notify(notificationId, notification);
    }

    @TargetApi(26)
    private static void createNotificationChannel(String CHANNEL_ID, String CHANNEL_NAME, NotificationManager notificationManager) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        notificationChannel.enableLights(true); // 开启指示灯，如果设备有的话。
        notificationChannel.enableVibration(true); // 开启震动。
        notificationChannel.setLightColor(Color.RED); // 设置指示灯颜色。
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); // 设置锁屏上的通知可见性。
        notificationChannel.setShowBadge(true); // 设置是否显示角标。
        notificationChannel.setBypassDnd(true); // 设置绕过免打扰模式。
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400}); // 设置震动模式。
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static DbUser getDbUser(String hxId) {
        return UserSession.findUserByHxId(hxId);
    }

    public static void fetchUnreadCount(Context context, RequestTag requestTag) {
        if (UserSession.isLoggedIn(context)) {
            UnreadCountApi.fetchUnreadCount(context, requestTag, false, UserSession.getUid(context),
                    new ResultCallback<XybJavaResponseBean<StudentUnreadMsgCountVO>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<StudentUnreadMsgCountVO> response) {
                            if (response.getCode() == 200) {
                                unreadMsgCount = response.getData();
                                if (unreadMsgCount != null) {
                                    RxBus.getDefault().post("MSG_EVENT", new RxMsg(5));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 保存消息通知开关。
     */
    public static void setMessageNotifyEnabled(Context context, boolean enabled) {
        SpUtils.put(context, ConfigKeys.appConfigKey, PreferenceKeys.hxNotificationSetting, enabled);
    }

    /**
     * 读取消息通知开关，默认开启。
     */
    public static boolean isMessageNotifyEnabled(Context context) {
        return SpUtils.getBoolean(context, ConfigKeys.appConfigKey, PreferenceKeys.hxNotificationSetting, true);
    }

    public static void onNotificationCleared(Context context) {
    }

    public static int getDefaultCount() {
        return 0;
    }

    public static void openPracticeMessage(Context context, PracticeMsgVO practiceMsgVO) {
        if (practiceMsgVO != null) {
            String remindType = practiceMsgVO.getRemindType();
            String id = practiceMsgVO.getId();
            String dataId = practiceMsgVO.getDataId();
            String editTime = practiceMsgVO.getEditTime();
            if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.BLOG_MARKING_DAY.getUrlType(),
                    UmPushPracticeTypeEnum.BLOG_MARKING_WEEK.getUrlType(),
                    UmPushPracticeTypeEnum.BLOG_MARKING_MONTH.getUrlType())) {
                // 日志批阅。
                context.startActivity(new Intent(context, BlogMarkingListActivity.class));
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.SIGN_STATISTICS.getUrlType())) {
                // 签到统计。
                context.startActivity(new Intent(context, SignStatisticsActivity.class));
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.REG_REVIEW.getUrlType())) {
                // 注册审核。
                context.startActivity(new Intent(context, RegReviewActivity.class));
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_BASE.getUrlType())) {
                // 投保详情。
                Intent intent = new Intent(context, InsDetail2Activity.class);
                intent.putExtra("ID", id);
                intent.putExtra("DATA", editTime);
                context.startActivity(intent);
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_DETAIL.getUrlType())) {
                // 投保订单。
                Intent intent = new Intent(context, InsOrder2Activity.class);
                intent.putExtra("ID", id);
                intent.putExtra("DATA", editTime);
                context.startActivity(intent);
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_DETAIL_H5.getUrlType())) {
                // 投保订单（H5）。
                WebActivity.startActivity(context, dataId);
            } else if (StringUtils.equalsAny(remindType,
                    UmPushPracticeTypeEnum.TEACHER_VIEW_INSURANCE_BASE_H5.getUrlType())) {
                // 投保详情（H5）。
                WebActivity.startActivity(context, dataId);
            }
        }
    }

}
