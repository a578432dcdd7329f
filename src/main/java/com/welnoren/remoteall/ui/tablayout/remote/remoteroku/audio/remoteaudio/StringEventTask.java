package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

/**
 * Handles one native text event on the main thread. The engine names the stream it starts
 * receiving ("stream", e.g. "rtp/97") and reports the packet count when it stops ("packets").
 * Listening time is summed per stream in RemoteAudio.durations.
 */
public class StringEventTask implements Runnable {
    public final RemoteAudio.StreamCallbackImpl callback;

    public final String text;

    public final String extra;

    public StringEventTask(RemoteAudio.StreamCallbackImpl callback, String text, String extra) {
        this.callback = callback;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Logger.logd("audioStreamListener onStringEvent " + text + ":" + extra);
        // A running period is closed first, so each stream gets only its own time.
        if (RemoteAudio.durationStartTime != 0) {
            RemoteAudio.updateDuration();
            RemoteAudio.durationStartTime = 0;
        }
        if ("stream".equals(text)) {
            RemoteAudio.durationKey = extra;
            RemoteAudio.durationStartTime = System.currentTimeMillis();
        } else if ("packets".equals(text)) {
            Logger.logd("audioStreamListener stream ended after " + extra + " packets");
        }
        try {
            Logger.logd("audioStreamListener durations " + callback.getDurations());
        } catch (Exception e) {
            Logger.loge("Exception", e);
        }
    }
}
