package com.zalsalia.whisperlink.devicepicker.android;

import com.zalsalia.whisperlink.service.Device;

/**
 * A row of the device list: a copy of the device (so device comparators sort rows) that keeps the
 * device it was made from. Rows are equal when their device uuids are.
 */
public class DeviceModel extends Device {
    public final Device device;

    public DeviceModel(Device device) {
        super(device == null ? null : device.getUuid(), device == null ? null : device.getFriendlyName());
        this.routes = device == null ? null : device.getRoutes();
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
