package com.zalsalia.whisperlink.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskExecutor is a general purpose task execution helper that provides a consistent behavior for
 * assignment of task executions across various threads. This simply submits tasks to the underlying
 * Java executor mechanisms for actual execution of tasks.
 * It does not provide capabilities for
 * selecting a subset of threads from a pool of threads to perform dedicated tasks.
 */
public class TaskExecutor implements Executor {

    /**
     * Tag used for logging
     */
    public String logTag = "TaskExecutor.";
    /**
     * Null until initialize runs; addTask and removeTask skip counting while it is null.
     */
    public List<TaskExecutor$Task> activeTasks;

    /**
     * Used only as the rejection threshold and in log text, not as the pool size.
     */
    public int totalThreads;
    /**
     * Counts tasks between taskStarted and taskCompleted, not tasks waiting in the queue.
     */
    public AtomicInteger numThreadsInUse;
    public ThreadPoolExecutor underlyingExecutor;
    public TaskExecutor$TaskExecutionListener taskListener;

    public boolean initialized;
    /**
     * Ids start at 1 and rise once per execute call on this executor.
     */
    public int executorTaskId = 1;
    public boolean rejectWhenFull;

    public final Object activeTasksLock = new Object();

    public TaskExecutor(final String executorTag) {
        underlyingExecutor  = null;
        initialized = false;
        logTag += executorTag;
    }

    /**
     * @param size : total number of threads to use
     * @param executor : underlying ThreadPoolExecutor to use. A default one is created when null.
     */
    @Deprecated
    synchronized public void initialize(final int size, final ThreadPoolExecutor executor, final boolean rejectExecution) {
        // Only the first call takes effect; later sizes, executors and reject flags are ignored.
        if (!initialized) {
            // A supplied executor keeps its own pool size; size then only sets the rejection
            // threshold.
            underlyingExecutor = (executor != null) ? executor : createDefaultExecutor(size);
            totalThreads = size;
            synchronized (activeTasksLock) {
                activeTasks = new ArrayList<TaskExecutor$Task>();
                numThreadsInUse = new AtomicInteger(0);
            }
            taskListener = new TaskExecutor$TaskListener(this);
            initialized = true;
            rejectWhenFull = rejectExecution;
        } else {
            Log.debug(logTag, "Task Executor already initialized. Skipping initialization");
        }
    }

    /**
     * Core and max are both size and the queue is unbounded, so at most size threads run and extra
     * tasks wait; size must be positive or ThreadPoolExecutor throws.
     */
    public final ThreadPoolExecutor createDefaultExecutor(int size) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadUtils$TaggingThreadFactory(logTag));
        // Lets idle threads exit after 60 seconds, so an unused executor holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Hands the given task to the underlying executor.
     */
    synchronized public void execute (final TaskExecutor$Task task) {

        // Fails fast before any task state is touched.
        if (!initialized) {
            throw new IllegalStateException("Task Executor not initialized");
        }

        // Queued tasks have not started, so they do not count toward the limit checked here.
        synchronized (activeTasksLock) {
            // Reject new tasks as needed
            if (rejectWhenFull && numThreadsInUse.get() >= totalThreads) {
                throw new RejectedExecutionException("No free threads for execution. " +
                        "#Threads in use :" + numThreadsInUse.get() +
                        ". #Total threads :" + totalThreads);
            }
        }

        // The increment happens under this object's monitor, so ids are unique within one
        // executor.
        task.setId(executorTaskId++);
        task.setTaskListener(taskListener);
        task.setLogTag(logTag);
        Log.debug(logTag, "Setting up task# " + task.getId() + " to execute." +
                " #Threads in use :" + numThreadsInUse.get() + ". #Total threads :" + totalThreads);
        underlyingExecutor.execute(task);
    }

    /**
     * This method will throw RejectedExecutionException if all
     * configured threads are busy and reject flag is set to true.
     * In case of multi-threaded callers,
     * there is a possibility that the number of tasks shown
     * in log may be a little more or less than the actual
     * number of running tasks.
     */
    public void execute(final Runnable runnable) {
        // Reentrant: the inner execute also synchronizes on this object.
        synchronized (this) {
            execute(new TaskExecutor$Task(runnable));
        }
    }

    public void execute(final String taskTag, final Runnable runnable) {
        synchronized (this) {
            execute(new TaskExecutor$Task(taskTag, runnable));
        }
    }

    /**
     * Called from the listener when a task finishes, even if it threw.
     */
    public final void removeTask(final TaskExecutor$Task task) {
        synchronized (activeTasksLock) {
            if (activeTasks != null) {
                numThreadsInUse.decrementAndGet();
                activeTasks.remove(task);
            } else {
                Log.debug(logTag, "Executor shutdown already. Not removing task : " +
                        task.getId() + ". #Threads in use :" + numThreadsInUse + ". #Total threads :" + totalThreads);
            }
        }
    }

    /**
     * Called from the listener when a task starts running on a pool thread.
     */
    public final void addTask(final TaskExecutor$Task task) {
        synchronized (activeTasksLock) {
            if (activeTasks != null) {
                numThreadsInUse.incrementAndGet();
                activeTasks.add(task);
            } else {
                Log.debug(logTag, "Executor shutdown already. Could not execute task: " +
                        task.getId() + ". #Threads in use :" + numThreadsInUse + ". #Total threads :" + totalThreads);
            }
        }
    }
}
