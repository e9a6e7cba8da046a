/*
 * Gets location fixes from the AMap client and reports each outcome through a LocationCallback.
 * The constructor configures a high-accuracy client with this object as its listener.
 * startLocation begins a run, and onLocationChanged stops the client on each result, then reports
 * success, permission or stop outcomes, or restarts for a limited number of attempts tracked in
 * retryCount. destroy releases the client.
 */
package com.velrania.teacher.common.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorvabex.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.module.buried_data.collector.BuriedDataCollector;

public class AMapLocationHelper implements AMapLocationListener {
    private static final int MAX_RETRY_COUNT = 3;  // 最大重试次数
    private static final String TAG = "AMap";  // 日志标签
    private LocationCallback callback;  // 定位回调
    private Context context;  // 上下文
    private AMapLocationClient locationClient;  // 定位客户端
    private AMapLocationClientOption locationOption;  // 定位选项
    private int retryCount;  // 重试计数

    /**
     * 构造方法，初始化定位客户端和选项
     *
     * @param context 上下文
     */
    public AMapLocationHelper(Context context) {
        this.context = context;
        this.locationClient = new AMapLocationClient(context);  // 创建定位客户端
        this.locationOption = new AMapLocationClientOption();  // 创建定位选项
        this.locationClient.setLocationListener(this);  // 设置定位监听器
        // 设置定位模式为高精度模式
        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.locationOption.setOnceLocationLatest(true);
        this.locationOption.setMockEnable(false);  // 设置不允许模拟位置
        this.locationOption.setHttpTimeOut(10000L);  // 设置请求超时时间
        this.locationOption.setLocationCacheEnable(false);  // 设置不启动缓存
        this.locationClient.setLocationOption(locationOption);  // 设置定位选项
    }

    /**
     * 销毁定位客户端
     */
    public void destroy() {
        if (this.locationClient != null) {
            this.locationClient.onDestroy();  // 销毁定位客户端
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        if (this.locationClient != null) {
            this.locationClient.startLocation();  // 开始定位
            LogUtils.debug(TAG, "开始定位...");  // 日志输出
        }
    }

    /**
     * 定位成功或失败的回调
     *
     * @param aMapLocation 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Incremented before the outcome is known; only the success and final-failure branches
        // reset it, so other outcomes carry their count into the next run.
        this.retryCount += 1;  // 增加重试计数
        // After this stop no further result arrives unless a branch below calls startLocation
        // again.
        this.locationClient.stopLocation();  // 停止定位
        if (aMapLocation != null) {  // 如果定位结果不为空
            if (aMapLocation.getErrorCode() == 0) {  // 如果定位成功
                if (this.callback != null) {  // 如果有回调接口，则成功回调
                    this.callback.onLocationSuccess(aMapLocation);
                }
                this.retryCount = 0;  // 重置计数器
                // 将定位信息交给埋点数据模块
                BuriedDataCollector.getInstance(context.getApplicationContext()).updateLocation(aMapLocation);
                LogUtils.debug(TAG, "定位成功：" + aMapLocation);  // 日志输出
            } else if (aMapLocation.getErrorCode() == 12) {
                if (this.callback != null) {
                    this.callback.onPermissionDenied();
                }
            } else if (aMapLocation.getErrorCode() == 15) {
                if (this.callback != null) {
                    this.callback.onLocationStopped();
                }
            } else {
                // Example: retryCount goes 1, 2, 3 on three failing results, each restarting the
                // client; the fourth makes it 4, which exceeds 3, so onLocationFailed fires.
                if (this.retryCount > MAX_RETRY_COUNT) {  // 如果重试次数大于3
                    if (this.callback != null) {  // 如果有回调接口，则失败回调
                        this.callback.onLocationFailed();
                    }
                    this.retryCount = 0;  // 重置计数器，避免继续重试
                } else {
                    this.locationClient.startLocation();  // 重新定位
                    LogUtils.debug(TAG, "重新定位...次数：" + this.retryCount);  // 日志输出
                }
                // 定位失败错误上报至友盟
                try {
                    String msg = "定位，错误码：" + aMapLocation.getErrorCode() + "错误信息：" + aMapLocation.getErrorInfo();
                    MobclickAgent.reportError(BaseApplication.getInstance(), msg);
                } catch (Exception e) {
                }
            }
        } else {  // 如果定位结果为空
            if (this.callback != null) {  // 如果有回调接口，则失败回调
                this.callback.onLocationFailed();
            }
            LogUtils.error(TAG, "定位失败，aMapLocation为null");  // 日志输出
        }
    }

    /**
     * 设置定位回调接口
     *
     * @param locationCallback 定位回调
     */
    public void setCallback(LocationCallback locationCallback) {
        // Replaces any earlier callback; null is allowed because each use checks for it.
        this.callback = locationCallback;
    }

    /**
     * At most one of these is invoked per result, and none when a failing result only triggers a
     * retry.
     */
    public interface LocationCallback {
        void onLocationSuccess(AMapLocation aMapLocation);  // 定位成功回调

        void onLocationFailed();  // 定位失败回调

        void onPermissionDenied();  // 定位权限未授权回调

        void onLocationStopped();  // 定位停止回调
    }
}
