/*
 * Runnable wrapper run by a task executor that tags the thread name with the task id and optional
 * tag. It reports start, error and completion to a listener, then restores the thread name. The
 * executor sets the id, listener and log tag before the task runs. Without a listener, the task
 * simply runs the wrapped runnable, and subclasses may override doRun to supply the work.
 */
package com.zalsalia.whisperlink.util;

public class TaskExecutor$Task implements Runnable {

    /**
     * Helper constructor - runnable to be wrapped within this class.
     */
    public TaskExecutor$Task(final Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Helper constructor - runnable to be wrapped within this class.
     * @param taskTag: Tag used for naming
     */
    public TaskExecutor$Task(final String taskTag, final Runnable runnable) {
        this.runnable = runnable;
        this.taskTag = taskTag;
    }

    @Override
    public void run() {
        // Example: id 7 with tag "scan" renames the thread to "name(#7_scan)"; with no tag it
        // becomes "name(#7)".
        String previousThreadName = ThreadUtils.setupDecoration("#" + taskId + getTaskTag());
        try {
            try {
                if (listener != null) {
                    listener.taskStarted(this);
                }

                doRun();
            } catch (Exception e) {
                Log.error(logTag, "Exception when executing task with ID :" + taskId, e);
                if (listener != null) {
                    listener.taskError(this, 0);
                }
            }
        } finally {
            // Completion is reported even after an error. Its own exception is caught so the
            // thread name is still restored.
            try {
                if (listener != null) {
                    listener.taskCompleted(this);
                }
            } catch (Exception e) {
                Log.error(logTag, "Exception when completing task with ID :" + taskId, e);
            }
            // getTaskTag never returns null, so the "End" line is always logged here.
            ThreadUtils.cleanupDecoration(getTaskTag(), previousThreadName);
        }
    }

    public void doRun() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void setId(final int id) {
        this.taskId = id;
    }

    public final int getId() {
        return taskId;
    }

    public final void setTaskListener(final TaskExecutor$TaskExecutionListener taskListener) {
        this.listener = taskListener;
    }

    public final void setLogTag(final String logTag) {
        this.logTag = logTag;
    }

    public String getTaskTag() {
        return (taskTag == null) ? "" : "_" + taskTag;
    }

    public Runnable runnable;

    public int taskId;
    public TaskExecutor$TaskExecutionListener listener;

    public String logTag;

    public String taskTag;
}
