// Stand-in for the AMap 3D map's CameraUpdateFactory (com.amap.api:3dmap ships native renderers only).
package com.amap.api.maps;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
