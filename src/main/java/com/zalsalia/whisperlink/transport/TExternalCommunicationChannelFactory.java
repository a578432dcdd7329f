package com.zalsalia.whisperlink.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * This interface contains methods that create transports from
 * {@link TransportOptions}.
 */
public interface TExternalCommunicationChannelFactory extends
        TCommunicationChannelFactory {
    
    /**
     * Returns a transport for the given transport options.
     * 
     * @param options
     *            Transport options
     * 
     * @return a transport.
     * 
     * @throws TTransportException
     *             if the transport cannot be created.
     */
    TTransport getTransport(TransportOptions options)
            throws TTransportException;

    /**
     * Returns a secure transport for the given transport options.
     * 
     * @param options
     *            Transport options
     *            
     * @return a secure transport.
     * 
     * @throws TTransportException
     *             if the transport cannot be created.
     */
    TTransport getSecureTransport(TransportOptions options)
            throws TTransportException;
}
