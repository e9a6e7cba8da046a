// Stand-in for the xiaomi push SDK's message id generator (not served by any registry).
package com.xiaomi.push.service;

import java.util.concurrent.atomic.AtomicLong;

public final class MessageIdGenerator {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    public static String generate() {
        return Long.toString(NEXT.incrementAndGet(), 36);
    }
}
