package com.zalsalia.whisperlink.service;

import java.io.Serializable;

/**
 * The two ends of a connection: the source (local) device and the destination device.
 */
public class ConnectionInfo implements Serializable {
    public Device source;
    public Device destination;

    public ConnectionInfo() {
    }

    public Device getSource() {
        return source;
    }

    public void setSource(Device source) {
        this.source = source;
    }

    public Device getDestination() {
        return destination;
    }

    public void setDestination(Device destination) {
        this.destination = destination;
    }
}
