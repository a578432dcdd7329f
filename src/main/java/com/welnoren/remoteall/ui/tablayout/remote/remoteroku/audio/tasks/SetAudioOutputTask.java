/*
 * Sends one SetAudioOutputRequest carrying url over the given connection and reports the outcome
 * without throwing; success and failure are told apart by which field of the result is set.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

import jaku.websocket.WebSocketConnection;
import jaku.websocket.core.JakuWebSocketRequest;
import jaku.websocket.request.SetAudioOutputRequest;

import java.util.concurrent.Callable;

public class SetAudioOutputTask implements Callable<SetAudioOutputTask$Result> {

    public String url;
    public WebSocketConnection connection;
    public JakuWebSocketRequest request;

    public SetAudioOutputTask(String url, WebSocketConnection connection) {
        this.url = url;
        this.connection = connection;
    }

    @Override
    public SetAudioOutputTask$Result call() {
        try {
            // Null is passed as the response type and the reply is ignored; only whether send
            // throws decides the result.
            request = new JakuWebSocketRequest(new SetAudioOutputRequest(url), null);
            connection.send(request);
            return new SetAudioOutputTask$Result(this, "");
        } catch (Exception e) {
            e.printStackTrace();
            return new SetAudioOutputTask$Result(this, e);
        }
    }
}
