package com.zalsalia.whisperlink.devicepicker.android;

import com.zalsalia.whisperlink.service.Device;

import java.util.List;

/**
 * A source of devices for the picker; observers hear when its list changes.
 */
public interface DeviceDataSource {
    public void addObserver(DeviceDataSourceObserver observer);

    public List<Device> getDevices();
}
