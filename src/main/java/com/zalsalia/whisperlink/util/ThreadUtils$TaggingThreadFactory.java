/*
 * Thread factory that puts every thread it makes into the shared ThreadUtils group. Each thread is
 * named with a per-factory prefix plus a running count.
 */
package com.zalsalia.whisperlink.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils$TaggingThreadFactory implements ThreadFactory {
    public static final AtomicInteger INSTANCE_COUNTER = new AtomicInteger(0);
    public final String mThreadName;
    public final AtomicInteger mCount = new AtomicInteger(0);

    public ThreadUtils$TaggingThreadFactory(final String name) {
        // The static counter numbers factories across the process, so two factories given the same
        // name still differ. Example: a second factory named "Pool" yields "WP_2_Pool_0",
        // "WP_2_Pool_1".
        mThreadName = "WP" + "_" + INSTANCE_COUNTER.incrementAndGet() + "_" + name + "_";
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(ThreadUtils.mGroup, r, mThreadName + mCount.getAndIncrement());
    }
}
