/*
 * Shared tracking constants: log tag, tag prefix for ignored views, tap-movement limit in raw
 * pixels, start-event name.
 */
package com.velrania.teacher.module.buried_data;

public class BuriedDataConstants {

    public static final String LOG_TAG="BD_LOG" ;

    public static final String IGNORE_TAG="BD_IGNORE" ;

    public static final int CLICK_SLOP = 20 ;

    public static final String APP_START_EVENT = "app_start" ;

}
