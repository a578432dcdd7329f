package com.zalsalia.whisperlink.devicepicker.android;

import android.view.View;

import com.zalsalia.whisperlink.service.Device;

import java.util.List;

/**
 * Told about the device picker: devices (un)selected, the dialog closed with the final
 * selection, and whether any device is available.
 */
public interface DeviceListListener {
    public void onDeviceSelected(View view, Device device, String serviceId);

    public void onDeviceUnselected(View view, Device device, String serviceId);

    public void onDeviceDialogClose(View view, List<Device> devices, List<String> serviceIds);

    public void onDeviceAvailabilityChanged(View view, boolean available);
}
