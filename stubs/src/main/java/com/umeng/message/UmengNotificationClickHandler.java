// Stand-in for umeng push's UmengNotificationClickHandler (the umeng push SDK can't be had here): called when
// a push notification with a custom action is tapped; the app overrides dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
