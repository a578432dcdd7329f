package com.zalsalia.whisperlink.devicepicker.android;

/**
 * Told when a device data source's list changes.
 */
public interface DeviceDataSourceObserver {
    public void update(DeviceDataSource devicesource);
}
