// Stand-in for the AMap location SDK's listener (com.amap.api:location 5.5.0 gives no fix off a device).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
