// Stand-in for the AMap location SDK's request options (com.amap.api:location 5.5.0 gives no fix off a
// device), with the SDK's defaults.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocationLatest;
    boolean mockEnable = true;
    long httpTimeOut = 30000L;

    public enum AMapLocationMode {
        /** GPS and network fixes, whichever comes first */
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    /**
     * true: one fix per startLocation; false: fixes keep coming until stopLocation.
     */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    /**
     * false: a fix from a mock provider is answered with error 15.
     */
    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    /**
     * How long a request waits for its first fix before it is answered with error 14.
     */
    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    /**
     * Every request here waits for a fresh fix; the SDK's cache of earlier fixes is not kept.
     */
    public void setLocationCacheEnable(boolean enable) {
    }
}
