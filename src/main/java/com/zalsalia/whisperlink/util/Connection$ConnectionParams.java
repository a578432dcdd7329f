/*
 * Carries the device, service description, channel and options for one transport lookup.
 * Connection builds a fresh one for each attempt, and getTransport reads it through the getters.
 */
package com.zalsalia.whisperlink.util;

import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.Device;

public final class Connection$ConnectionParams {
    public final String channel;
    public final Device device;
    /**
     * Unlike the other fields, this one is not final. getConnectionParams passes null here for
     * callback services.
     */
    public ConnectionOptions options;
    public final Description service;

    public Connection$ConnectionParams(Device device, Description service, String channel, ConnectionOptions connectionOptions) {
        this.device = device;
        this.service = service;
        this.channel = channel;
        this.options = connectionOptions;
    }

    public String getChannel() {
        return this.channel;
    }

    public Device getDevice() {
        return this.device;
    }

    public ConnectionOptions getOptions() {
        return this.options;
    }

    public Description getService() {
        return this.service;
    }
}
