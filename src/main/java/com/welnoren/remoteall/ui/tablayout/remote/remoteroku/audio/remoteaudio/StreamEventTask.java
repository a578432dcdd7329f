/*
 * Acts on one stream event on the main looper, posted by StreamCallbackImpl.onEvent. Codes -1, 0
 * and 1, logged as open error, opened and closed, each clear openslesAudioBusy. An open error
 * stops the stream, and so does a close while audio is active. An opened event stores the reported
 * port and posts AudioStartTask 300 ms later on Utils.nonUiThread. Code 2 stops the stream, code 3
 * only logs, code 4 does nothing, and other codes are logged with their value.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public class StreamEventTask implements Runnable {
    public final int event;

    public final int value;

    public final RemoteAudio.StreamCallbackImpl callback;

    public StreamEventTask(RemoteAudio.StreamCallbackImpl streamCallbackImpl, RemoteAudio.StreamCallbackImpl streamCallbackImpl2, int event, int value) {
        this.callback = streamCallbackImpl;
        this.event = event;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.event == -1) {
            Logger.logd("audioStreamListener onMessage EVENT_OPEN_ERROR");
            Logger.logd("audioStreamListener EVENT_OPEN_ERROR openslesAudioBusy = false");
            RemoteAudio.openslesAudioBusy = false;
            RemoteAudio.signalDeviceAudioStreamState(false);
            new StartFailedAlertTask(this, this).run();
        } else if (this.event == 0) {
            Logger.loge("audioStreamListener onMessage EVENT_OPENED port:" + this.value);
            // The port must be stored before AudioStartTask runs, because that task announces
            // rtpPort to the device.
            RemoteAudio.rtpPort = this.value;
            Logger.logd("audioStreamListener EVENT_OPENED openslesAudioBusy = false");
            RemoteAudio.openslesAudioBusy = false;
            Utils.nonUiThread.postDelayed(RemoteAudio.audioStartTask, 300);
        } else if (this.event == 1) {
            Logger.logd("audioStreamListener onMessage EVENT_CLOSED openslesAudioBusy = false");
            RemoteAudio.openslesAudioBusy = false;
            if (!RemoteAudio.audioActive) {
                Logger.logd("audioStreamListener onMessage EVENT_CLOSED when audioActive = false");
            } else {
                RemoteAudio.signalDeviceAudioStreamState(false);
            }
        } else if (this.event == 2) {
            Logger.logd("audioStreamListener onMessage EVENT_INACTIVITY");
            RemoteAudio.stopDeviceAudioStream();
        } else if (this.event == 3) {
            Logger.logd("audioStreamListener onMessage EVENT_ACTIVITY");
        } else if (this.event != 4) {
            Logger.logd("audioStreamListener onMessage not handled v:" + this.value);
        }
    }
}
