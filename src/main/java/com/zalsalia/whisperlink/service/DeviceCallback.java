package com.zalsalia.whisperlink.service;

import java.io.Serializable;

/**
 * Where the registrar sends device events: the callback service on a device.
 */
public class DeviceCallback implements Serializable {
    public Device device;
    public Description callbackService;

    public DeviceCallback() {
    }

    public DeviceCallback(Device device, Description callbackService) {
        this.device = device;
        this.callbackService = callbackService;
    }

    public Device getDevice() {
        return device;
    }

    public Description getCallbackService() {
        return callbackService;
    }
}
