package com.zalsalia.whisperlink.transport;

import a0.a.a.p.e_2;
import a0.a.a.p.f;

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
     * @throws f
     *             if the transport cannot be created.
     */
    e_2 getTransport(String host, int port)
            throws f;

    /**
     * Returns a secure transport to the given host and port.
     * 
     * @return a secure Transport.
     * 
     * @throws f
     *             if the transport cannot be created.
     */
    e_2 getSecureTransport(String host, int port)
            throws f;
}
