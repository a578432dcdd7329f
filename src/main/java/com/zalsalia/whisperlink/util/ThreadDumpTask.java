/*
 * Runnable that logs a full thread dump at debug level, between start and end marker lines, by
 * calling ThreadUtils.dumpThreads.
 */
package com.zalsalia.whisperlink.util;

public final class ThreadDumpTask implements Runnable {

    @Override
    public void run() {
        Log.debug(ThreadUtils.THREADUTILS_TAG, "***** Thread Dump Start *****");
        ThreadUtils.dumpThreads();
        Log.debug(ThreadUtils.THREADUTILS_TAG, "***** Thread Dump End *****");
    }
}
