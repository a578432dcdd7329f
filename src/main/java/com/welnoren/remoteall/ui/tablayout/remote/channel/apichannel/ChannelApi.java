package com.welnoren.remoteall.ui.tablayout.remote.channel.apichannel;

public abstract class ChannelApi  {
    /**
     * Returns an IpService on the shared client, which is built again when url changes.
     */
    public static IpService getService(String url) {
        return ChannelClient.getRetrofitClient(url).create(IpService.class);
    }
}
