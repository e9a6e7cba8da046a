// Stand-in for the xiaomi push SDK's stats callback type (not served by any registry).
package com.xiaomi.push;

public interface StatsCallback {
    void onStatsReceived(String eventName, long startTime, long endTime);
}
