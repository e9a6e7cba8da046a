// Stand-in for the AMap 3D map's MapView (com.amap.api:3dmap ships native renderers only). A plain view: it
// holds the AMap the screen configures and follows the activity life cycle; no map is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The map goes away with its location layer, which releases the location source.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
