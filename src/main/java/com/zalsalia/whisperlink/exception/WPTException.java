package com.zalsalia.whisperlink.exception;

import org.apache.thrift.transport.TTransportException;

/**
 * A WhisperLink transport failure carrying a WhisperLink error code (for example 1 no route, 2
 * device unreachable, 1003 remote service not found) as its type.
 */
public class WPTException extends TTransportException {

    public WPTException(int type) {
        super(type);
    }

    public WPTException(int type, String message) {
        super(type, message);
    }

    public WPTException(int type, Throwable cause) {
        super(type, cause);
    }
}
