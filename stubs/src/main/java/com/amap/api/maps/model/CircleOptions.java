// Stand-in for the AMap 3D map's CircleOptions (com.amap.api:3dmap ships native renderers only): a circle to
// draw on the map; the map here draws nothing, so the values are not kept.
package com.amap.api.maps.model;

public class CircleOptions {

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
