package com.zalsalia.whisperlink.devicepicker.android;

import com.zalsalia.whisperlink.services.DefaultCallback;

/**
 * A callback that only holds the DefaultDeviceDataSource given at construction and adds no
 * behavior of its own.
 */
public class RegistrarCB extends DefaultCallback {

    public DefaultDeviceDataSource defaultDataSource;

    public RegistrarCB(final DefaultDeviceDataSource defaultDataSource) {
        this.defaultDataSource = defaultDataSource;
    }

}
