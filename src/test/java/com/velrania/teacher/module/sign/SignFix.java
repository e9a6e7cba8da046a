package com.velrania.teacher.module.sign;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.velrania.teacher.AppRule;

/**
 * The device's position for the clock-in tests: the location permission, and a GPS fix handed to the
 * location stand-in once the screen is locating (Robolectric's geocoder knows no address for it).
 */
final class SignFix {

    /** The post of task 3101 in seed-sign.json: 光谷大道77号, radius 500 m. */
    static final double POST_LAT = 30.4783;
    static final double POST_LNG = 114.4136;

    private SignFix() {
    }

    static void allow(AppRule app) {
        shadowOf((Application) app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A fix this many degrees of latitude north of the post (0.001° is about 111 m). */
    static void northOfPost(AppRule app, double degrees) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(POST_LAT + degrees);
        fix.setLongitude(POST_LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        app.idle();
    }
}
