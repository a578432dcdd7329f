/*
 * Shared threading helpers built with the tagging factory: a thread group, a cached worker pool
 * and a one-thread scheduled main executor. postToWPThread and runInWorker wrap tasks in
 * DecoratedRunnable, which renames the thread around each run through setupDecoration and
 * cleanupDecoration. It also reports time-to-run under a separate metric name for each executor.
 * dumpThreads logs the threads of the parent group, listing this library's threads first.
 */
package com.zalsalia.whisperlink.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ThreadUtils {
    public static final String THREADUTILS_TAG = "ThreadUtils";
    public static final String METRIC_TTR_MAIN = "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_";
    public static final String METRIC_TTR_THREADPOOL = "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_";

    private static final String WORKER_THREAD_NAME = "WPWorker";
    private static final String MAIN_THREAD_NAME = "WhisperPlayMainThread";
    /**
     * Every thread made by the tagging factories joins this group, which dumpThreads uses to
     * separate the library's threads from the rest.
     */
    public static final ThreadGroup mGroup = new ThreadGroup("WPThreadGroup");
    public static final ExecutorService mPool = newCachedThreadPool(WORKER_THREAD_NAME);
    /**
     * With a single core thread, tasks posted here run one at a time, in the order they were
     * submitted.
     */
    public static final ScheduledExecutorService mWPThread = newScheduledThreadPool(MAIN_THREAD_NAME, 1);

    public static final Runnable mThreadDump = new ThreadDumpTask();

    public static Runnable decorate(final String tag, final Runnable runnable,
            final String metricName, final long delayOffsetMS, final long repeatOffsetMS) {
        return new DecoratedRunnable(delayOffsetMS, metricName, tag, runnable, repeatOffsetMS);
    }

    public static String buildThreadInfo(final Thread t) {
        StringBuilder sb = new StringBuilder();
        sb.append("Thread:")
          .append(t.getName()).append(" ");
        if (t.isDaemon()) {
            sb.append("Daemon").append(" ");
        }
        sb.append("Status:")
          .append(t.getState().name());
        // The queue size is added only for the main scheduled thread, which is recognised by its
        // name containing the main thread name.
        if (t.getName().indexOf(MAIN_THREAD_NAME) != -1 && (mWPThread instanceof ScheduledThreadPoolExecutor)) {
            sb.append(" Queue Size:")
              .append(((ScheduledThreadPoolExecutor)mWPThread).getQueue().size());
        }
        return sb.toString();
    }

    /**
     * Log the current threads, listing those related to whisperplay first
     */
    static public void dumpThreads() {
        // activeCount gives estimates, and threads may start or end before enumerate runs. If the
        // array is too small, enumerate drops the extra threads, and only the first enumerated
        // slots are read.
        final int tSize = mGroup.activeCount();
        final ThreadGroup tg = mGroup.getParent();
        final int parentSize = tg.activeCount();

        final Thread threads[] = new Thread[parentSize];
        final ArrayList<String> threadInfo = new ArrayList<String>(tSize);
        final ArrayList<String> otherInfo = new ArrayList<String>(parentSize - tSize);

        // only the filled part of the array holds threads
        final int enumerated = tg.enumerate(threads, true);

        int clingThreadCount = 0;
        for (int i = 0; i < enumerated; ++i) {
            Thread t = threads[i];
            // A thread counts as the library's if it is in mGroup, in a subgroup of it, or in a
            // group named "WPThreads"; all others go to the second list.
            if (mGroup.equals(t.getThreadGroup()) || mGroup.parentOf(t.getThreadGroup())
                    || "WPThreads".equals(t.getThreadGroup().getName())) {
                threadInfo.add(buildThreadInfo(t));
            } else {
                otherInfo.add(buildThreadInfo(t));
                // A thread named with the factory prefix but found outside the group gets an extra
                // line naming its actual group.
                if (t.getName().startsWith("WP_")) {
                    ThreadGroup g = t.getThreadGroup();
                    otherInfo.add("  Above thread group:" + ((g != null) ? g.getName() : "noGroup"));
                }
            }
            // Counted across both lists, by thread name only.
            if (t.getName().contains("cling")) {
                clingThreadCount++;
            }
        }

        Log.debug(THREADUTILS_TAG,
                "Thread dump of " + tSize + " threads for " + mGroup.getName() + " and " + clingThreadCount
                        + " cling threads out of total:" + parentSize);
        // Each line starts with "Thread:" followed by the name, so sorting the text orders this
        // library's threads by name.
        Collections.sort(threadInfo);
        for (String s : threadInfo) {
            Log.debug(THREADUTILS_TAG, s);
        }
        Log.debug(THREADUTILS_TAG, "=======================");
        for (String s : otherInfo) {
            Log.debug(THREADUTILS_TAG, s);
        }
    }

    public static ScheduledExecutorService newScheduledThreadPool(
            final String name, int coreSize) {
        return Executors.newScheduledThreadPool(coreSize, new ThreadUtils$TaggingThreadFactory(name));
    }

    public static ExecutorService newCachedThreadPool(final String name) {
        return Executors.newCachedThreadPool(new ThreadUtils$TaggingThreadFactory(name));
    }

    public static Thread newThread(final String name, final Runnable task) {
        return new ThreadUtils$TaggingThreadFactory(name).newThread(task);
    }

    /**
     * Cleanup the tags for threads and log entering and exiting threads
     */
    public static void cleanupDecoration(String taskTag, String previousThreadName) {
        // previousThreadName must be the value that setupDecoration returned on this same thread.
        // A null tag skips only the log line; the name is always restored.
        if (taskTag != null) {
            Log.debug(THREADUTILS_TAG, "End " + Thread.currentThread().getName());
        }
        Thread.currentThread().setName(previousThreadName);
    }

    /**
     * Tag threads via the thread's name in order to aide in benchmarking and thread dump analysis
     */
    public static String setupDecoration(String taskTag) {
        // Example: thread "WP_1_WPWorker_0" with tag "scan" becomes "WP_1_WPWorker_0(scan)". A
        // null tag leaves the name unchanged, and the old name is returned for cleanupDecoration.
        String previousThreadName = Thread.currentThread().getName();
        if (taskTag != null) {
            Thread.currentThread().setName(previousThreadName + "(" + taskTag + ")");
            Log.debug(THREADUTILS_TAG, "Start " + Thread.currentThread().getName());
        }
        return previousThreadName;
    }

    public static void postToWPThread(final String tag, final Runnable task) {
        // Zero delay and repeat offsets mean the metric measures only the time the task waits
        // before it starts.
        mWPThread.execute(decorate(tag, task, METRIC_TTR_MAIN, 0, 0));
    }

    public static void runInWorker(final String tag, final Runnable task) {
        // Same wrapping as the main thread, but reported under the thread-pool metric name so the
        // two executors' waits can be told apart.
        mPool.execute(decorate(tag, task, METRIC_TTR_THREADPOOL, 0, 0));
    }

}
