// Stand-in for umeng push's Huawei channel registrar (not served by any registry): a service that accepts the
// registration and reports nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
