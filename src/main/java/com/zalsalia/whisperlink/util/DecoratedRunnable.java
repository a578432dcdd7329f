/*
 * Wraps a task so that each run reports how late it started as a metric, and tags the thread name
 * while it runs. The first run is measured against construction time plus delayOffsetMS. Later
 * runs are measured against the end of the previous run plus repeatOffsetMS.
 */
package com.zalsalia.whisperlink.util;

public final class DecoratedRunnable implements Runnable {
    public long mStartTime;// in microseconds
    public long mOffset;
    public final long delayOffsetMS;
    public final String metricsTag;
    public final String tag;
    public final Runnable runnable;
    public final long repeatOffsetMS;
    public DecoratedRunnable(final long delayOffsetMS, final String metricsTag, final String tag, final Runnable runnable,
            final long repeatOffsetMS) {
        this.delayOffsetMS = delayOffsetMS;
        this.metricsTag = metricsTag;
        this.tag = tag;
        this.runnable = runnable;
        this.repeatOffsetMS = repeatOffsetMS;
        mStartTime = System.nanoTime() / 1000;
        mOffset = delayOffsetMS;
    }

    @Override
    public void run() {
        long currentTime = System.nanoTime() / 1000;
        // Lateness in microseconds is the time elapsed since mStartTime minus the expected offset,
        // with the offset converted from milliseconds by times 1000. Example: start 1,000,000 µs,
        // offset 5 ms, run at 1,008,000 µs gives 3,000.
        long ttr = currentTime - mStartTime - mOffset * 1000;
        Log.metric(null, metricsTag, Log$LogHandler$Metrics.ADD_TIMER, ttr);
        String previousThreadName = ThreadUtils.setupDecoration(tag);
        try {
            runnable.run();
        } finally {
            ThreadUtils.cleanupDecoration(tag, previousThreadName);
            mStartTime = System.nanoTime() / 1000; // resume after potential pause
            mOffset = repeatOffsetMS; // we're only going to pause if we are repeating
        }
    }
}
