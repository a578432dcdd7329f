/*
 * Runs a task queued through HandlerDispatcher.postAtTime, catching any Throwable and passing it
 * to Logger.loge so a failure does not escape onto the handler's thread.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public class TimedRunnable implements Runnable {

    public TimedRunnable(HandlerDispatcher owner, HandlerDispatcher sourceThread, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.loge("Exception", e);
        }
    }

    public final HandlerDispatcher owner;
    public final Runnable runnable;
}
