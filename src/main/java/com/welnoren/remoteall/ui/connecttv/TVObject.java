/*
 * Holds a display name and the ConnectableDevice list grouped under it; DeviceListAdapter shows
 * the name and the first device's IP address.
 */
package com.welnoren.remoteall.ui.connecttv;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;

public class TVObject {
    public String tvName;
    public ArrayList<ConnectableDevice> arrType = new ArrayList<>();

    public TVObject(String tvName, ArrayList<ConnectableDevice> arrType) {
        this.tvName = tvName;
        this.arrType = arrType;
    }

    public String getTvName() {
        return tvName;
    }

    public ArrayList<ConnectableDevice> getArrType() {
        return arrType;
    }
}
