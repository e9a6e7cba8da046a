/*
 * Mixes location helpers with page utilities: a main-thread delay queue, MD5 request signing, a
 * null-to-zero unboxer, tab indicator width and a go-to-top view binding. Location checks query
 * LocationManager, and the settings helpers open the system location page, falling back to the
 * app's detail page. Signing builds a query-like string and hashes it with EncryptUtils.encrypt.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;

/**
 * 定位开关与系统设置跳转，以及页面常用的小工具（延时任务、请求签名、标签栏、回到顶部）
 */
public class LocationUtils {

    /**
     * Bound to the main looper, so tasks run on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 在主线程延时执行的任务
     */
    public interface DelayedTask extends Runnable {
    }

    /**
     * 主线程延时 delayMillis 毫秒后执行
     */
    public static void postDelayed(DelayedTask task, long delayMillis) {
        // The handler is private and nothing here removes posted tasks, so a task cannot be
        // cancelled through this class.
        MAIN.postDelayed(task, delayMillis);
    }

    /**
     * 参数签名：按 map 的遍历顺序拼成 key1=value1&key2=value2（值为 null 时记为空串），
     * 末尾接上 appId 和 secret，取 MD5 小写十六进制（见 EncryptUtils.encrypt）。
     * 传入 TreeMap 时顺序即键的字典序。
     */
    public static String sign(Map<String, Object> params, String appId, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: {a=1, b=null} with appId x and secret y gives the string a=1&b=xy before
            // hashing.
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        sb.append(appId == null ? "" : appId).append(secret == null ? "" : secret);
        return EncryptUtils.encrypt(sb.toString());
    }

    /**
     * 空值按 0
     */
    public static int toInt(Integer value) {
        // Null is 0 instead of the NullPointerException that unboxing would throw.
        return value == null ? 0 : value;
    }

    /**
     * 系统定位服务是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat hides the API-level differences of this check; a missing service
        // counts as disabled.
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }

    /**
     * GPS 是否关闭
     */
    public static boolean isGpsClosed(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, and a missing service counts as closed.
        return lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统定位设置页
     */
    public static void openLocationSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // Devices without the location settings screen land on this app's detail page instead.
            showSystemSettings(activity);
        }
    }

    /**
     * GPS 关闭时提示并打开定位设置
     */
    public static void showOpenGps(Activity activity) {
        ToastUtil.show(activity, "请打开GPS定位");
        openLocationSettings(activity);
    }

    /**
     * 打开本应用的系统设置页（在这里授予权限）
     */
    public static void showSystemSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 标签指示线与文字等宽
     */
    public static void setupTabs(TabLayout tabs) {
        // false makes the indicator as wide as the tab text instead of the whole tab.
        tabs.setTabIndicatorFullWidth(false);
    }

    public static void adjustTabLayout(TabLayout tabs) {
        setupTabs(tabs);
    }

    /**
     * 回到顶部按钮：列表在顶部时隐藏，滚动停在顶部时再次隐藏
     */
    public static void bindGoTopView(RecyclerView recyclerView, final View goTopView) {
        goTopView.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // canScrollVertically(-1) is false at the top, so the view hides once scrolling
                // stops there; this listener only hides the view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(-1)) {
                    goTopView.setVisibility(View.GONE);
                }
            }
        });
    }
}
