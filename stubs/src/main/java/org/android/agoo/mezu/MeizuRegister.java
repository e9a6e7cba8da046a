// Stand-in for umeng push's Meizu channel registrar (not served by any registry; "mezu" is umeng's own
// spelling): a service that accepts the registration and reports nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
