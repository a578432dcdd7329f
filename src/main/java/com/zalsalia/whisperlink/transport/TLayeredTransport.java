package com.zalsalia.whisperlink.transport;

import a0.a.a.p.e_2;

/**
 * Base class for transports that wrap another transport, so that
 * transports can be chained.
 */

public abstract class TLayeredTransport extends e_2 {

    /**
     * The wrapped transport. It may itself be layered, which is how chains form.
     */
    public e_2 delegate;

    public TLayeredTransport(e_2 transport) {
        delegate = transport;
    }
}
