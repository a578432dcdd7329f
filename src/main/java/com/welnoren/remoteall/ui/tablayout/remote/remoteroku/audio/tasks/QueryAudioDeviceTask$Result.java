/*
 * Carries the outcome of one QueryAudioDeviceTask call: either the AudioDevice in mResultValue or
 * the caught exception in mException, with task pointing back to its producer.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

public class QueryAudioDeviceTask$Result {
    public final QueryAudioDeviceTask task;

    public Object mResultValue;
    public Exception mException;

    public QueryAudioDeviceTask$Result(QueryAudioDeviceTask task, Object resultValue) {
        this.task = task;
        this.mResultValue = resultValue;
    }

    public QueryAudioDeviceTask$Result(QueryAudioDeviceTask task, Exception exception) {
        this.task = task;
        this.mException = exception;
    }
}
