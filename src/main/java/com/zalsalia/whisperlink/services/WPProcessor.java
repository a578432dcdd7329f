package com.zalsalia.whisperlink.services;

import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.transport.TInternalCommunicationChannelFactory;

/**
 * Interface describing methods required for a Whisperplay Processor
 *
 */
public interface WPProcessor extends DataProvider {
    /**
     * Initializes the processor.
     */
    public void initialize();

    /**
     * Gets the Description of this processor.
     *
     * @return Description - description field
     */
    public Description getDescription();

    /**
     * Allow or deny incoming transports based on a given factory.
     *
     * @param factory - channel factory used for incoming transports
     * @return the permission for the transport
     */
    public WPProcessor$TransportPermission allowTransport(TInternalCommunicationChannelFactory factory);
}
