package com.zalsalia.whisperlink.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * This interface contains methods that create transports to a given
 * host and port.
 */
public interface TInternalCommunicationChannelFactory extends
        TCommunicationChannelFactory {

    /**
     * Returns a transport to the given host and port.
     * 
     * @return a Transport.
     * 
     * @throws TTransportException
     *             if the transport cannot be created.
     */
    TTransport getTransport(String host, int port)
            throws TTransportException;

    /**
     * Returns a secure transport to the given host and port.
     * 
     * @return a secure Transport.
     * 
     * @throws TTransportException
     *             if the transport cannot be created.
     */
    TTransport getSecureTransport(String host, int port)
            throws TTransportException;
}
