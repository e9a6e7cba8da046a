// Stand-in for the AMap 3D map's BitmapDescriptor (com.amap.api:3dmap ships native renderers only): an image
// for the map, given by its drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
