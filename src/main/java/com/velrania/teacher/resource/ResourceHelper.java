/*
 * Reads app resources through the application context held in BaseApplication, so callers need no
 * Context of their own.
 */
package com.velrania.teacher.resource;

import android.content.res.Resources;

import com.velrania.teacher.base.BaseApplication;

public class ResourceHelper {

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static Resources getResources() {
        // If BaseApplication.applicationContext is still null when this runs, the call throws
        // NullPointerException.
        return BaseApplication.applicationContext.getResources();
    }
}
