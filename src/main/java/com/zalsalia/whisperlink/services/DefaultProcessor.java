package com.zalsalia.whisperlink.services;

import com.zalsalia.whisperlink.transport.TInternalCommunicationChannelFactory;

/**
 * Default implementation of WPProcessor. This class is meant for sub-classing.
 */
abstract public class DefaultProcessor implements WPProcessor {
    public void initialize() {
        // no-op
    }

    public WPProcessor$TransportPermission allowTransport(
            TInternalCommunicationChannelFactory factory) {
        // DEFAULT neither allows nor denies; it leaves the decision to the default behavior.
        return WPProcessor$TransportPermission.DEFAULT;
    }

    @Override
    public boolean isDataProvider() {
        return false;
    }
}
