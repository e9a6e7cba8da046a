// Stand-in for the xiaomi push SDK's stats collector (not served by any registry): StatsListener posts to its handler.
package com.xiaomi.push;

import android.os.Handler;
import android.os.Looper;

public class StatsCollector {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
