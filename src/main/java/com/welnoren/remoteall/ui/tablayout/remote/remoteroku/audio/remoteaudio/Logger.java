package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

/**
 * Logging is disabled; both calls do nothing.
 */
public abstract class Logger {


    /**
     * args may be left out; callers also pass new Object[0] or a Throwable.
     */
    public static void logd(String format, Object... args) {
    }

    public static void loge(String format, Object... args) {
    }
}
