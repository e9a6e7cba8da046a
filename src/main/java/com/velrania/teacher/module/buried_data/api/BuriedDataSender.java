/*
 * Static entry point taking an event parameter map and a result callback. Its body performs no
 * work and invokes no callback.
 */
package com.velrania.teacher.module.buried_data.api;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;

import java.util.Map;

public class BuriedDataSender {

    public static void send(Map<String, String> entityMap, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {

    }
}
