package com.connectsdk.util;

import android.content.Context;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;

/**
 * Builds the Roku ECP URLs of the connected device: ECP listens on port 8060 of the TV's address.
 * With no device connected the URL is "", so requests built from it fail instead of reaching a
 * wrong host.
 */
public abstract class CommandHelper {
    public static final int ECP_PORT = 8060;

    public static String getDeviceURL(Context context) {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        if (device == null || device.getIpAddress() == null || device.getIpAddress().isEmpty()) {
            return "";
        }
        return "http://" + device.getIpAddress() + ":" + ECP_PORT;
    }

    public static String getIconURL(Context context, String channelId) {
        return getDeviceURL(context) + "/query/icon/" + channelId;
    }
}
