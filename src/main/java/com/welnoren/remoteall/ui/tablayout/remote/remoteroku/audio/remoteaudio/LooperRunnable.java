/*
 * Body of the NonUiThread's thread: it prepares a Looper, installs a Handler bound to it on the
 * owner, wakes threads waiting on the owner, then handles messages until the looper quits.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.os.Handler;
import android.os.Looper;

public class LooperRunnable implements Runnable {

    public LooperRunnable(Utils.NonUiThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Created after Looper.prepare, so tasks posted through the owner run on this thread.
        owner.handler = new Handler();
        synchronized (owner) {
            owner.notifyAll();
        }
        Looper.loop();
    }


    public final Utils.NonUiThread owner;

}
