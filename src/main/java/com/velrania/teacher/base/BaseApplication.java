/*
 * Application subclass that sets up process-wide state. When the class loads, it registers default
 * SmartRefreshLayout headers and footers. MultiDex is installed as soon as the base context is
 * attached. onCreate fills the static instance and context fields first. Only when running in the
 * app's main process does it also start layout scaling, logging and the X5 web core. The
 * analytics, share and push setup in initUm runs only when the stored isAllowXyb preference is
 * true. That setup saves the push device token to preferences and shows pushes with a custom view
 * when UmPushNotificationHelper can build one.
 */
package com.velrania.teacher.base;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.dorvabex.autolayout.config.AutoLayoutConfig;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.X5Utils;
import com.dorvabex.weight.GifHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UmPushNotificationHelper;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.config.ShareConfigurer;
import com.velrania.teacher.module.help_center.utils.HelpCenterInitializer;

public class BaseApplication extends MultiDexApplication {

	/**
	 * Set in onCreate before any other setup, so getInstance returns null only before onCreate has
	 * run.
	 */
	private static BaseApplication instance;
	/**
	 * Same object as instance but typed as Context; the push token callback writes preferences
	 * through it, which works because onCreate assigns it before calling initUm.
	 */
	public static Context applicationContext;

	static {
		// Done in a static block so these defaults are in place before any SmartRefreshLayout is
		// created; each one afterwards gets a GifHeader with the refresh animation and a
		// ClassicsFooter with the progress drawable.
		SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new GifHeader(c).setRefreshAnimation(R.drawable.refresh_01, R.anim.refresh));
		SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new ClassicsFooter(c).setProgressResource(R.drawable.list_more_progress));
	}

	/**
	 * Finds this process's name by matching its pid in the running app processes; the main process
	 * carries the package name. If no entry matches, no name is found and the method returns
	 * false.
	 */
	private boolean isMainProcess() {
		int pid = android.os.Process.myPid();
		String processName = "";
		ActivityManager mActivityManager = (ActivityManager) BaseApplication.this.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()){
			if (appProcess.pid == pid){
				processName = appProcess.processName;
				break;
			}
		}
		if(getPackageName().equals(processName)){
			return true;
		}
		return false;
	}

	public static BaseApplication getInstance() { return instance; }

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs the secondary dex files right after the base context is attached, before
		// onCreate runs code that may live in them.
		MultiDex.install(this);
	}

	/**
	 * Runs base SDK setup and crash catching first, then share configuration, then push
	 * registration and handlers, then the vendor push channels, and finally the help center.
	 */
	public void initUm() {
		//初始化组件化基础库
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
		UMConfigure.setLogEnabled(false);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		MobclickAgent.setCatchUncaughtExceptions(true);

		// 配置分享
		ShareConfigurer.configure(this);

		PushAgent mPushAgent = PushAgent.getInstance(this);

		final IUmengRegisterCallback[] mRegisterCallback = new IUmengRegisterCallback[]{new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				// Stores the token in the app config preferences under deviceToken; a failed
				// registration stores nothing.
				SpUtils.put(applicationContext, ConfigKeys.appConfigKey, PreferenceKeys.deviceToken, deviceToken);
			}

			@Override
			public void onFailure(String code, String msg) {
			}
		}};
		mPushAgent.register(mRegisterCallback[0]);
		mPushAgent.setMessageHandler(new UmengMessageHandler() {
			@Override
			public Notification getNotification(Context context, final UMessage uMessage) {
				RemoteViews remoteViews = UmPushNotificationHelper.buildNotificationView(context, uMessage);
				if (remoteViews != null) {
					Notification.Builder builder = new Notification.Builder(context);
					if (Build.VERSION.SDK_INT >= 24) {
						builder.setCustomBigContentView(remoteViews);
					} else {
						builder.setContent(remoteViews);
					}
					builder.setSmallIcon(getSmallIconId(context, uMessage))
							.setTicker(uMessage.ticker)
							.setAutoCancel(true);
					return builder.getNotification();
				} else {
					return super.getNotification(context, uMessage);
				}
			}
		});
		mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				// When the helper reports that it did not handle the message, the app's start
				// activity is opened instead.
				if (!UmPushNotificationHelper.handleUmPushMessage(context, msg)) {
					UmPushNotificationHelper.openStartActivity(context);
				}
			}
		});

		org.android.agoo.xiaomi.MiPushRegistar.register(this, "", "");
		org.android.agoo.huawei.HuaWeiRegister.register(this);
        org.android.agoo.mezu.MeizuRegister.register(this, "", "");

        HelpCenterInitializer.init(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = this;
		instance = this;
		// Layout scaling, logging and X5 setup happen only here; other processes of the app skip
		// them.
		if (isMainProcess()){
			// 分辨率适配管理
			AutoLayoutConfig.getInstance().useDeviceSize().init(this);
			LogUtils.init();
			QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

				@Override
				public void onViewInitFinished(boolean arg0) {
				}

				@Override
				public void onCoreInitFinished() {
					// Records init state 0 through X5Utils once the X5 core has finished loading.
					X5Utils.setInitState(BaseApplication.this.getApplicationContext(), 0);
				}
			};
			QbSdk.initX5Environment(getApplicationContext(), cb);
		}

		// The preference defaults to false, so analytics and push stay off until isAllowXyb has
		// been stored as true.
		if (SpUtils.get(this, ConfigKeys.appConfigKey, PreferenceKeys.isAllowXyb, false)) {
			initUm();
		}
	}
}
