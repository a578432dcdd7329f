package com.welnoren.remoteall.model;

/**
 * EventBus message between screens; the text names what happened ("connect", "disconnect",
 * "payment", "check_premium").
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
