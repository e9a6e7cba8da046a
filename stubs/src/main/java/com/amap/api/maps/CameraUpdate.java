// Stand-in for the AMap 3D map's CameraUpdate (com.amap.api:3dmap ships native renderers only): a change of
// the map's view, here its zoom level.
package com.amap.api.maps;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
