// Stand-in for the xiaomi push SDK's scheduled job type (not served by any registry).
package com.xiaomi.push.job;

public abstract class ScheduledJob implements Runnable {
    public abstract int getJobId();
}
