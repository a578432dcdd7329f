package com.zalsalia.whisperlink.devicepicker.android;

import com.zalsalia.whisperlink.service.Device;

/**
 * An app's own rule for which devices the picker lists.
 */
public interface DeviceListFilter {
    public boolean isApplicable(Device device);
}
