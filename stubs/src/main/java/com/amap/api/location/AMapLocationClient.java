// Stand-in for the AMap location SDK's client (com.amap.api:location 5.5.0 builds but gives no fix off a
// device: its positioning runs on AMap's servers). It takes the fix from Android's LocationManager (GPS and
// network providers, which a Robolectric test sets through ShadowLocationManager) and the address from
// Android's Geocoder, and answers on the thread that created it, as the SDK does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Replies run on a Handler bound to the creating thread's looper, or the main looper when that
 * thread has none. Permission and provider errors are posted, so they reach the listener after
 * startLocation returns. Each fix cancels the pending timeout, which is armed only once a provider
 * is asked. With onceLocationLatest set, the first fix or the timeout also stops the updates.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            onFix(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocationLatest) {
                stopLocation();
            }
            deliver(new AMapLocation(14, "没有得到定位结果，请到开阔地带重试"));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the enabled providers for fixes. Without location permission, or with no provider enabled, the
     * answer is error 12; with no fix within the option's timeout, error 14.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            post(new AMapLocation(12, "缺少定位权限，请在设备的设置中开启app的定位权限"));
            return;
        }
        boolean requested = false;
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, fixListener, handler.getLooper());
                requested = true;
            }
        }
        if (!requested) {
            post(new AMapLocation(12, "定位服务没有开启，请在设置中打开定位服务开关"));
            return;
        }
        started = true;
        handler.postDelayed(timeout, option.httpTimeOut);
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(fixListener);
        handler.removeCallbacks(timeout);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location fix) {
        handler.removeCallbacks(timeout);
        if (option.onceLocationLatest) {
            stopLocation();
        }
        if (fix.isFromMockProvider() && !option.mockEnable) {
            deliver(new AMapLocation(15, "当前定位结果来自模拟位置，请关闭模拟位置"));
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.country = orEmpty(address.getCountryName());
                    location.province = orEmpty(address.getAdminArea());
                    location.city = orEmpty(address.getLocality());
                    location.address = orEmpty(address.getAddressLine(0));
                }
            } catch (IOException e) {
                // the fix stands without its address
            }
        }
        deliver(location);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
