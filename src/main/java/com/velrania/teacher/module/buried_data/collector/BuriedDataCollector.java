/*
 * Collects analytics events for the app. getInstance builds one shared collector, which reads
 * device details once into a static BDPCommonVO and opens the event-tag table. Each event gets a
 * parameter map built from that snapshot plus the network, IP, time and logged-in user read at
 * that moment. recordEventTime then compares the tag's stored last time to add firstTime and
 * firstDay flags, and stores the new time. Clicks and page views wait in pendingEvents until
 * onStop sends them one by one, while app starts are uploaded at once.
 */
package com.velrania.teacher.module.buried_data.collector;

import android.app.ActivityManager;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.DeviceUtils;
import com.dorvabex.utils.NetUtils;
import com.dorvabex.utils.ScreenUtils;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.buried_data.BuriedDataConstants;
import com.velrania.teacher.module.buried_data.api.EventUploader;
import com.velrania.teacher.module.buried_data.api.ViewPathSender;
import com.velrania.teacher.module.buried_data.dao.DbBuriedDataDao;
import com.velrania.teacher.module.buried_data.entity.BDPCommonVO;
import com.velrania.teacher.module.buried_data.entity.DBBuriedData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuriedDataCollector {

	/**
	 * Created lazily under the class lock, and volatile so the second null check in getInstance
	 * sees a fully built object.
	 */
	private static volatile BuriedDataCollector instance;
	private static BDPCommonVO commonInfo;
	private static DbBuriedDataDao dao;
	/**
	 * Replaced on every getInstance call, so system services, network and user lookups use the
	 * context passed most recently.
	 */
	private static Context context;
	/**
	 * Only stored and returned here; none of the recording methods read it.
	 */
	private static boolean enabled;
	/** 上次进入后台以来的点击和页面浏览，每条是一次上报的参数 */
	private static List<Map<String, String>> pendingEvents = new ArrayList<>();

	/**
	 * Builds the static snapshot and DAO only while they are still null.
	 */
	private BuriedDataCollector(Context context) {
		if (commonInfo == null) {
			initCommonInfo(context);
		}
		if (dao == null) {
			dao = new DbBuriedDataDao(context);
		}
	}

	public static BuriedDataCollector getInstance(Context context) {
		BuriedDataCollector.context = context;
		if (instance == null) {
			synchronized (BuriedDataCollector.class) {
				if (instance == null) {
					instance = new BuriedDataCollector(context);
				}
			}
		}
		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Reads values that stay fixed while the process runs, so it is done once. When the screen
	 * size is null or does not hold two values, width and height stay 0.
	 */
	private void initCommonInfo(Context context) {
		commonInfo = new BDPCommonVO();
		commonInfo.setAppVersion(DeviceUtils.getVersionName(context));
		commonInfo.setDevice(DeviceUtils.getDevice());
		commonInfo.setDeviceModel(DeviceUtils.getDeviceModel());
		commonInfo.setOperatingSystemVersion(String.valueOf(DeviceUtils.getSdkVersion()));
		int[] size = ScreenUtils.getScreenSize(context, true);
		if (size != null && size.length == 2) {
			commonInfo.setScreenWidth(size[0]);
			commonInfo.setScreenHeight(size[1]);
		}
		commonInfo.setUuid(UserSession.getDeviceId(context));
		commonInfo.setCarrieroperator(NetUtils.getOperatorName(context));
		commonInfo.setChannel(DeviceUtils.getMetaData(context, "UMENG_CHANNEL"));
	}

	/**
	 * A null location or any non-zero error code leaves the previous place untouched, so country,
	 * province and city stay null until the first successful fix.
	 */
	public void updateLocation(AMapLocation aMapLocation) {
		if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
			commonInfo.setCountry(aMapLocation.getCountry());
			commonInfo.setProvince(aMapLocation.getProvince());
			commonInfo.setCity(aMapLocation.getCity());
		}
	}

	public void setEnabled(boolean status) {
		enabled = status;
	}

	/**
	 * 点击（eventTag 为控件路径，eventValue 为页面名）：记下时间，放进待上传的一批。
	 */
	public void onEvent(String eventTag, String eventValue) {
		Date now = new Date();
		Map<String, String> params = buildEventParams(now);
		params.put("eventTag", eventTag);
		params.put("eventValue", eventValue);
		// Runs before queueing so the flags compare against the tag's previous time; it then
		// stores this event's time as the new last time.
		recordEventTime(params, eventTag, now);
		pendingEvents.add(params);
	}

	/**
	 * 页面浏览（eventTag 为页面类名，count 为 1 表示从后台回来后的第一页）：记下时间，放进待上传的一批。
	 */
	public void onEventCount(String eventTag, int count) {
		Date now = new Date();
		Map<String, String> params = buildEventParams(now);
		params.put("eventTag", eventTag);
		// The count is sent as a string under eventCount instead of eventValue.
		params.put("eventCount", String.valueOf(count));
		recordEventTime(params, eventTag, now);
		pendingEvents.add(params);
	}

	/**
	 * 启动（value 0 为冷启动，1 为从后台唤醒），立即上传到 APP_START。
	 */
	public void onProgress(int value) {
		Date now = new Date();
		Map<String, String> params = buildEventParams(now);
		params.put("eventTag", BuriedDataConstants.APP_START_EVENT);
		params.put("eventValue", String.valueOf(value));
		// All app starts share the one APP_START_EVENT row, so firstTime is 1 only for the first
		// start ever recorded, and firstDay is 1 for the first start of each day.
		recordEventTime(params, BuriedDataConstants.APP_START_EVENT, now);
		// Uploaded immediately instead of queued, so a start is not held until the next onStop.
		EventUploader.upload(params, null);
	}

	public boolean isAppForeground() {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		// getRunningAppProcesses can return null; that case counts as not in the foreground.
		if (appProcesses == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// Only a process whose name equals the package name counts, and only at
			// IMPORTANCE_FOREGROUND.
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	private Map<String, String> buildEventParams(Date now) {
		// HashMap accepts null values, so fields not known yet, such as the place before a
		// location fix, go in as null entries.
		Map<String, String> params = new HashMap<>();
		params.put("app", commonInfo.getApp());
		params.put("appVersion", commonInfo.getAppVersion());
		params.put("device", commonInfo.getDevice());
		params.put("deviceModel", commonInfo.getDeviceModel());
		params.put("operatingSystem", commonInfo.getOperatingSystem());
		params.put("operatingSystemVersion", commonInfo.getOperatingSystemVersion());
		params.put("screenHeight", String.valueOf(commonInfo.getScreenHeight()));
		params.put("screenWidth", String.valueOf(commonInfo.getScreenWidth()));
		params.put("carrieroperator", commonInfo.getCarrieroperator());
		params.put("channel", commonInfo.getChannel());
		params.put("uuid", commonInfo.getUuid());
		params.put("country", commonInfo.getCountry());
		params.put("province", commonInfo.getProvince());
		params.put("city", commonInfo.getCity());
		// Network type and IP are read again for each event rather than taken from the snapshot,
		// so they follow connection changes.
		params.put("network", NetUtils.getNetworkType(context).getDes());
		params.put("ip", NetUtils.getIpAddress(context));
		// Epoch milliseconds from the same Date that recordEventTime compares and stores.
		params.put("eventTime", String.valueOf(now.getTime()));
		// userId and userName are added only when a session is logged in and a user record is
		// found; otherwise those keys are absent.
		if (UserSession.isLoggedIn(context)) {
			DbUser user = UserSession.getCurrentUser(context);
			if (user != null) {
				params.put("userId", user.getUid());
				params.put("userName", user.getNickname());
			}
		}
		return params;
	}

	/**
	 * firstTime is 1 only when no row exists for the tag, and a failed lookup also counts as no
	 * row. firstDay is 1 unless the stored time formats to the same yyyy-MM-dd string as now.
	 * Example: stored 23:50, now 00:10 the next day gives different strings, so firstDay is 1. A
	 * second event at 00:20 then finds 00:10 on the same day and gets 0.
	 */
	private void recordEventTime(Map<String, String> params, String eventTag, Date now) {
		int firstTime = 0;
		int firstDay = 1;
		DBBuriedData event = dao.findByEventTag(eventTag);
		if (event == null) {
			event = new DBBuriedData();
			event.setEventTag(eventTag);
			firstTime = 1;
		} else {
			long lastEventTime = event.getEventTime();
			String lastDay = DateUtils.format(new Date(lastEventTime), "yyyy-MM-dd");
			String today = DateUtils.format(now, "yyyy-MM-dd");
			if (lastDay.equals(today)) {
				firstDay = 0;
			}
		}
		// Saved after the comparison, overwriting the row keyed by the tag, so the next event with
		// the same tag compares against this one.
		event.setEventTime(now.getTime());
		dao.save(event);
		params.put("firstTime", String.valueOf(firstTime));
		params.put("firstDay", String.valueOf(firstDay));
	}

	/**
	 * 进入后台：把这一批点击和页面浏览逐条发到 APP_QUIT，发出后清空。
	 */
	public void onStop() {
		// Each queued map is sent separately; an empty queue sends nothing.
		for (Map<String, String> params : pendingEvents) {
			ViewPathSender.send(params, null);
		}
		// Cleared after sending so the same events are not sent again on the next onStop.
		pendingEvents.clear();
	}
}
