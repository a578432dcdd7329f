/*
 * Observes the request that tells the device where to send audio. Completion, errors and
 * subscription are only logged, and no state in RemoteAudio changes either way.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class SetAudioDeviceObserver implements CompletableObserver {

    public final RemoteAudio.AudioStartTask audioStart;

    public SetAudioDeviceObserver(final RemoteAudio.AudioStartTask audioStartTask, RemoteAudio.AudioStartTask audioStartTask1) {
        this.audioStart = audioStartTask;
    }

    @Override
    public void onComplete() {
        Logger.logd("onComplete setRokuAudioDevice");
    }

    @Override
    public void onError(Throwable th) {
        Logger.logd("onError setRokuAudioDevice");
        th.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
        Logger.logd("onSubscribe setRokuAudioDevice");
    }
}
