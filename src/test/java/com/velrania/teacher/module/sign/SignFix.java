package com.velrania.teacher.module.sign;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.ui.SignActivity;

/**
 * The device's position for the clock-in tests: the location permission, and a GPS fix handed to the
 * location stand-in once the screen is locating (Robolectric's geocoder knows no address for it); the
 * clock page opened with it.
 */
final class SignFix {

    /** The post of task 3101 in seed-sign.json: 光谷大道77号, radius 500 m. */
    static final double POST_LAT = 30.4783;
    static final double POST_LNG = 114.4136;

    private SignFix() {
    }

    /** Logs in, allows locating and opens the clock page as the work tab does, once it shows today's clocks. */
    static SignActivity clockPage(AppRule app) {
        app.login();
        allow(app);
        SignActivity screen = app.start(SignActivity.class, new Intent());
        app.waitFor(() -> screen.findViewById(R.id.lly_sign_detail).getVisibility() == View.VISIBLE);
        return screen;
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
