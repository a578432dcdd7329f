package com.zalsalia.whisperlink.exception;

import org.apache.thrift.TException;

/**
 * A connection failure that may succeed when tried again; it wraps the failure that caused it.
 */
public class RetryableException extends TException {
    public final Exception underlyingException;

    public RetryableException(String message, Exception underlyingException) {
        super(message, underlyingException);
        this.underlyingException = underlyingException;
    }

    public Exception getUnderlyingException() {
        return underlyingException;
    }
}
