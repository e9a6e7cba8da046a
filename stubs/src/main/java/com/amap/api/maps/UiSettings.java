// Stand-in for the AMap 3D map's UiSettings (com.amap.api:3dmap ships native renderers only): the map's own
// buttons, which are not drawn here.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
