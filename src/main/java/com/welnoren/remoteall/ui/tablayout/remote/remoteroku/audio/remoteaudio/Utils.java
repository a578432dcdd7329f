/*
 * init creates the two shared dispatchers: nonUiThread, which runs tasks on its own daemon looper
 * thread, and uiThread, whose handler belongs to the thread that called init and which renames
 * that thread to UI. Both fields stay null until init runs.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public abstract class Utils {

    static public final void init() {
        nonUiThread = new NonUiThread();
        uiThread = new UiThread2();
    }

    static public final class NonUiThread extends HandlerDispatcher {
        public NonUiThread() {
            thread = new Thread(looperRunnable = new LooperRunnable(this), "NON-UI");
            // As a daemon, the looper thread does not keep the process alive.
            thread.setDaemon(true);
            thread.start();
            // Wait until the looper thread has created its handler.
            synchronized (this) {
                while (handler == null) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        Logger.loge("Exception", e);
                    }
                }
            }
        }

        public Thread thread = null;
        public final Runnable looperRunnable;
    }


    static public UiThread2 uiThread;
    static public NonUiThread nonUiThread;

}
