package com.zalsalia.whisperlink.service;

import java.io.Serializable;
import java.util.List;

/**
 * A device together with the services it offers, as exchanged between device managers.
 */
public class DeviceServices implements Serializable {
    public Device device;
    public List<Description> services;

    public DeviceServices() {
    }

    public DeviceServices(Device device, List<Description> services) {
        this.device = device;
        this.services = services;
    }

    public Device getDevice() {
        return device;
    }

    public List<Description> getServices() {
        return services;
    }
}
