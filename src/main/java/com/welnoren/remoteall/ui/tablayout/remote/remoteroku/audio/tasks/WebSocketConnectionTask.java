/*
 * Opens the given WebSocketConnection inside call and reports success or the thrown exception
 * through a WebSocketConnectionTask$Result instead of propagating it.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks;

import jaku.websocket.WebSocketConnection;

import java.util.concurrent.Callable;

public class WebSocketConnectionTask implements Callable<WebSocketConnectionTask$Result> {

    public WebSocketConnection connection;

    public WebSocketConnectionTask(WebSocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public WebSocketConnectionTask$Result call() {
        try {
            connection.openConnection();
            // The empty string only marks success; check mException, not the value.
            return new WebSocketConnectionTask$Result(this, "");
        } catch (Exception e) {
            e.printStackTrace();
            return new WebSocketConnectionTask$Result(this, e);
        }
    }
}
