// Stand-in for the AMap 3D map's BitmapDescriptorFactory (com.amap.api:3dmap ships native renderers only).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
