/*
 * Dispatcher whose constructor renames the calling thread to UI.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public final class UiThread2 extends HandlerDispatcher {
    public UiThread2(){
            Thread.currentThread().setName("UI");
        }

}
