// Stand-in for the AMap 3D map's drawn circle: nothing is drawn, so removing it has nothing to undo.
package com.amap.api.maps.model;

public class Circle {
    public void remove() {
    }
}
