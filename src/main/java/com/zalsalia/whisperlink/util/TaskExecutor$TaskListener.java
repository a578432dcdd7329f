package com.zalsalia.whisperlink.util;

/**
 * Keeps the executor's active task list and count in step with task start and finish.
 */
public class TaskExecutor$TaskListener implements TaskExecutor$TaskExecutionListener {

    TaskExecutor$TaskListener(final TaskExecutor executor) {
        this.executor = executor;
    }

    /** {@inheritDoc} */
    public void taskStarted(final TaskExecutor$Task task) {
        // Add to the list of tasks being executed currently
        this.executor.addTask(task);
    }

    /** {@inheritDoc} */
    public void taskCompleted(final TaskExecutor$Task task) {
        // Remove from the list of tasks being executed currently
        this.executor.removeTask(task);
    }

    /** {@inheritDoc} */
    public void taskError(final TaskExecutor$Task task, final int errorCode) {
        // Only logs; the count is adjusted by taskCompleted, which still follows.
        Log.error(this.executor.logTag, "Error executing task :" + task.getId()
                + ". Error Code :" + errorCode);
    }
    
    public final TaskExecutor executor;
}
