/*
 * Runs when StreamEventTask handles an open error. It only writes a log line named for a
 * start-failure alert.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public class StartFailedAlertTask implements Runnable {
    public final StreamEventTask eventTask;

    public StartFailedAlertTask(StreamEventTask streamEventTask, StreamEventTask streamEventTask2) {
        this.eventTask = streamEventTask;
    }

    @Override
    public final void run() {
        Logger.logd("audioStreamListener showStartFailedAlert");
    }
}
