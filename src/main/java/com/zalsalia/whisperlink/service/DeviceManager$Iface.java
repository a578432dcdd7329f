package com.zalsalia.whisperlink.service;

import org.apache.thrift.TException;

/**
 * The device manager service of a WhisperLink device: it learns another device and its services
 * (symmetric discovery), heard on the given explorer.
 */
public interface DeviceManager$Iface {
    public void exchangeDeviceServices(DeviceServices deviceServices, String explorerId) throws TException;
}
