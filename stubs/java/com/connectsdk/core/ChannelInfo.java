// Stand-in for ConnectSDK (outside library, not served): one TV channel of TVControl.getChannelList.
package com.connectsdk.core;

public class ChannelInfo {
    private final String name;
    private final String number;

    public ChannelInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
