/*
 * Passes every transport operation through to a wrapped transport, so that transports such as
 * TBridgeTransport can be stacked on top of one another. Subclasses override only the calls they
 * need to change.
 */
package com.zalsalia.whisperlink.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Base class for transports that wrap another transport, so that
 * transports can be chained.
 */

public abstract class TLayeredTransport extends TTransport {

    public TTransport delegate;

    public TLayeredTransport(TTransport transport) {
        delegate = transport;
    }

    @Override
    public boolean isOpen() {
        // A null delegate counts as closed, not as an error.
        return delegate != null && delegate.isOpen();
    }

    @Override
    public void open() throws TTransportException {
        // Unlike isOpen and close, this call, along with read, write and flush, needs a non-null
        // delegate.
        delegate.open();
    }

    @Override
    public void close() {
        // Closing a layer that has no delegate does nothing.
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        return delegate.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        delegate.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        delegate.flush();
    }
}
