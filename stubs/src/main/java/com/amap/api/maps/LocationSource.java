// Stand-in for the AMap 3D map's LocationSource (com.amap.api:3dmap ships native renderers only): the app's
// source of fixes for the map's location layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
