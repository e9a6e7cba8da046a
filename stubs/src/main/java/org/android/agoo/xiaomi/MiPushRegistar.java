// Stand-in for umeng push's Xiaomi channel registrar (not served by any registry): a service that accepts the
// registration and reports nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
