/*
 * Base class for anything that accepts tasks through an Android Handler. post and postDelayed wrap
 * the task in DelayedRunnable, and postAtTime wraps it in TimedRunnable, so a task's exceptions
 * are logged and not thrown. new Handler() binds to the Looper of the constructing thread, so a
 * subclass has to be built on a thread that has one or replace handler afterwards.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.os.Handler;
import android.os.SystemClock;

public abstract class HandlerDispatcher {

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public final void postDelayed(Runnable runnable, int delay) {
        if (runnable == null) {
            throw new IllegalArgumentException("thread is null");
        }
        handler.postDelayed(new DelayedRunnable(this, this, runnable), delay);
    }

    public final void postAtTime(Runnable runnable, int delay) {
        if (runnable == null) {
            throw new IllegalArgumentException("thread is null");
        }
        // The original runnable is passed as the message token, and the run time is uptime plus
        // delay, so a delay of 200 runs it 200 ms from now; a false result means the message was
        // not queued and is only logged.
        if (false == handler.postAtTime(new TimedRunnable(this, this, runnable), runnable, SystemClock.uptimeMillis() + delay)) {
            Logger.loge("postAtTime returned false", new Object[0]);
        }
    }

    public Handler handler = new Handler();
}
