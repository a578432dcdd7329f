package com.welnoren.remoteall.utils.remoteutils.samsung;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One client of the remote channel, as listed in the "clients" array of ms.channel.connect.
 */
@Keep
public class ClientsSamsung {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "connectTime")
    private long connectTime;

    @SerializedName(value = "isHost")
    private boolean isHost;

    public String getId() {
        return id;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public boolean isHost() {
        return isHost;
    }
}
