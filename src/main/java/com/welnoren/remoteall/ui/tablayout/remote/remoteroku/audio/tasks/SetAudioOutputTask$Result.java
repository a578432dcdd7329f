/*
 * Holds what one SetAudioOutputTask call produced: an empty string in mResultValue on success, or
 * the caught exception in mException, plus the task itself.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

public class SetAudioOutputTask$Result {
    public final SetAudioOutputTask task;

    public Object mResultValue;
    public Exception mException;

    public SetAudioOutputTask$Result(SetAudioOutputTask task, Object resultValue) {
        this.task = task;
        this.mResultValue = resultValue;
    }

    public SetAudioOutputTask$Result(SetAudioOutputTask task, Exception exception) {
        this.task = task;
        this.mException = exception;
    }
}
