/*
 * Returns the host of the device PreferenceUtils reports as connected; any exception, a null
 * device included, yields the empty string.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils;

import android.content.Context;

import jaku.model.Device;

public abstract class CommandHelper {

    public static String getDeviceURL(Context ctx) {
        try {
            Device device = PreferenceUtils.getConnectedDevice(ctx);
            return device.getHost();
        } catch (Exception e) {
        }
        return "";
    }
}
