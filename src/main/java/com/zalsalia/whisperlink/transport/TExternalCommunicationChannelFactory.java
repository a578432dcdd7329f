package com.zalsalia.whisperlink.transport;

import a0.a.a.p.e_2;
import a0.a.a.p.f;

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
     * @throws f
     *             if the transport cannot be created.
     */
    e_2 getTransport(TransportOptions options)
            throws f;

    /**
     * Returns a secure transport for the given transport options.
     * 
     * @param options
     *            Transport options
     *            
     * @return a secure transport.
     * 
     * @throws f
     *             if the transport cannot be created.
     */
    e_2 getSecureTransport(TransportOptions options)
            throws f;
}
