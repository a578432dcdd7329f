package com.zalsalia.whisperlink.transport;

/**
 * The common methods between internal and external factories. The
 * factories are comparable to each other.
 */
public interface TCommunicationChannelFactory extends
        Comparable<TCommunicationChannelFactory> {

    /**
     * Returns the id of the communication channel of this factory.
     * 
     * @return The communication channel id.
     */
    String getCommunicationChannelId();
}
