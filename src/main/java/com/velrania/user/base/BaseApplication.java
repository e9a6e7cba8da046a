/*
 * Runs application-wide startup. onCreate stores the static instance and context, then sets up the
 * chat SDK with automatic invitation acceptance and a user lookup backed by the local user store.
 * It then runs layout, logging, analytics, the app initializers, push registration and the X5 web
 * environment. Push notifications for a logged-in user become MsgInfoEvent posts on RxBus, and the
 * device token from a successful registration is saved to preferences.
 */
package com.velrania.user.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorvabex.autolayout.config.AutoLayoutConfig;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.SpUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.velrania.user.common.utils.CommonInitializer;
import com.velrania.user.common.utils.RxBus;
import com.velrania.user.constant.AppConfig;
import com.velrania.user.constant.AppInitializer;
import com.velrania.user.constant.PrefKeys;
import com.velrania.user.constant.ServiceInitializer;
import com.velrania.user.db.manager.UserSession;
import com.velrania.user.db.bean.DbMsgInfo;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.home.entity.MsgInfoEvent;

/**
 * 应用初始化：环信、日志、推送等
 */

public class BaseApplication extends MultiDexApplication {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned first because later callbacks read the static fields, such as the
        // push registration success handler and BaseFragment's getContext when the fragment is
        // detached.
        applicationContext = this;
        instance = this;
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);// 自动接受好友邀请
        // 初始化环信
        com.hyphenate.easeui.a.a.a().a(this, options);
        //设置用户信息，实现chatrow中显示头像
        com.hyphenate.easeui.a.a.a().a(new com.hyphenate.easeui.a.a.d() {

            // Each lookup delegates to getEaseUser with the given user name.
            @Override
            public EaseUser a(String s) {
                return getEaseUser(s);
            }
        });

        // autolayout
        AutoLayoutConfig.getInstance().useDeviceSize().init(this);

        AppInitializer.init(this);
        //日志初始化
        LogUtils.init();
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);// 自动捕捉异常
        ServiceInitializer.init(this);
        CommonInitializer.init(this);

        PushAgent pushAgent = PushAgent.getInstance(this);
        //向友盟注册获取token
        pushAgent.setDebugMode(true);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is stored only on success; a failed registration leaves whatever value
                // the preference already holds.
                SpUtils.put(BaseApplication.applicationContext, AppConfig.SP_NAME, PrefKeys.DEVICE_TOKEN, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // 处理自定义消息
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // super runs first so the default handling still happens; the extra event is
                // posted only when a user is logged in.
                super.dealWithNotificationMessage(context, msg);
                if (UserSession.isLogin(context)) {
                    DbMsgInfo msgInfo = new DbMsgInfo();
                    msgInfo.setUid(UserSession.getUid(context));
                    msgInfo.setTitle(msg.title);
                    // The push's custom payload becomes the message content, stamped with the
                    // logged-in user's uid.
                    msgInfo.setContent(msg.custom);
                    RxBus.getInstance().post("MSG_INFO_EVENT", new MsgInfoEvent(1, msgInfo));
                }
            }

            // Left empty, so custom push messages are ignored.
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
            }
        });
        // 腾讯浏览服务
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), null);
    }

    /**
     * Always returns an EaseUser whose id is the given name; the nickname and image URL are filled
     * in only when UserSession holds a DbUser for that name, so an unknown name yields a bare user
     * with no nick.
     */
    private EaseUser getEaseUser(String s) {
        DbUser dbUser = UserSession.getUser(s);
        EaseUser user = new EaseUser(s);
        if (dbUser != null) {
            user.setNick(dbUser.getNickname());
            user.b(dbUser.getUser_img_url());
        }
        return user;
    }

    public static Context applicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can load by the time
        // initialization starts.
        MultiDex.install(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

}
