package com.zalsalia.whisperlink.devicepicker.android;

import android.view.View;

/**
 * What shows the device list (the picker): its view, closing its dialog, and redrawing when the
 * list changes.
 */
public interface DeviceListContainer {
    public View getView();

    public void dismissDialog();

    public void onDeviceListChanged();
}
