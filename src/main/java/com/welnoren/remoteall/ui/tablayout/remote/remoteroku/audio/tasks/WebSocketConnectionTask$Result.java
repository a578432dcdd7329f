/*
 * Outcome of one WebSocketConnectionTask call: an empty-string marker in mResultValue after the
 * connection opened, or the exception in mException; task names the producer.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

public class WebSocketConnectionTask$Result {
    public final WebSocketConnectionTask task;

    public Object mResultValue;
    public Exception mException;

    public WebSocketConnectionTask$Result(WebSocketConnectionTask task, Object resultValue) {
        this.task = task;
        this.mResultValue = resultValue;
    }

    public WebSocketConnectionTask$Result(WebSocketConnectionTask task, Exception exception) {
        this.task = task;
        this.mException = exception;
    }
}
