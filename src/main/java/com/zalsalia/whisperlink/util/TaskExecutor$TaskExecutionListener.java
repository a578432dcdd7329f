package com.zalsalia.whisperlink.util;

/**
 * Listener interface which provides callbacks for
 * TaskExecutor task execution
 *
 */
public interface TaskExecutor$TaskExecutionListener {

    /**
     * Method called when task execution has started
     */
    public void taskStarted(final TaskExecutor$Task task);

    /**
     * Method called when task execution completes
     */
    public void taskCompleted(final TaskExecutor$Task task);

    /**
     * Method called when a critical error occurs when
     * attempting to execute the given task
     */
    public void taskError(final TaskExecutor$Task task, final int errorCode);
}
