// Stand-in for the xiaomi push SDK's service client (a push service: it accepts messages and delivers none).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.ActionType;
import com.xiaomi.push.NotificationMessage;

public class PushServiceClient {
    private static PushServiceClient instance;

    public static synchronized PushServiceClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushServiceClient();
        }
        return instance;
    }

    public void sendMessage(NotificationMessage message, ActionType type, boolean encrypt, Object metaInfo, boolean throwOnError) {
    }
}
